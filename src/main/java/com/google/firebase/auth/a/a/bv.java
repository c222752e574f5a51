/*
 * Signs in with an email and password, optionally in a tenant. All three go into a g.aw request at
 * construction. When s is set the call body passes a.a() and a.b() separately to the service's d;
 * otherwise it sends the request object, the form that needs g.de.a. A dv over this request and
 * the task source is placed in h before either call. d() gets a session from p.a(d, l), passes it
 * with k to f.a and returns an r wrapping it.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class bv extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.aw a;

    public bv(@NonNull String email, @NonNull String password, @android.support.annotation.Nullable String tenantId) {
        super(2);
        com.google.android.gms.common.internal.ae.a(email, "email cannot be null or empty");
        com.google.android.gms.common.internal.ae.a(password, "password cannot be null or empty");
        // tenantId is stored unchecked and may be null.
        a = new com.google.android.gms.internal.g.aw(email, password, tenantId);
    }

    @Override
    public final w<cu, com.google.firebase.auth.e> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    if (s) {
                        client.e().d(a.a(), a.b(), c);
                        return;
                    }

                    client.e().a(a, c);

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
        return "signInWithEmailAndPassword";
    }

}
