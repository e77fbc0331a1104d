// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth is not served): the provider
// and the ID token of an outside account, and the email that the token's payload names.
package com.google.firebase.auth;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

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

    /** The "email" claim of the ID token, a JWT; null when the token has none. */
    String email() {
        try {
            byte[] payload = Base64.decode(idToken.split("\\.")[1], Base64.URL_SAFE);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("email", null);
        } catch (RuntimeException | org.json.JSONException e) {
            return null;
        }
    }
}
