/*
 * Converts a credential, with an optional tenant, into request as, sends it through client.e(),
 * and in d() accepts the answer only when it belongs to the current user. On a match the returned
 * user info is stored through f with k and the Void task succeeds with null; on a mismatch it
 * fails with Status 17024.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class aq extends dn<Void, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.as a;

    public aq(@NonNull com.google.firebase.auth.d_2 credential,
              @android.support.annotation.Nullable String tenantId) {

        super(2);

        com.google.android.gms.common.internal.ae.a(credential, "credential cannot be null");

        // n.a receives the nullable tenant id unchanged.
        com.google.android.gms.internal.g.cv verifyAssertionRequest = com.google.firebase.auth.internal.n.a(credential, tenantId);

        // a(false) returns a value that is reassigned, so the result of that call, not the
        // original, is what gets wrapped in as.
        verifyAssertionRequest = verifyAssertionRequest.a(false);

        a = new com.google.android.gms.internal.g.as(verifyAssertionRequest);

    }

    @Override
    public final w<cu, Void> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, task) -> {

                    h = new dv<>(this, task);

                    if (s) {
                        // The s path unwraps a with a.a(); the other path sends the as wrapper
                        // itself.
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

        // equalsIgnoreCase makes the match case-insensitive: "AbC" and "abc" pass, but "abc" and
        // "abd" fall to the failure branch without storing anything.
        if (e_3.a().equalsIgnoreCase(userInfo.a())) {

            f.a(k, userInfo);

            b(null);

        } else {

            // f.a is skipped here, so a mismatched result never replaces the stored state.
            a(new Status(17024));
        }
    }

    @Override
    public final String a() {
        return "reauthenticateWithCredential";
    }

}
