// Stand-in for Firebase Auth's user metadata (z): when the user last signed in and was created (millis).
package com.google.firebase.auth.internal;

public final class z {
    private final long lastSignInMillis;
    private final long creationMillis;

    public z(long lastSignInMillis, long creationMillis) {
        this.lastSignInMillis = lastSignInMillis;
        this.creationMillis = creationMillis;
    }
}
