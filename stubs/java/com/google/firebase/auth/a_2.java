// Stand-in for Firebase Auth's ActionCodeResult (a_2): the email an action code is for and its kind.
package com.google.firebase.auth;

import com.google.android.gms.internal.auth2.iy;

public interface a_2 {
    String a();

    iy b();
}
