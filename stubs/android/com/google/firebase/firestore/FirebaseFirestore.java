package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore, not served here),
 * with only the members the app's FirestoreClient calls. Documents are read from a Firestore
 * emulator's REST address (useEmulator), which the back-end stand-in serves from its order state;
 * without one, every listen fails as it would offline.
 */
public class FirebaseFirestore {

    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    private static volatile String emulator;

    private final String database;

    private FirebaseFirestore(String database) {
        this.database = database;
    }

    public static FirebaseFirestore getInstance() {
        return getInstance("(default)");
    }

    /** The named database's instance. */
    public static synchronized FirebaseFirestore getInstance(String database) {
        return INSTANCES.computeIfAbsent(database, FirebaseFirestore::new);
    }

    /** Reads the documents from the emulator on the host and port, which serves every database. */
    public void useEmulator(String host, int port) {
        emulator = "http://" + host + ":" + port;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    String documentsUrl() {
        return emulator == null ? null : emulator + "/v1/projects/default/databases/" + database + "/documents/";
    }
}
