/*
 * Carries a code, a new password and an optional tenantId in one g.p object. When run, b() sends
 * them through client.e(). d() completes with null, which fits the Void result type.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class v extends dn<Void, com.google.firebase.auth.internal.d_2> {

  @NonNull
  private final com.google.android.gms.internal.g.p a;

  public v(@NonNull String code, @NonNull String newPassword,
      @android.support.annotation.Nullable String tenantId) {
    super(4);
    com.google.android.gms.common.internal.ae.a(code, "code cannot be null or empty");
    com.google.android.gms.common.internal.ae.a(newPassword, "new password cannot be null or empty");
    a = new com.google.android.gms.internal.g.p(code, newPassword, tenantId);
  }

  @Override
  public final w<cu, Void> b() {
    return w.c().a(false)
        .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
        .a((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>)
            (client, taskCompletionSource) -> {
              h = new dv<>(this, taskCompletionSource);
              // With s true, the two values a.a() and a.b() go to f(...) as separate arguments.
              // Otherwise the whole a object is passed to a(...).
              if (s) {
                client.e().f(a.a(), a.b(), c);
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
    return "confirmPasswordReset";
  }
}
