package com.google.firebase.firestore;

/** Stand-in for Firestore's CollectionReference: names one collection of the local data file. */
public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path, id);
    }
}
