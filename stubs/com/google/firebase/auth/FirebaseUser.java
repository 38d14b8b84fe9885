// Stands in for com.google.firebase.auth.FirebaseUser of Firebase Auth (com.google.firebase:firebase-auth),
// which is not served: the signed-in user, as FirebaseAuth reads it from a Google id token.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;

    public FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
