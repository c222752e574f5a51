/*
 * Sends a credential converted with the optional tenant through client.e(), as wrapper as or as
 * its unwrapped a.a(), depending on s. d() then checks that the returned session belongs to the
 * current user before storing it. A match stores the session through f and completes with it
 * wrapped in r; any other value fails with Status 17024.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class as extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.as a;

    public as(@NonNull com.google.firebase.auth.d_2 credential,
              @android.support.annotation.Nullable String tenantId) {

        super(2);

        com.google.android.gms.common.internal.ae.a(credential, "credential cannot be null");

        com.google.android.gms.internal.g.cv verifyAssertionRequest = com.google.firebase.auth.internal.n.a(credential, tenantId);

        // The reassignment keeps the value returned by a(false), and that value is what as wraps.
        verifyAssertionRequest = verifyAssertionRequest.a(false);

        a = new com.google.android.gms.internal.g.as(verifyAssertionRequest);

    }

    @Override
    public final w<cu, com.google.firebase.auth.e> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, task) -> {

                    // h is assigned before either dispatch, so it exists before the request is
                    // sent.
                    h = new dv<>(this, task);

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

        // The comparison ignores case, so "AbC" and "abc" count as the same; a null from e_3.a()
        // would throw here rather than fail cleanly.
        if (e_3.a().equalsIgnoreCase(session.a())) {

            f.a(k, session);

            b(new com.google.firebase.auth.internal.r(session));

        } else {

            // The session is discarded on this path, so neither f nor the task result sees it.
            a(new Status(17024));
        }
    }

    @Override
    public final String a() {
        return "reauthenticateWithCredentialWithData";
    }

}
