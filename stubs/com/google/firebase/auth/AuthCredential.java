// Stands in for com.google.firebase.auth.AuthCredential of Firebase Auth (com.google.firebase:firebase-auth),
// which is not served: a credential here is a Google id token.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
