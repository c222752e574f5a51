/*
 * Asks the auth service to send a verification code. The constructor takes options.a() and
 * options.b() into a g.cn, wrapped in a g.am request. The call body puts a dv in h and sends a.a()
 * when s is set, or the request object otherwise. On success d() posts q_3.a with the id from m
 * through r_3 and completes the Void task with null.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class cq extends dn<Void, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.am a;

    public cq(@NonNull com.google.android.gms.internal.auth2.cn options) {
        super(8);
        com.google.android.gms.common.internal.ae.a(options, "options cannot be null");
        a = new com.google.android.gms.internal.g.am(new com.google.android.gms.internal.g.cn(options.a(), options.b()));
    }

    @Override
    public final w<cu, Void> b() {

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

        // Copying m into a local fixes the value the posted lambda sees at the moment d() runs,
        // even if m changes before r_3 runs it.
        final String verificationId = m;

        // The code-sent callback runs on the caller's executor; the task itself has no result.
        r_3.execute(() -> q_3.a(verificationId));

        b(null);

    }

    @Override
    public final String a() {
        return "sendVerificationCode";
    }

}
