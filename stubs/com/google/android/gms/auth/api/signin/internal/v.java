// Stands in for com.google.android.gms.auth.api.signin.internal.v (as the first commit names it) of
// Play services' auth library (com.google.android.gms:play-services-auth), which is not served: the
// sign-in service in another process. The stand-in service is in-process only (LocalSignInService),
// so no call comes here.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

final class v implements u {
    private final IBinder remote;

    v(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void a(s callbacks, GoogleSignInOptions options) {
        throw new UnsupportedOperationException("No remote sign-in service");
    }

    @Override
    public void b(s callbacks, GoogleSignInOptions options) {
        throw new UnsupportedOperationException("No remote sign-in service");
    }
}
