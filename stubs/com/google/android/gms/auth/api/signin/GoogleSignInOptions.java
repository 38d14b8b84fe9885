// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInOptions of Play services' auth
// library (com.google.android.gms:play-services-auth), which is not served: what a sign-in asks for
// (an id token for a server client id, the email, scopes). The sign-in intent carries them.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions implements Serializable {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().build();

    private final Set<Scope> scopes;
    private final String serverClientId;
    private final boolean email;

    private GoogleSignInOptions(Set<Scope> scopes, String serverClientId, boolean email) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
        this.email = email;
    }

    public static final class Builder {
        private final Set<Scope> scopes = new HashSet<>();
        private String serverClientId;
        private boolean email;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            serverClientId = options.serverClientId;
            email = options.email;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestScopes(Scope scope) {
            scopes.add(scope);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new HashSet<>(scopes), serverClientId, email);
        }
    }
}
