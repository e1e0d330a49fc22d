package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/** Stand-in for the Firestore SDK's error (see FirebaseFirestore): the listen could not reach the documents. */
public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
