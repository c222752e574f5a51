/*
 * Signs in with an ab credential, optionally in a tenant; the constructor packs both into a g.ba
 * request. The call body sets h to a dv over this request and the task source. It then sends
 * either a.a() (when s is set) or the request object (when it is not, which demands g.de.a) to the
 * service with callbacks c. On success d() gets a session from p.a(d, l), passes it with k to f.a
 * and completes with an r wrapping it.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class bz extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.ba a;

    public bz(@NonNull com.google.firebase.auth.ab phoneAuthCredential, @android.support.annotation.Nullable String tenantId) {
        super(2);
        com.google.android.gms.common.internal.ae.a(phoneAuthCredential, "credential cannot be null");
        a = new com.google.android.gms.internal.g.ba(phoneAuthCredential, tenantId);
    }

    @Override
    public final w<cu, com.google.firebase.auth.e> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    if (s) {
                        client.e().a(a.a(), c);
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
        return "signInWithPhoneNumber";
    }

}
