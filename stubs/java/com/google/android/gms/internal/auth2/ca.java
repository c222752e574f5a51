// Stand-in for Firebase Auth's token response (ca): the id token the auth service issued for a signed-in
// account and the refresh token that gets the next one.
package com.google.android.gms.internal.auth2;

public final class ca {
    private final String idToken;
    private final String refreshToken;

    public ca(String idToken, String refreshToken) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    public String a() {
        return idToken;
    }

    public String b() {
        return refreshToken;
    }
}
