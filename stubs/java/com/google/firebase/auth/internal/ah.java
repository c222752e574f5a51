// Stand-in for Firebase Auth's user-removed callback (ah): told once the user's account has been deleted.
package com.google.firebase.auth.internal;

public interface ah {
    void a();
}
