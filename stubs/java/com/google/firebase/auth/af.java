// Stand-in for the result of looking up an id token (af): the user the token belongs to.
package com.google.firebase.auth;

public class af {
    private final t user;

    public af(t user) {
        this.user = user;
    }

    public t a() {
        return user;
    }
}
