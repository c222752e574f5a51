// Stand-in for Firebase Auth's AuthResult (e): the user a sign-in or link ended with.
package com.google.firebase.auth;

public interface e {
    t a();
}
