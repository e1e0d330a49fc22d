package com.google.firebase.firestore;

/** Stand-in for the Firestore SDK's listener (see FirebaseFirestore): a value or the error that ended the listen. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
