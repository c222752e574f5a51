// Stand-in for Firebase Auth's feature list (de): a = the feature a service needs to take the request
// objects (g.ac, g.aw, ...); without it the requests fall back to the separate-argument calls.
package com.google.android.gms.internal.g;

import com.google.android.gms.common.e_2;

public final class de {
    public static final e_2 a = new e_2("firebase_auth_api", 1L);

    private de() {
    }
}
