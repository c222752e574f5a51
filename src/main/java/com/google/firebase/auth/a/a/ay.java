/*
 * Packs an email, a password and an optional tenant into request aw and sends it through
 * client.e(). With s true, the other overload d receives only a.a() and a.b(), so the tenant does
 * not travel on that path. d() accepts the reply only when its user matches e_3.a() ignoring case:
 * it then stores the user info through f and completes the Void task with null, otherwise it fails
 * with Status 17024.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class ay extends dn<Void, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.aw a;

    public ay(@NonNull String email,
              @NonNull String password,
              @android.support.annotation.Nullable String tenantId) {
        super(2);

        // Each value goes through ae.a with its own message before aw is built.
        com.google.android.gms.common.internal.ae.a(email, "email cannot be null or empty");
        com.google.android.gms.common.internal.ae.a(password, "password cannot be null or empty");

        a = new com.google.android.gms.internal.g.aw(email, password, tenantId);

    }

    @Override
    public final w<cu, Void> b() {
        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, task) -> {

                    h = new dv<>(this, task);

                    if (s) {

                        // Only the two values exposed by a.a() and a.b() go out, plus callback c.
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

        com.google.firebase.auth.t userInfo = p.a(d, l);

        // "AbC" and "abc" match here; a different value leaves the stored state untouched and
        // takes the failure branch.
        if (e_3.a().equalsIgnoreCase(userInfo.a())) {

            f.a(k, userInfo);

            b(null);

        } else {

            a(new Status(17024));
        }
    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailPassword";
    }

}
