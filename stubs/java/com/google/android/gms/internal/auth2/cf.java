// Stand-in for Firebase Auth's provider user info (cf): one provider linked to an account, with the
// account's id at that provider and the profile that provider gave.
package com.google.android.gms.internal.auth2;

public final class cf {
    private final String providerId;
    private final String uid;
    private final String email;
    private final String displayName;

    public cf(String providerId, String uid, String email, String displayName) {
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
