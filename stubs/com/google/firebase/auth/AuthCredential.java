// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth is not served): the provider
// and the ID token of an outside account.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    public String getProvider() {
        return provider;
    }
}
