/*
 * Sends request ai, built from a token and optional settings, through client.e(). With s true it
 * sends only a.a() and a.b() through overload b. d() completes the Void task with null and does
 * not read d or l, so no state is stored.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class bj extends dn<Void, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.ai a;

    /**
     * actionCodeSettings may be null and goes to ai unchecked; only the token passes through ae.a.
     */
    public bj(@NonNull String idToken, @android.support.annotation.Nullable com.google.firebase.auth.b_2 actionCodeSettings) {
        // The argument 6 differs from the 2 used by the credential operations in this package.
        super(6);
        com.google.android.gms.common.internal.ae.a(idToken, "token cannot be null or empty");
        a = new com.google.android.gms.internal.g.ai(idToken, actionCodeSettings);
    }

    @Override
    public final w<cu, Void> b() {
        return w.c()
                .a(false)
                .a(s ? null : new e_2[] {com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    if (s) {
                        // Only the two values exposed by ai are sent here, plus callback c.
                        client.e().b(
                                a.a(),
                                a.b(),
                                c
                        );
                        return;
                    }

                    client.e().a(a, c);

                }))
                .a();
    }

    @Override
    public final void d() {
        // Success needs no data from the response, so the task just completes with null.
        b(null);
    }

    @Override
    public final String a() {
        return "sendEmailVerification";
    }
}
