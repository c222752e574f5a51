/*
 * Carries a code and an optional tenantId in one g.n object. When run, b() sends either a.a() or
 * the whole object through client.e(), depending on the inherited flag s. On completion, d()
 * reports an o built from n_3.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class t extends dn<com.google.firebase.auth.a_2, com.google.firebase.auth.internal.d_2> {

  @NonNull
  private final com.google.android.gms.internal.g.n a;

  public t(@NonNull String code, @android.support.annotation.Nullable String tenantId) {
    super(4);
    com.google.android.gms.common.internal.ae.a(code, "code cannot be null or empty");
    a = new com.google.android.gms.internal.g.n(code, tenantId);
  }

  @Override
  public final w<cu, com.google.firebase.auth.a_2> b() {
    return w.c().a(false)
        .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
        .a((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>)
            (client, taskCompletionSource) -> {
              h = new dv<>(this, taskCompletionSource);
              // With s true, only a.a() is sent, to i(...), and the feature array above is null.
              // Otherwise the whole a object goes to the a(...) overload.
              if (s) {
                client.e().i(a.a(), c);
                return;
              }
              client.e().a(a, c);
            }).a();
  }

  @Override
  public final void d() {
    b(new com.google.firebase.auth.internal.o(n_3));
  }

  @Override
  public final String a() {
    return "checkActionCode";
  }
}
