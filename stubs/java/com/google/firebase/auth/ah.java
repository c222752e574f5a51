// Stand-in for Firebase Auth's SignInMethodQueryResult (ah): the provider ids an email can sign in with.
package com.google.firebase.auth;

import java.util.List;

public class ah {
    private final List<String> providers;

    public ah(List<String> providers) {
        this.providers = providers;
    }

    public List<String> a() {
        return providers;
    }
}
