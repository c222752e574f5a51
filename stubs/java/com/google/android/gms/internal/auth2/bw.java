// Stand-in for Firebase Auth's account info response (bw): what the auth service returns for an account:
// its id, profile, linked providers (j()), sign-in and creation times, whether it is anonymous, its tenant.
package com.google.android.gms.internal.auth2;

import java.util.List;

public final class bw {
    private final String uid;
    private final String email;
    private final String displayName;
    private final List<cf> providers;
    private final long lastSignInMillis;
    private final long creationMillis;
    private final boolean anonymous;
    private final String tenantId;

    public bw(String uid, String email, String displayName, List<cf> providers,
              long lastSignInMillis, long creationMillis, boolean anonymous, String tenantId) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.providers = providers;
        this.lastSignInMillis = lastSignInMillis;
        this.creationMillis = creationMillis;
        this.anonymous = anonymous;
        this.tenantId = tenantId;
    }

    public String a() {
        return uid;
    }

    public String b() {
        return email;
    }

    public String c() {
        return displayName;
    }

    public long g() {
        return creationMillis;
    }

    public long h() {
        return lastSignInMillis;
    }

    public boolean i() {
        return anonymous;
    }

    public List<cf> j() {
        return providers;
    }

    public String l() {
        return tenantId;
    }
}
