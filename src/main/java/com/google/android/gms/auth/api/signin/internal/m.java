/*
 * Runs call b on the connected service, passing a new n and the client's merged options; a failure
 * Status is returned as the Result itself.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class m extends o {
    m(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected final Result a(Status status) {
        return status;
    }

    @Override
    protected final void a(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        // The cast requires the api client to be an i.
        i client = (i) apiClient;
        ((u) client.v()).b(new n(this), client.e());
    }
}
