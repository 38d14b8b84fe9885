/*
 * Sets up a GmsClient for the ISignInService interface, reached through the START action, and
 * holds the GoogleSignInOptions used by the sign-in calls. The constructor merges every scope from
 * the client settings into the options, or into default options when none are given. a turns the
 * connected binder into a service interface, and d builds an Intent from q() and the merged
 * options.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class i extends GmsClient {
    private final GoogleSignInOptions e;

    public i(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions signInOptions, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectedListener, connectionFailedListener);
        if (signInOptions == null) {
            signInOptions = new GoogleSignInOptions.Builder().build();
        }
        // With no extra scopes the options are kept unchanged; otherwise a builder seeded from
        // them adds each scope before rebuilding.
        if (!clientSettings.e().isEmpty()) {
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(signInOptions);
            for (Scope scope : clientSettings.e()) {
                builder.requestScopes(scope);
            }
            signInOptions = builder.build();
        }
        this.e = signInOptions;
    }

    @Override
    public final int f() {
        return 12451000;
    }

    @Override
    protected final String b() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    protected final String b_() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    protected final IInterface a(IBinder service) {
        if (service == null) {
            return null;
        }
        // A non-null local interface exists only when the binder is in this process; for a remote
        // binder the lookup yields null and the binder is wrapped in a new v.
        IInterface iface = service.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        if (iface instanceof u) {
            return (u) iface;
        }
        return new v(service);
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final Intent d() {
        return j.a(q(), this.e);
    }

    /**
     * Returns the merged options, which k and m pass with each service call.
     */
    public final GoogleSignInOptions e() {
        return this.e;
    }
}
