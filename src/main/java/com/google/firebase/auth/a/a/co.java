/*
 * Checks a password-reset code, optionally in a tenant, and completes the caller's task with the
 * String n_3.a() from the reply. The constructor builds a g.p from the code, null and the tenant.
 * When s is set the call body sends a.a() and a.b() to the service's f; otherwise it sends the
 * request object. Unlike the sign-in requests, d() gets no session and calls nothing but b.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class co extends dn<String, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.p a;

    public co(@NonNull String code, @android.support.annotation.Nullable String tenantId) {
        super(4);
        com.google.android.gms.common.internal.ae.a(code, "code cannot be null or empty");
        // No new password: the service only checks the code and tells whose it is.
        a = new com.google.android.gms.internal.g.p(code, null, tenantId);
    }

    @Override
    public final w<cu, String> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    if (s) {
                        client.e().f(a.a(), a.b(), c);
                        return;
                    }

                    client.e().a(a, c);

                }))
                .a();

    }

    @Override
    public final void d() {

        b(n_3.a());

    }

    @Override
    public final String a() {
        return "verifyPasswordResetCode";
    }

}
