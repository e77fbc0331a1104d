// Stand-in for com.google.firebase.firestore.DocumentReference (Firestore is not served): reads and
// writes one document of the FirebaseFirestore stand-in through play-services Tasks.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<Void> set(Object data) {
        // Only a Map is taken and any other object fails the cast, whereas Firestore also writes a
        // custom object's properties.
        return write((Map<?, ?>) data, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write((Map<?, ?>) data, options.merge);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Cache and server are the same local store here. */
    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        synchronized (firestore.listeners) {
            firestore.listeners.computeIfAbsent(path, it -> new CopyOnWriteArrayList<>()).add(listener);
        }
        listener.onEvent(snapshot(), null);
        return () -> {
            synchronized (firestore.listeners) {
                firestore.listeners.get(path).remove(listener);
            }
        };
    }

    private Task<Void> write(Map<?, ?> data, boolean merge) {
        synchronized (firestore.documents) {
            Map<String, Object> document = merge ? firestore.documents.get(path) : null;
            document = document == null ? new HashMap<>() : new HashMap<>(document);
            // With merge, a nested map replaces the whole field, whereas Firestore merges nested
            // maps key by key.
            for (Map.Entry<?, ?> field : data.entrySet()) document.put((String) field.getKey(), field.getValue());
            firestore.documents.put(path, document);
        }
        List<EventListener<DocumentSnapshot>> toCall;
        synchronized (firestore.listeners) {
            toCall = new ArrayList<>(firestore.listeners.getOrDefault(path, new ArrayList<>()));
        }
        DocumentSnapshot snapshot = snapshot();
        for (EventListener<DocumentSnapshot> listener : toCall) listener.onEvent(snapshot, null);
        return Tasks.forResult(null);
    }

    private DocumentSnapshot snapshot() {
        synchronized (firestore.documents) {
            Map<String, Object> document = firestore.documents.get(path);
            return new DocumentSnapshot(document == null ? null : new HashMap<>(document));
        }
    }
}
