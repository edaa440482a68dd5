package com.google.firebase.firestore;

import org.json.JSONObject;

/** Stand-in for Firestore's DocumentSnapshot over one document of the local data file. */
public class DocumentSnapshot {
    private final JSONObject fields;

    DocumentSnapshot(JSONObject fields) {
        this.fields = fields;
    }

    /** Null when the field is missing or not a string, as in Firestore. */
    public String getString(String field) {
        Object value = fields.opt(field);
        return value instanceof String ? (String) value : null;
    }
}
