/*
 * Deletes the current user. With s clear, the call declares the de.a feature and sends e_3.q()
 * wrapped in a t request. With s set, it declares no feature and passes q() to u directly. d()
 * tells the callback first and then completes the task with null.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class z extends dn<Void, com.google.firebase.auth.internal.ah> {

    public z() {
        super(5);
    }

    @Override
    public final w<cu, Void> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    // Set on every run, so a retry after a cw.c failure completes the new task,
                    // not the old one.
                    h = new dv<>(this, taskSource);

                    if (s) {
                        client.e().u(e_3.q(), c);
                        return;
                    }

                    client.e().a(new com.google.android.gms.internal.g.t(e_3.q()), c);

                }))
                .a();

    }

    @Override
    public final void d() {

        // The callback drops the deleted user before the task completes.
        f.a();

        b(null);

    }

    @Override
    public final String a() {
        return "delete";
    }

}
