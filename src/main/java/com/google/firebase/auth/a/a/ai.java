/*
 * Links an email-and-password credential to the current user. With s set, the call body sends the
 * cached state e_3.q() and the credential's a.i() and a.j() to the service's v. Otherwise it wraps
 * a.a(e_3) in a g.ay request, the form that needs g.de.a. On success d() gets a session from
 * p.a(d, l), passes it with k to f.a and returns it wrapped in an r.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class ai extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.firebase.auth.f a;

    public ai(@NonNull com.google.firebase.auth.f credential) {
        super(2);
        a = com.google.android.gms.common.internal.ae.a(credential, "credential cannot be null");
    }

    @Override
    public final w<cu, com.google.firebase.auth.e> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    if (s) {
                        client.e().v(e_3.q(), a.i(), a.j(), c);
                        // Without this return the request-object call would also be made, with the
                        // same callbacks c.
                        return;
                    }

                    client.e().a(new com.google.android.gms.internal.g.ay(a.a(e_3)), c);

                }))
                .a();

    }

    @Override
    public final void d() {

        com.google.firebase.auth.internal.x session = p.a(d, l);

        // f.a runs before b, so it has already happened when the result is handed over.
        f.a(k, session);

        b(new com.google.firebase.auth.internal.r(session));

    }

    @Override
    public final String a() {
        return "linkEmailPasswordCredential";
    }

}
