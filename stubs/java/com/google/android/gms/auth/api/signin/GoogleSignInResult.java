// Stand-in for Play services' GoogleSignInResult: success, and the account when there is one.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    /** True when the sign-in gave an account. */
    public boolean isSuccess() {
        // Judged by the account here; Play services judges by the result's status.
        return account != null;
    }

    /** The signed-in account, or null on failure. */
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
