// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served): anonymous
// sign-in with a generated uid, Google credentials kept per ID token, the current user, and auth
// state listeners called on the main thread as Firebase does.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final SecureRandom random = new SecureRandom();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /** The user each linked outside account belongs to, by the account's ID token. */
    private final Map<String, FirebaseUser> linkedAccounts = new HashMap<>();
    /**
     * Kept in memory only, so a new process begins signed out, while Firebase keeps the signed-in
     * user on the device.
     */
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The listener hears the current state at once (posted), then every change. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public Task<AuthResult> signInAnonymously() {
        // Always makes a new anonymous user and gives an already completed task, while Firebase
        // returns the current user when an anonymous one is already signed in and completes the
        // task later.
        FirebaseUser user = new FirebaseUser(this, newUid(), true);
        setCurrentUser(user);
        return Tasks.forResult(() -> user);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user;
        synchronized (linkedAccounts) {
            user = linkedAccounts.get(credential.idToken);
            if (user == null) {
                user = new FirebaseUser(this, newUid(), false);
                user.email = credential.email();
                linkedAccounts.put(credential.idToken, user);
            }
        }
        setCurrentUser(user);
        FirebaseUser signedIn = user;
        return Tasks.forResult(() -> signedIn);
    }

    Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        synchronized (linkedAccounts) {
            FirebaseUser owner = linkedAccounts.get(credential.idToken);
            if (owner != null && owner != user) {
                return Tasks.forException(new FirebaseAuthUserCollisionException(
                        "ERROR_CREDENTIAL_ALREADY_IN_USE",
                        "This credential is already associated with a different user account."));
            }
            linkedAccounts.put(credential.idToken, user);
        }
        user.anonymous = false;
        user.providerId = credential.getProvider();
        user.email = credential.email();
        notifyListeners();
        return Tasks.forResult(() -> user);
    }

    Task<Void> delete(FirebaseUser user) {
        synchronized (linkedAccounts) {
            linkedAccounts.values().removeIf(it -> it == user);
        }
        if (currentUser == user) setCurrentUser(null);
        return Tasks.forResult(null);
    }

    private void setCurrentUser(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
    }

    private void notifyListeners() {
        Handler main = new Handler(Looper.getMainLooper());
        for (AuthStateListener listener : listeners) {
            main.post(() -> listener.onAuthStateChanged(this));
        }
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        return uid.toString();
    }
}
