// Stands in for com.google.android.gms.auth.api.signin.internal.j (as the first commit names it) of
// Play services' auth library (com.google.android.gms:play-services-auth), which is not served: makes
// the sign-in intent, and runs the first commit's sign-out call k and revoke call m.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;

public final class j {
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String EXTRA_OPTIONS = "signInOptions";

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_OPTIONS, options);
    }

    public static Task<Void> signOut(GoogleApiClient apiClient) {
        return new k(apiClient).run();
    }

    public static Task<Void> revokeAccess(GoogleApiClient apiClient) {
        return new m(apiClient).run();
    }
}
