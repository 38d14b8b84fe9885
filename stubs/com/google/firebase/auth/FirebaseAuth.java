// Stands in for com.google.firebase.auth.FirebaseAuth of Firebase Auth (com.google.firebase:firebase-auth),
// which is not served. It signs in from the Google id token alone: the token is a JWT
// (header.payload.signature, base64url) and the user's uid and email are its payload's sub and email
// claims; the signature is not checked. The current user is kept in memory only.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.", -1);
        if (parts.length != 3) {
            return new Task<>(null, new IllegalArgumentException("The id token is no JWT"));
        }
        try {
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            currentUser = new FirebaseUser(claims.getString("sub"), claims.getString("email"));
            return new Task<>(new AuthResult(), null);
        } catch (IllegalArgumentException | JSONException e) {
            return new Task<>(null, e);
        }
    }

    public void signOut() {
        currentUser = null;
    }
}
