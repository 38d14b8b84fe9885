// Stands in for the sign-in service of Google Play services (ISignInService, started by
// "com.google.android.gms.auth.api.signin.service.START"), which is not here: an in-process binder
// that keeps no account and answers every sign-out and revoke with a successful Status, sent as a
// transaction (code 102 or 103) to the callbacks' binder, which the first commit's t dispatches.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class LocalSignInService extends Binder implements u {
    public LocalSignInService() {
        attachInterface(this, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void a(s callbacks, GoogleSignInOptions options) {
        answer(callbacks, 102);
    }

    @Override
    public void b(s callbacks, GoogleSignInOptions options) {
        answer(callbacks, 103);
    }

    private static void answer(s callbacks, int code) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            new Status(0).writeToParcel(data, 0);
            callbacks.asBinder().transact(code, data, reply, 0);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
