/*
 * Sends request ak, built from an email, settings and an optional tenant, through client.e(),
 * either whole or as a.a() and a.b() through overload c when s is true. The operation name comes
 * from the caller and a() returns it, so the same class can report different names. d() completes
 * the Void task with null and stores nothing.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class bl extends dn<Void, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final com.google.android.gms.internal.g.ak a;
    @NonNull
    private final String u;

    public bl(@NonNull String email,
              @NonNull com.google.firebase.auth.b_2 actionCodeSettings,
              @android.support.annotation.Nullable String tenantId,
              @NonNull String operationName) {
        super(4);
        com.google.android.gms.common.internal.ae.a(email, "email cannot be null or empty");
        a = new com.google.android.gms.internal.g.ak(email, actionCodeSettings, tenantId);
        // Stored unchecked despite @NonNull, so a null operationName would make a() return null.
        this.u = operationName;
    }

    @Override
    public final String a() {
        // Returns the name supplied by the caller.
        return u;
    }

    @Override
    public final w<cu, Void> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    if (s) {
                        // Only a.a() and a.b() go out here, so anything else held in ak is not
                        // sent on this path.
                        client.e().c(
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
        // Nothing from the response is read or stored.
        b(null);
    }
}
