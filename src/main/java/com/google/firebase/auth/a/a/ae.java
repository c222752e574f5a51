/*
 * Asks the auth service which sign-in methods exist for an email address, optionally within a
 * tenant. The call body puts a dv over this request and the task source in h, then hands email,
 * tenant and the callbacks c to the service's m, whatever s is. On success d() wraps o in an ah
 * and completes the task with it. Unlike the sign-in requests, it neither gets a session from p.a
 * nor calls f.a.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class ae extends dn<com.google.firebase.auth.ah, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final String a;

    /**
     * May be null; it goes to m as is, with no check here.
     */
    @android.support.annotation.Nullable
    private final String u;

    public ae(@NonNull String email, @android.support.annotation.Nullable String tenantId) {
        super(4);
        a = com.google.android.gms.common.internal.ae.a(email, "email cannot be null or empty");
        u = tenantId;
    }

    @Override
    public final w<cu, com.google.firebase.auth.ah> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    client.e().m(a, u, c);

                }))
                .a();

    }

    @Override
    public final void d() {

        b(new com.google.firebase.auth.ah(o));

    }

    @Override
    public final String a() {
        return "fetchSignInMethodsForEmail";
    }

}
