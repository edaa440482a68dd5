package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's FirebaseFirestore: documents come from a local JSON file
 * ({"collection": {"document": {"field": "value"}}}) at the path in the system property
 * stub.firestore.file, default stubs/firestore.json.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }
}
