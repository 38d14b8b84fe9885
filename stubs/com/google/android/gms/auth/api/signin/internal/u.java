// Stands in for com.google.android.gms.auth.api.signin.internal.u (as the first commit names it) of
// Play services' auth library (com.google.android.gms:play-services-auth), which is not served: the
// sign-in service, which answers each call through the callbacks it is given.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

interface u extends IInterface {
    // Signs out; answers through callbacks.a(Status).
    void a(s callbacks, GoogleSignInOptions options);

    // Revokes access; answers through callbacks.b(Status).
    void b(s callbacks, GoogleSignInOptions options);
}
