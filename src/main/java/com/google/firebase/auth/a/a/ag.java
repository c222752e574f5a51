/*
 * Sends a refresh token to the auth service and completes the caller's task with a v built from
 * the reply k. The call body puts a dv over this request and the task source in h, then calls the
 * service's h with the token and callbacks c. That call is the same whatever s is; s only decides
 * whether g.de.a is demanded.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class ag extends dn<com.google.firebase.auth.v, com.google.firebase.auth.internal.d_2> {

    @NonNull
    private final String a;

    public ag(@NonNull String refreshToken) {
        super(1);
        a = com.google.android.gms.common.internal.ae.a(refreshToken, "refresh token cannot be null");
    }

    @Override
    public final w<cu, com.google.firebase.auth.v> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (client, taskSource) -> {

                    h = new dv<>(this, taskSource);

                    client.e().h(a, c);

                }))
                .a();

    }

    @Override
    public final void d() {

        // The user keeps the fresh token before the caller gets it.
        f.a(k, e_3);

        // k.a() is read after k has been passed to f.a, so the returned value comes from the same
        // k that went there.
        b(new com.google.firebase.auth.v(k.a()));

    }

    @Override
    public final String a() {
        return "getAccessToken";
    }

}
