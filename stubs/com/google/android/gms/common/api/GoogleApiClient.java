// Stands in for com.google.android.gms.common.api.GoogleApiClient of Play services' base library
// (com.google.android.gms:play-services-base), which is not served: holds the client that the calls
// run on.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.a_2.b_2;

public class GoogleApiClient {
    private final b_2 client;

    public GoogleApiClient(b_2 client) {
        this.client = client;
    }

    public b_2 getClient() {
        return client;
    }

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
