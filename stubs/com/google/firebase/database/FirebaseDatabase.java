// Stand-in for com.google.firebase.database.FirebaseDatabase (the Realtime Database is not
// served): keeps a tree of values in memory, makes push keys and calls the child listeners of a
// path after each write under it.
package com.google.firebase.database;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<ChildRegistration> childListeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final int[] lastRandom = new int[12];
    private long lastPushTime;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** The tree lives in memory for the process either way. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference(String path) {
        // Any path is taken here and only its outer slashes are trimmed, whereas Firebase throws a
        // DatabaseException for a path holding '.', '#', '$', '[' or ']'.
        return new DatabaseReference(this, path.replaceAll("^/+|/+$", ""));
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return Values.copy(node);
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        synchronized (this) {
            String[] keys = segments(path);
            List<TreeMap<String, Object>> parents = new ArrayList<>();
            TreeMap<String, Object> node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                parents.add(node);
                Object child = node.get(keys[i]);
                if (!(child instanceof TreeMap)) {
                    child = new TreeMap<String, Object>();
                    node.put(keys[i], child);
                }
                node = (TreeMap<String, Object>) child;
            }
            if (value == null) {
                node.remove(keys[keys.length - 1]);
                // Empty parents go, as in Firebase, where a node without children does not exist.
                for (int i = keys.length - 2; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(keys[i]);
                    node = parents.get(i);
                }
            } else {
                node.put(keys[keys.length - 1], value);
            }
        }
        // Listeners run at once on the writing thread, before setValue or removeValue returns,
        // whereas Firebase on Android delivers events later on the main thread.
        for (ChildRegistration registration : childListeners) {
            if (path.equals(registration.path) || path.startsWith(registration.path + "/")
                    || registration.path.startsWith(path + "/")) {
                registration.dispatch();
            }
        }
    }

    void addChildListener(String path, ChildEventListener listener) {
        ChildRegistration registration = new ChildRegistration(path, listener);
        childListeners.add(registration);
        registration.dispatch();
    }

    void removeChildListener(String path, ChildEventListener listener) {
        childListeners.removeIf(it -> it.listener == listener && it.path.equals(path));
    }

    /** Time-ordered keys: 8 characters of milliseconds, then 12 random ones, raised by one within the same millisecond. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        if (now == lastPushTime) {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        }
        lastPushTime = now;
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/+");
    }

    private class ChildRegistration {
        final String path;
        final ChildEventListener listener;
        private Map<String, Object> children = new TreeMap<>();

        ChildRegistration(String path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        /** Tells the listener what changed among the children since it was last told. */
        synchronized void dispatch() {
            Object value = read(path);
            Map<String, Object> now = new TreeMap<>();
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) now.put((String) entry.getKey(), entry.getValue());
            }
            Map<String, Object> before = children;
            children = now;
            for (Map.Entry<String, Object> entry : before.entrySet()) {
                if (!now.containsKey(entry.getKey())) listener.onChildRemoved(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
            String previousKey = null;
            // Children are reported in plain string order of their keys, so "10" comes before "2",
            // unlike Firebase, which puts keys that parse as 32-bit integers first, in numeric
            // order.
            for (Map.Entry<String, Object> entry : now.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                if (!before.containsKey(entry.getKey())) listener.onChildAdded(snapshot, previousKey);
                else if (!Objects.equals(before.get(entry.getKey()), entry.getValue())) listener.onChildChanged(snapshot, previousKey);
                previousKey = entry.getKey();
            }
        }
    }
}
