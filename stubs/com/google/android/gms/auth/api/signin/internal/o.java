// Stands in for com.google.android.gms.auth.api.signin.internal.o (as the first commit names it) of
// Play services' auth library (com.google.android.gms:play-services-auth), which is not served: a call
// on the client that the GoogleApiClient holds (k signs out, m revokes access). run makes the call;
// the service's answer, through the callbacks l or n, completes its Task.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2.b_2;
import com.google.android.gms.tasks.Task;

abstract class o {
    private final GoogleApiClient googleApiClient;
    private Task<Void> task;

    o(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    // The Result of a call that failed with this Status.
    protected abstract Result a(Status status);

    protected abstract void a(b_2 apiClient);

    final Task<Void> run() {
        a(googleApiClient.getClient());
        return task;
    }

    final void setResult(Status status) {
        task = new Task<>(null, status.isSuccess() ? null : new ApiException(status));
    }
}
