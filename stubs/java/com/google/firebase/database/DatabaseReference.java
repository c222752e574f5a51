// Stands in for Firebase Realtime Database's DatabaseReference: a path into the JSON tree that
// FirebaseDatabase reads from its data file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the node at this path and hands its snapshot to the listener on the main thread, as
     * the real SDK does. A missing node gives a snapshot with no value and no children; a data
     * file that cannot be read or parsed gives onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            JsonElement node = FirebaseDatabase.readTree();
            String key = null;
            for (String part : path.split("/")) {
                if (part.isEmpty()) {
                    continue;
                }
                key = part;
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(key, node);
            // The snapshot is posted only once; the real listener fires again on every later
            // change.
            mainHandler.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JsonParseException e) {
            final DatabaseError error = new DatabaseError(e.toString());
            mainHandler.post(() -> listener.onCancelled(error));
        }
        return listener;
    }
}
