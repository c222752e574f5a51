// Stand-in for Firebase Auth's FirebaseUser (t): a() the user id, c() whether the user is anonymous, d() the
// ids of the providers linked to the user, q() the user's session (cached id token) for the auth service.
package com.google.firebase.auth;

import java.util.List;

public abstract class t {
    public abstract String a();

    public abstract boolean c();

    public abstract List<String> d();

    public abstract String q();
}
