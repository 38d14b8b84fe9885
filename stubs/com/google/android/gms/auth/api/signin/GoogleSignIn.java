// Stands in for com.google.android.gms.auth.api.signin.GoogleSignIn of Play services' auth library
// (com.google.android.gms:play-services-auth), which is not served. Its client is the first commit's
// signin/internal/i, connected to an in-process sign-in service. Google's account chooser is not
// here: whoever answers the sign-in intent (a person's pick in a run, a test) puts the picked
// GoogleSignInAccount into the result Intent under EXTRA_ACCOUNT.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.LocalSignInService;
import com.google.android.gms.auth.api.signin.internal.i;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;

import java.util.Collections;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    // The status code of a sign-in that gave no account.
    private static final int SIGN_IN_FAILED = 12500;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        i client = new i(activity, activity.getMainLooper(), new ClientSettings(Collections.<Scope>emptySet()), options, null, null);
        client.connect(new LocalSignInService());
        return new GoogleSignInClient(client);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.<GoogleSignInAccount>getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new Task<>(null, new ApiException(new Status(SIGN_IN_FAILED)));
        }
        return new Task<>(account, null);
    }
}
