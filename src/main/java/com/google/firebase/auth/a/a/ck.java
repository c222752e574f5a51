/*
 * Changes the current user's phone number from an ab credential. The call body puts a dv in h and
 * always calls the service method s with the cached state e_3.q(), the credential and callbacks c.
 * The flag s still decides whether g.de.a is demanded. d() passes the session from p.a(d, l) with
 * k to f.a and completes the Void task with null.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class ck extends dn<Void, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.firebase.auth.ab a;

    public ck(@NonNull com.google.firebase.auth.ab credential) {
        super(2);
        a = com.google.android.gms.common.internal.ae.a(credential, "credential cannot be null");
    }

    @Override
    public final w<cu, Void> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    client.e().s(e_3.q(), a, c);

                }))
                .a();

    }

    @Override
    public final void d() {

        com.google.firebase.auth.internal.x session = p.a(d, l);

        f.a(k, session);

        b(null);

    }

    @Override
    public final String a() {
        return "updatePhoneNumber";
    }

}
