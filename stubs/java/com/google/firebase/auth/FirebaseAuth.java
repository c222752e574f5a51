// Stand-in for FirebaseAuth: the app only takes the instance (it signs in with Google and its own server).
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    /**
     * Gives one fixed instance tied to no FirebaseApp, whereas FirebaseAuth.getInstance() takes
     * the default FirebaseApp and throws IllegalStateException when it is not initialized.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
