/*
 * Asks the auth service for the account behind an ID token, optionally within a tenant, and
 * completes the caller's task with a user built from the reply. b() builds the call the client cu
 * runs. It demands no feature when s is set and g.de.a otherwise. Its body puts a dv over this
 * request and the task source in h before calling the service's l. d() runs once the reply is in.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class ac extends dn<com.google.firebase.auth.af, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final String a;

    @android.support.annotation.Nullable
    private final String u;

    public ac(@NonNull String idToken, @android.support.annotation.Nullable String tenantId) {
        super(2);
        a = com.google.android.gms.common.internal.ae.a(idToken, "idToken cannot be null");
        u = tenantId;
    }

    @Override
    public final w<cu, com.google.firebase.auth.af> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    // The same separate-argument call is made whatever s is; only the feature
                    // demand in b() changes with it.
                    client.e().l(a, u, c);

                }))
                .a();

    }

    @Override
    public final void d() {

        // No callback is chained: the user is only handed back, its session is not kept.
        b(new com.google.firebase.auth.af(p.a(d, l)));

    }

    @Override
    public final String a() {
        return "getAccountInfo";
    }

}
