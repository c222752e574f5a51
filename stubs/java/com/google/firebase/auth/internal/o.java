// Stand-in for Firebase Auth's ActionCodeResult implementation (o), from the service's action code response.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.auth2.cc;
import com.google.android.gms.internal.auth2.iy;

public final class o implements com.google.firebase.auth.a_2 {
    private final cc response;

    public o(cc response) {
        this.response = response;
    }

    @Override
    public String a() {
        return response.a();
    }

    @Override
    public iy b() {
        return response.b();
    }
}
