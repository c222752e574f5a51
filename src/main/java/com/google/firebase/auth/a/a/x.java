/*
 * Carries an email, password and optional tenantId in one g.r object. b() hands the running step
 * to a y built from this request. d() then builds a user from the response, passes it to f.a and
 * completes with it.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class x extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d_2> {

  /**
   * a is package-visible, unlike the private a in t and v, so other classes in this package can
   * read it.
   */
  @NonNull
  final com.google.android.gms.internal.g.r a;

  public x(@NonNull String email, @NonNull String password,
      @android.support.annotation.Nullable String tenantId) {
    super(2);
    com.google.android.gms.common.internal.ae.a(email, "email cannot be null or empty");
    com.google.android.gms.common.internal.ae.a(password, "password cannot be null or empty");
    a = new com.google.android.gms.internal.g.r(email, password, tenantId);
  }

  @Override
  public final w<cu, com.google.firebase.auth.e> b() {
    return w.c()
        .a(false)
        .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
        .a(new y(this)).a();
  }

  @Override
  public final void d() {
    // d and l go to p's static helper as its firebaseApp and response. The resulting user, whose
    // first info entry is labelled "firebase", is passed to f.a first and then wrapped for b(...).
    com.google.firebase.auth.internal.x user = p.a(d, l);
    f.a(k, user);
    b(new com.google.firebase.auth.internal.r(user));
  }

  @Override
  public final String a() {
    return "createUserWithEmailAndPassword";
  }
}
