/*
 * Each service answer becomes a field write on the request followed by d(), so the request's d()
 * can read the answer from its own fields. A Status skips the fields and goes to the request's
 * failure path. Every answer method is one step long, and no method checks which answer the
 * request expects.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth2.bw;
import com.google.android.gms.internal.auth2.ca;
import com.google.android.gms.internal.auth2.cc;

import java.util.List;

/**
 * The callbacks a request hands the auth service: each answer is stored on the request, which then ends
 * itself (d()); a refusal fails it.
 */
public final class dd {

    /**
     * Each request creates its own dd with itself, so answers sent through this dd only ever land
     * on that request.
     */
    private final dn<?, ?> a;

    dd(dn<?, ?> request) {
        this.a = request;
    }

    /** An account with the token of its session. */
    public final void a(ca token, bw account) {
        a.k = token;
        // Both fields are written before d() runs, because d() reads them.
        a.l = account;
        a.d();
    }

    /** A fresh token. */
    public final void a(ca token) {
        a.k = token;
        a.d();
    }

    /** What an action code is for. */
    public final void a(cc actionCode) {
        a.n_3 = actionCode;
        a.d();
    }

    /** The providers an email signs in with. */
    public final void a(List<String> providers) {
        a.o = providers;
        a.d();
    }

    /** A verification code was sent; the id that goes with it. */
    public final void a(String verificationId) {
        a.m = verificationId;
        a.d();
    }

    /** Done, nothing to hand back. */
    public final void a() {
        a.d();
    }

    /** The service refused the request. */
    public final void a(Status status) {
        a.a(status);
    }
}
