/*
 * Unparcels incoming transactions under the ISignInCallbacks descriptor and routes them to the
 * abstract callbacks by transaction code.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class t extends com.google.android.gms.c.a.b_2 implements s {
    public t() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean a(int what, Parcel data, Parcel reply, int flags) {
        switch (what) {
            // Code 101 reads an account and then a status, in that order, from the parcel.
            case 101:
                a(com.google.android.gms.c.a.c.a(data, GoogleSignInAccount.CREATOR), com.google.android.gms.c.a.c.a(data, Status.CREATOR));
                break;
            case 102:
                a(com.google.android.gms.c.a.c.a(data, Status.CREATOR));
                break;
            case 103:
                b(com.google.android.gms.c.a.c.a(data, Status.CREATOR));
                break;
            // Unknown codes return false without writing a reply.
            default:
                return false;
        }
        // Marks a normal return so that the reading side sees no exception.
        reply.writeNoException();
        return true;
    }
}
