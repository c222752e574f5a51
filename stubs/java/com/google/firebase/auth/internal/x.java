// Stand-in for Firebase Auth's user (x): its entries (the account first, then one per linked provider),
// metadata, tenant, anonymous flag and session token, as set from the service's answers.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.auth2.ca;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class x extends com.google.firebase.auth.t {
    private final com.google.firebase.d_2 app;
    private final List<t> entries;
    private z metadata;
    private String tenantId;
    private boolean anonymous;
    private ca token;

    public x(com.google.firebase.d_2 app, List<t> entries) {
        this.app = app;
        this.entries = new ArrayList<>(entries);
    }

    public void a(z metadata) {
        this.metadata = metadata;
    }

    public void a(String tenantId) {
        this.tenantId = tenantId;
    }

    public void b(boolean anonymous) {
        this.anonymous = anonymous;
    }

    /** Keeps the session token the service issued for this user. */
    public void a(ca token) {
        this.token = token;
    }

    @Override
    public String a() {
        return entries.get(0).b();
    }

    @Override
    public boolean c() {
        return anonymous;
    }

    @Override
    public List<String> d() {
        List<String> providers = new ArrayList<>();
        for (t entry : entries.subList(1, entries.size())) {
            providers.add(entry.a());
        }
        return Collections.unmodifiableList(providers);
    }

    @Override
    public String q() {
        return token == null ? null : token.a();
    }

    /** The account's email, or null. */
    public String e() {
        return entries.get(0).c();
    }

    /** The account's display name, or null. */
    public String f() {
        return entries.get(0).d();
    }

    /** The refresh token of the session, or null. */
    public String j() {
        return token == null ? null : token.b();
    }
}
