// Stand-in for Firebase Auth's action code response (cc): the email an action code was issued for and
// what it is for.
package com.google.android.gms.internal.auth2;

public final class cc {
    private final String email;
    private final iy operation;

    public cc(String email, iy operation) {
        this.email = email;
        this.operation = operation;
    }

    public String a() {
        return email;
    }

    public iy b() {
        return operation;
    }
}
