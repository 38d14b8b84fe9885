// Stands in for com.google.android.gms.common.internal.ClientSettings of Play services' base library
// (com.google.android.gms:play-services-base), which is not served: the scopes a client asks for
// on top of its options.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ClientSettings {
    private final Set<Scope> scopes;

    public ClientSettings(Set<Scope> scopes) {
        this.scopes = scopes;
    }

    public Set<Scope> e() {
        return scopes;
    }
}
