// Stands in for com.google.android.gms.auth.api.signin.internal.s (as the first commit names it) of
// Play services' auth library (com.google.android.gms:play-services-auth), which is not served: the
// sign-in service's callbacks, which the first commit's t dispatches to by transaction code.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

interface s extends IInterface {
    // Code 101: a silent sign-in's account and status.
    void a(GoogleSignInAccount account, Status status);

    // Code 102: sign-out done.
    void a(Status status);

    // Code 103: access revoked.
    void b(Status status);
}
