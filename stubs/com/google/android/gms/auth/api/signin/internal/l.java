// Stands in for com.google.android.gms.auth.api.signin.internal.l (as the first commit names it) of
// Play services' auth library (com.google.android.gms:play-services-auth), which is not served: the
// callbacks of the sign-out call k, completed by the service's sign-out answer.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

final class l extends t {
    private final o call;

    l(o call) {
        this.call = call;
    }

    @Override
    public void a(GoogleSignInAccount account, Status status) {
    }

    @Override
    public void a(Status status) {
        call.setResult(status);
    }

    @Override
    public void b(Status status) {
    }
}
