// Stand-in for com.google.firebase.firestore.Source (Firestore is not served).
package com.google.firebase.firestore;

public enum Source {
    DEFAULT, SERVER, CACHE
}
