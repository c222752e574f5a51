// Stands in for Firebase Realtime Database's FirebaseDatabase: a small working replacement that
// serves a JSON tree read from a local data file instead of a Firebase project.
// The file is named by the system property "firebase.database.file" (default
// "stubs/firebase-database.json", relative to the working directory) and is read on every
// listener registration, so a test may point the property at another file.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        // Unlike the real SDK, no default FirebaseApp has to be initialized first.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** Reads the whole tree from the data file. */
    static JsonElement readTree() throws IOException {
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }
}
