/*
 * Wraps an email credential in request ay and sends it through client.e(), sending either the
 * wrapper or its a.a() form depending on s. d() compares the returned user info with e_3.a(),
 * ignoring case. On a match the user info is stored through f with k and the Void task succeeds
 * with null; otherwise it fails with Status 17024 and stores nothing.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class au extends dn<Void, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.ay a;

    public au(@NonNull com.google.firebase.auth.f credential) {
        super(2);
        com.google.android.gms.common.internal.ae.a(credential, "Credential cannot be null");
        // ay wraps the credential directly, with no tenant argument, unlike the credential-based
        // operations that take one.
        a = new com.google.android.gms.internal.g.ay(credential);
    }

    @Override
    public final w<cu, Void> b() {
        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, task) -> {

                    h = new dv<>(this, task);
                    // Only the s path unwraps the request; the other sends ay whole.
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

        com.google.firebase.auth.t userInfo = p.a(d, l);

        // Check that the returned user is the one who initiated the request
        if (e_3.a().equalsIgnoreCase(userInfo.a())) {

            // Storing comes before b(null), so the stored user is current when the task completes,
            // even though the task carries no value.
            f.a(k, userInfo);

            b(null);

        } else {

            a(new Status(17024));

        }

    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailLink";
    }

}
