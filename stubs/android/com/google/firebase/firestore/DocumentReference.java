package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONObject;

/**
 * Stand-in for Firestore's DocumentReference. get() reads the document from the data file and
 * returns a completed Task, whose listeners run on the main thread as with Firestore; a missing
 * file, collection or document fails the task.
 */
public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        try {
            File file = new File(System.getProperty("stub.firestore.file", "stubs/firestore.json"));
            JSONObject data = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            return Tasks.forResult(new DocumentSnapshot(data.getJSONObject(collection).getJSONObject(id)));
        } catch (Exception e) {
            return Tasks.forException(new Exception("Failed to get document " + collection + "/" + id, e));
        }
    }
}
