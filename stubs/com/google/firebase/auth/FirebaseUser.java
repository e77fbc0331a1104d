// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth is not served): a user of the
// FirebaseAuth stand-in, its profile, the email of the outside account it signed in or linked
// with, linking, deletion and ID tokens.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    private final FirebaseAuth auth;
    private final String uid;
    volatile boolean anonymous;
    volatile String providerId = "firebase";
    private volatile String displayName;
    private volatile Uri photoUrl;
    volatile String email;
    private String token;
    private long tokenExpiry;

    FirebaseUser(FirebaseAuth auth, String uid, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public Task<Void> delete() {
        return auth.delete(this);
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // A null name or photo leaves the old value in place here, whereas in Firebase a request
        // that sets either to null removes it.
        if (request.displayName != null) displayName = request.displayName;
        if (request.photoUri != null) photoUrl = request.photoUri;
        return Tasks.forResult(null);
    }

    /** An unsigned JWT naming the user; kept until it expires unless a refresh is forced. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || token == null || now >= tokenExpiry) {
            tokenExpiry = now + TOKEN_LIFETIME_SECONDS;
            token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "."
                    + encode("{\"user_id\":\"" + uid + "\",\"iat\":" + now + ",\"exp\":" + tokenExpiry + "}") + ".";
        }
        return Tasks.forResult(new GetTokenResult(token));
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
