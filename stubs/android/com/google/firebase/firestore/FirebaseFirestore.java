package com.google.firebase.firestore;

/**
 * Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore, not served here),
 * with only the members the app's FirestoreClient calls. Documents are read from a Firestore
 * emulator's REST address (useEmulator), which the back-end stand-in serves from its order state;
 * without one, every listen fails as it would offline.
 */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private volatile String emulator;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Reads the documents from the emulator on the host and port. */
    public void useEmulator(String host, int port) {
        emulator = "http://" + host + ":" + port + "/v1/projects/default/databases/(default)/documents/";
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    String documentsUrl() {
        return emulator;
    }
}
