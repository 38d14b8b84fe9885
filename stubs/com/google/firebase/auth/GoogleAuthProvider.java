// Stands in for com.google.firebase.auth.GoogleAuthProvider of Firebase Auth (com.google.firebase:firebase-auth),
// which is not served: makes a credential from a Google id token; the access token is not used.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
