/*
 * Builds request aw from an email, a password and an optional tenant, and sends it through
 * client.e() either whole or as the pair a.a() and a.b(), depending on s. d() checks that the
 * returned session belongs to the current user by comparing e_3.a() with session.a(), ignoring
 * case. A match stores the session through f with k and completes with it wrapped in r, while a
 * mismatch fails with Status 17024.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class ba extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.aw a;

    public ba(@NonNull String email,
              @NonNull String password,
              @android.support.annotation.Nullable String tenantId) {
        super(2);

        com.google.android.gms.common.internal.ae.a(email, "email cannot be null or empty");
        com.google.android.gms.common.internal.ae.a(password, "password cannot be null or empty");

        // tenantId may be null and is passed on unchecked.
        a = new com.google.android.gms.internal.g.aw(email, password, tenantId);

    }

    @Override
    public final w<cu, com.google.firebase.auth.e> b() {
        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, task) -> {

                    h = new dv<>(this, task);

                    if (s) {

                        // This overload gets only a.a() and a.b(), so anything else held in aw is
                        // not sent on the s path.
                        client.e().d(
                                a.a(),
                                a.b(),
                                c);
                        return;
                    }

                    client.e().a(a, c);

                }))
                .a();

    }

    @Override
    public final void d() {

        com.google.firebase.auth.internal.x session = p.a(d, l);

        // The comparison runs before f.a, so the stored state changes only for a matching session.
        if (e_3.a().equalsIgnoreCase(session.a())) {

            f.a(k, session);

            b(new com.google.firebase.auth.internal.r(session));

        } else {

            // The session is dropped here and the task fails instead of returning it.
            a(new Status(17024));
        }
    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailPasswordWithData";
    }
}
