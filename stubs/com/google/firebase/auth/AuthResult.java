// Stands in for com.google.firebase.auth.AuthResult of Firebase Auth (com.google.firebase:firebase-auth),
// which is not served: the result of a sign-in that succeeded (the user is FirebaseAuth's current user).
package com.google.firebase.auth;

public class AuthResult {
}
