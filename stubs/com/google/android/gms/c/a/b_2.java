// Stands in for com.google.android.gms.c.a.b_2 (as the first commit names it) of Play services' base
// library (com.google.android.gms:play-services-base), which is not served: a Binder that hands each
// transaction to a(code, data, reply, flags).
package com.google.android.gms.c.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class b_2 extends Binder implements IInterface {
    protected b_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        return a(code, data, reply, flags);
    }

    protected abstract boolean a(int code, Parcel data, Parcel reply, int flags);
}
