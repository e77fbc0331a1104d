// Stand-in for com.google.firebase.firestore.SetOptions (Firestore is not served): merge keeps the
// fields a write does not name.
package com.google.firebase.firestore;

public class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
