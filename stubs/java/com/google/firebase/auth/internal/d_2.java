// Stand-in for Firebase Auth's sign-in callback (d_2): told the token and user of each account answer, so
// that it can keep the user's session.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.auth2.ca;

public interface d_2 {
    void a(ca token, com.google.firebase.auth.t user);
}
