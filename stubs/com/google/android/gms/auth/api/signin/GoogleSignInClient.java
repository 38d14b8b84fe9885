// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInClient of Play services' auth
// library (com.google.android.gms:play-services-auth), which is not served: runs the first commit's
// signin/internal calls on its client i.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.i;
import com.google.android.gms.auth.api.signin.internal.j;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final i client;
    private final GoogleApiClient apiClient;

    GoogleSignInClient(i client) {
        this.client = client;
        this.apiClient = new GoogleApiClient(client);
    }

    public Intent getSignInIntent() {
        return client.d();
    }

    public Task<Void> signOut() {
        return j.signOut(apiClient);
    }

    public Task<Void> revokeAccess() {
        return j.revokeAccess(apiClient);
    }
}
