/*
 * Sends a phone credential with e_3.q() through client.e(), either as the bare credential or
 * wrapped in request object ae, depending on s. d() turns p.a(d, l) into a session, passes it to f
 * with k, and completes with the session wrapped in r.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class am extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.firebase.auth.ab a;

    public am(@NonNull com.google.firebase.auth.ab credential) {
        super(2);
        // The credential is stored as given, not converted, so both dispatch paths in b() send it
        // or wrap it at call time.
        a = com.google.android.gms.common.internal.ae.a(credential, "credential cannot be null");
    }

    @Override
    public final w<cu, com.google.firebase.auth.e> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, task) -> {

                    h = new dv<>(this, task);

                    // With s true the unwrapped overload takes e_3.q() and a directly; otherwise
                    // both go into a new ae request.
                    if (s) {
                        client.e().a(e_3.q(), a, c);
                        return;
                    }

                    com.google.android.gms.internal.g.ae request =
                            new com.google.android.gms.internal.g.ae(e_3.q(), a);

                    client.e().a(request, c);

                }))
                .a();

    }

    @Override
    public final void d() {

        // The session is stored through f before b() completes the task, so the stored value is
        // already updated when the result is delivered.
        com.google.firebase.auth.internal.x session = p.a(d, l);

        f.a(k, session);

        b(new com.google.firebase.auth.internal.r(session));

    }

    @Override
    public final String a() {
        return "linkPhoneAuthCredential";
    }
}
