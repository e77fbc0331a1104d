// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth is not served).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    /**
     * This ignores the access token, which Firebase passes on.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken);
    }
}
