// Stand-in for Firebase Auth's user info entry (t): one identity of a user: the account itself (provider
// "firebase", from the service's account response) or one linked provider.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.auth2.bw;
import com.google.android.gms.internal.auth2.cf;

public final class t {
    private final String providerId;
    private final String uid;
    private final String email;
    private final String displayName;

    public t(bw response, String providerId) {
        this(providerId, response.a(), response.b(), response.c());
    }

    public t(cf provider) {
        this(provider.a(), provider.b(), provider.c(), provider.d());
    }

    private t(String providerId, String uid, String email, String displayName) {
        this.providerId = providerId;
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String a() {
        return providerId;
    }

    public String b() {
        return uid;
    }

    public String c() {
        return email;
    }

    public String d() {
        return displayName;
    }
}
