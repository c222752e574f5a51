/*
 * Sends the wrapped email credential through client.e(), in the same two forms selected by s as
 * the other operations here. d() accepts the returned session only if its a() equals e_3.a()
 * ignoring case. It then stores the session through f and completes with it wrapped in r; on a
 * mismatch it fails with Status 17024.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class aw extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.ay a;

    public aw(@NonNull com.google.firebase.auth.f credential) {
        super(2);
        com.google.android.gms.common.internal.ae.a(credential, "credential cannot be null or empty");
        // Stored once, so every run of the call built by b() sends the same request.
        a = new com.google.android.gms.internal.g.ay(credential);
    }

    @Override
    public final w<cu, com.google.firebase.auth.e> b() {
        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, task) -> {

                    h = new dv<>(this, task);
                    if (s) {
                        // Unwrapped form for the s case; nothing after the return runs, so only
                        // one request goes out per call.
                        client.e().a(a.a(), c);
                        return;
                    }

                    client.e().a(a, c);
                }))
                .a();

    }

    @Override
    public final void d() {

        // Built from d and l before the check, but it reaches f and the result only when the check
        // passes.
        com.google.firebase.auth.internal.x session = p.a(d, l);

        // Check that the returned user is the one who initiated the request
        if (e_3.a().equalsIgnoreCase(session.a())) {

            f.a(k, session);

            b(new com.google.firebase.auth.internal.r(session));

        } else {

            // The mismatch branch completes the task with an error, so callers see a failure
            // rather than a null session.
            a(new Status(17024));

        }

    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailLinkWithData";
    }

}
