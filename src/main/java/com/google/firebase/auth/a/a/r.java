package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class r extends dn<Void, com.google.firebase.auth.internal.d_2> {

  @NonNull
  private final com.google.android.gms.internal.g.h a;

  public r(@NonNull String code, @android.support.annotation.Nullable String tenantId) {
    super(7);
    com.google.android.gms.common.internal.ae.a(code, "code cannot be null or empty");
    a = new com.google.android.gms.internal.g.h(code, tenantId);
  }

  @Override
  public final w<cu, Void> b() {
    return w.c().a(false)
        .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
        .a((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>)
            (client, taskCompletionSource) -> {
              h = new dv<>(this, taskCompletionSource);
              if (s) {
                client.e().j(a.a(), c);
                return;
              }
              client.e().a(a, c);
            }).a();
  }

  @Override
  public final void d() {
    b(null);
  }

  @Override
  public final String a() {
    return "applyActionCode";
  }
}
