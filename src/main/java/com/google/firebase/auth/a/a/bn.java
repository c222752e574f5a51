/*
 * Wraps a version string in request ao and sends it through client.e(), either whole or as a.a()
 * through overload k when s is true. d() completes the Void task with null and stores nothing.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class bn extends dn<Void, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.ao a;

    /**
     * version has no null check before ao is built, unlike the operations that check their
     * arguments.
     */
    public bn(String version) {
        // The argument is 9, while the credential operations here pass 2.
        super(9);
        a = new com.google.android.gms.internal.g.ao(version);
    }

    @Override
    public final w<cu, Void> b() {
        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, task) -> {

                    h = new dv<>(this, task);

                    if (s) {
                        // Only the unwrapped a.a() and callback c are sent.
                        client.e().k(a.a(), c);
                        return;
                    }

                    client.e().a(a, c);

                }))
                .a();

    }

    @Override
    public final void d() {
        // Success carries no value, and d and l are not read.
        b(null);
    }

    @Override
    public final String a() {
        return "setFirebaseUIVersion";
    }

}
