// Stand-in for Firebase Auth's UserProfileChangeRequest (al): the new display name (null leaves it as it is).
package com.google.firebase.auth;

public class al {
    private final String displayName;

    public al(String displayName) {
        this.displayName = displayName;
    }

    public String a() {
        return displayName;
    }
}
