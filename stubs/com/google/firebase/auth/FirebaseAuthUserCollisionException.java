// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (Firebase Auth is not
// served): a credential already belongs to another user.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
