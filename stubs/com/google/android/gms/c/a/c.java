// Stands in for com.google.android.gms.c.a.c (as the first commit names it) of Play services' base
// library (com.google.android.gms:play-services-base), which is not served: reads a Parcelable from a
// Parcel.
package com.google.android.gms.c.a;

import android.os.Parcel;
import android.os.Parcelable;

public final class c {
    public static <T extends Parcelable> T a(Parcel data, Parcelable.Creator<T> creator) {
        return creator.createFromParcel(data);
    }
}
