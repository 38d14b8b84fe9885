// Stands in for com.google.android.gms.common.internal.GmsClient of Play services' base library
// (com.google.android.gms:play-services-base), which is not served, with the member names the first
// commit's signin/internal/i uses. A client is connected to its service's binder by connect, and
// v() gives the service interface that a(binder) makes of it.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a_2.b_2;

public abstract class GmsClient implements b_2 {
    private final Context context;
    private IInterface service;

    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
    }

    // The minimum version of the service.
    public abstract int f();

    // The service's interface descriptor.
    protected abstract String b();

    // The action that starts the service.
    protected abstract String b_();

    protected abstract IInterface a(IBinder service);

    // Whether this client signs in.
    public abstract boolean c();

    public abstract Intent d();

    public final void connect(IBinder binder) {
        service = a(binder);
    }

    public final Context q() {
        return context;
    }

    public final IInterface v() {
        return service;
    }
}
