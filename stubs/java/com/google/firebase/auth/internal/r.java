// Stand-in for Firebase Auth's AuthResult implementation (r): the signed-in user.
package com.google.firebase.auth.internal;

public final class r implements com.google.firebase.auth.e {
    private final x user;

    public r(x user) {
        this.user = user;
    }

    @Override
    public x a() {
        return user;
    }
}
