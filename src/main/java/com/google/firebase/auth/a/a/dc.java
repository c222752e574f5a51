/*
 * Declares the operations the requests send to the auth service, plus a(), which lists the
 * features it offers. Most operations come in pairs: a request-object overload of a and a
 * separate-argument method, and each request picks one by its flag s. Every method answers through
 * the dd it is given.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.e_2;

/**
 * The auth service the requests talk to. Each call answers through the request's callbacks (dd). The
 * request-object calls (a(g.xx, callbacks)) need the feature g.de.a; the separate-argument calls need
 * none.
 */
public interface dc {

    /** The features this service offers. */
    e_2[] a();

    void a(com.google.android.gms.internal.g.r request, dd callbacks);

    void e(String email, String password, dd callbacks);

    void a(com.google.android.gms.internal.g.aw request, dd callbacks);

    /**
     * bv's separate-argument form: email, then password.
     */
    void d(String email, String password, dd callbacks);

    void a(com.google.android.gms.internal.g.aq request, dd callbacks);

    void a(dd callbacks);

    void a(com.google.android.gms.internal.g.au request, dd callbacks);

    /**
     * bt's separate-argument form for a custom token.
     */
    void n(String token, dd callbacks);

    void a(com.google.android.gms.internal.g.as request, dd callbacks);

    void a(com.google.android.gms.internal.g.cv credential, dd callbacks);

    void a(com.google.android.gms.internal.g.ay request, dd callbacks);

    void a(com.google.firebase.auth.f credential, dd callbacks);

    void a(com.google.android.gms.internal.g.ba request, dd callbacks);

    void a(com.google.firebase.auth.ab credential, dd callbacks);

    void a(com.google.android.gms.internal.g.ac request, dd callbacks);

    void a(String cachedState, com.google.android.gms.internal.g.cv credential, dd callbacks);

    void a(com.google.android.gms.internal.g.ae request, dd callbacks);

    void a(String cachedState, com.google.firebase.auth.ab credential, dd callbacks);

    /**
     * ai's separate-argument form: cached state with the credential's a.i() and a.j().
     */
    void v(String cachedState, String email, String password, dd callbacks);

    void a(com.google.android.gms.internal.g.ag request, dd callbacks);

    /**
     * Reload with only the cached state; bi uses it when s is set and a g.ag request otherwise.
     */
    void g(String cachedState, dd callbacks);

    void a(com.google.android.gms.internal.g.bd request, dd callbacks);

    void o(String cachedState, dd callbacks);

    void a(com.google.android.gms.internal.g.bf request, dd callbacks);

    /**
     * Provider first, then cached state, as ce sends them.
     */
    void p(String provider, String cachedState, dd callbacks);

    void a(com.google.android.gms.internal.g.j request, dd callbacks);

    void q(String cachedState, String email, dd callbacks);

    void a(com.google.android.gms.internal.g.l request, dd callbacks);

    void r(String cachedState, String password, dd callbacks);

    /**
     * No request-object twin: ck calls this whatever s is.
     */
    void s(String cachedState, com.google.firebase.auth.ab credential, dd callbacks);

    /**
     * Likewise without a twin; cm calls it for both values of s.
     */
    void t(String cachedState, com.google.firebase.auth.al profile, dd callbacks);

    void a(com.google.android.gms.internal.g.t request, dd callbacks);

    void u(String cachedState, dd callbacks);

    /**
     * ag's only call; the refresh token goes alone.
     */
    void h(String refreshToken, dd callbacks);

    /**
     * ac's only call; tenantId may be null.
     */
    void l(String idToken, String tenantId, dd callbacks);

    /**
     * ae's only call; tenantId may be null.
     */
    void m(String email, String tenantId, dd callbacks);

    void a(com.google.android.gms.internal.g.ai request, dd callbacks);

    void b(String token, com.google.firebase.auth.b_2 actionCodeSettings, dd callbacks);

    void a(com.google.android.gms.internal.g.ak request, dd callbacks);

    void c(String email, com.google.firebase.auth.b_2 actionCodeSettings, dd callbacks);

    void a(com.google.android.gms.internal.g.h request, dd callbacks);

    void j(String code, dd callbacks);

    void a(com.google.android.gms.internal.g.n request, dd callbacks);

    void i(String code, dd callbacks);

    void a(com.google.android.gms.internal.g.p request, dd callbacks);

    /**
     * co calls this with a.a() and a.b() of its g.p request when s is set.
     */
    void f(String code, String newPassword, dd callbacks);

    void a(com.google.android.gms.internal.g.am request, dd callbacks);

    void a(com.google.android.gms.internal.g.cn request, dd callbacks);

    void a(com.google.android.gms.internal.g.ao request, dd callbacks);

    void k(String version, dd callbacks);
}
