/*
 * Sends an email credential through client.e(), building request ay from a.a(e_3) inside the call
 * so it reflects e_3 at run time. d() stores the session built by p.a(d, l) through f with k and
 * completes with it wrapped in r.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class ao extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.firebase.auth.f a;

    public ao(@NonNull com.google.firebase.auth.f credential) {
        super(2);
        a = com.google.android.gms.common.internal.ae.a(credential, "credential cannot be null");
    }

    @Override
    public final w<cu, com.google.firebase.auth.e> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, task) -> {

                    h = new dv<>(this, task);

                    // Built before the branch because both paths use it: the s path sends
                    // request.a(), and the other sends the whole request.
                    com.google.android.gms.internal.g.ay request = new com.google.android.gms.internal.g.ay(a.a(e_3));

                    if (s) {
                        client.e().a(request.a(), c);
                        return;
                    }

                    client.e().a(request, c);
                }))
                .a();

    }

    @Override
    public final void d() {

        // There is no identity check here; whatever p.a returns is stored and returned.
        com.google.firebase.auth.internal.x session = p.a(d, l);

        f.a(k, session);

        b(new com.google.firebase.auth.internal.r(session));

    }

    @Override
    public final String a() {
        return "linkEmailAuthCredential";
    }

}
