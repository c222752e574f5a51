// Stand-in for Firebase Auth's GetTokenResult (v): a fresh id token.
package com.google.firebase.auth;

public class v {
    private final String token;

    public v(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
