// Stand-in for Firebase Auth's ApplyActionCode request (h): the action code to apply, with the tenant.
package com.google.android.gms.internal.g;

public final class h {
    private final String code;
    private final String tenantId;

    public h(String code, String tenantId) {
        this.code = code;
        this.tenantId = tenantId;
    }

    public String a() {
        return code;
    }

    public String b() {
        return tenantId;
    }
}
