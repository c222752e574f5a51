// Stand-in for Firebase Auth's AuthCredential (d_2): a provider id (a()) and the provider's token for the
// account (b()), e.g. ("google.com", idToken).
package com.google.firebase.auth;

public class d_2 {
    private final String providerId;
    private final String token;

    public d_2(String providerId, String token) {
        this.providerId = providerId;
        this.token = token;
    }

    public String a() {
        return providerId;
    }

    public String b() {
        return token;
    }
}
