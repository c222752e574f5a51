// Stand-in for Play services' Auth entry point: the Google sign-in API to add to a client (e) and
// the sign-in calls (h).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class a_2 {

    public static final com.google.android.gms.common.api.a_2<GoogleSignInOptions> e =
            new com.google.android.gms.common.api.a_2<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi h = new GoogleSignInApi();

    private a_2() {
    }
}
