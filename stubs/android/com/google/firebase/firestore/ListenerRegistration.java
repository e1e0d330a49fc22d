package com.google.firebase.firestore;

/** Stand-in for the Firestore SDK's listen handle (see FirebaseFirestore). */
public interface ListenerRegistration {
    void remove();
}
