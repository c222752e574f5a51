/*
 * Holds the shared state of one auth request. The builder methods store the app, user and
 * callbacks, and each rejects null through ae.a with its own message. The answer fields are
 * written through c before d() runs. h must be set by the call body before any answer arrives,
 * because both b and a(status) use it.
 */
package com.google.firebase.auth.a.a;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth2.bw;
import com.google.android.gms.internal.auth2.ca;
import com.google.android.gms.internal.auth2.cc;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Base of every auth request. The builders chain the app, user and callbacks onto it; the service answers
 * through c, which stores the answer (k, l, m, n_3, o) and calls d(); d() ends the request with b(result)
 * or a(status), which complete the task through h.
 */
abstract class dn<ResultT, CallbackT> extends n<cu, ResultT> {

    // Kind of call, as each request gives it.
    private final int a_3;

    /**
     * Built with this request, so whatever the service sends through c writes into this request's
     * fields.
     */
    final dd c = new dd(this);

    com.google.firebase.d_2 d;

    com.google.firebase.auth.t e_3;

    CallbackT f;

    com.google.firebase.auth.internal.l g;

    // Set by each call body before the service is called, so a second run gets its own.
    dv<ResultT, CallbackT> h;

    ca k;

    bw l;

    String m;

    cc n_3;

    List<String> o;

    com.google.firebase.auth.ac.b_2 q_3;

    Executor r_3;

    dn(int kind) {
        this.a_3 = kind;
    }

    /**
     * Each builder returns this so calls can chain in any order.
     */
    final dn<ResultT, CallbackT> a(@NonNull com.google.firebase.d_2 firebaseApp) {
        d = com.google.android.gms.common.internal.ae.a(firebaseApp, "firebaseApp cannot be null");
        return this;
    }

    final dn<ResultT, CallbackT> a(@NonNull com.google.firebase.auth.t user) {
        e_3 = com.google.android.gms.common.internal.ae.a(user, "firebaseUser cannot be null");
        return this;
    }

    final dn<ResultT, CallbackT> a(@NonNull CallbackT callback) {
        f = com.google.android.gms.common.internal.ae.a(callback, "external callback cannot be null");
        return this;
    }

    final dn<ResultT, CallbackT> a(@NonNull com.google.firebase.auth.internal.l callback) {
        g = com.google.android.gms.common.internal.ae.a(callback, "external failure callback cannot be null");
        return this;
    }

    /**
     * Phone verification callbacks, run on executor. The activity is not kept: the callbacks are only
     * reached through the executor.
     */
    final dn<ResultT, CallbackT> a(@NonNull com.google.firebase.auth.ac.b_2 callbacks,
                                   @android.support.annotation.Nullable Activity activity, @NonNull Executor executor) {
        // The two are stored together because dv posts the phone callbacks through r_3 whenever
        // q_3 is set.
        q_3 = com.google.android.gms.common.internal.ae.a(callbacks, "callbacks cannot be null");
        r_3 = com.google.android.gms.common.internal.ae.a(executor, "executor cannot be null");
        return this;
    }

    /** Handles the service's answer, stored in the fields, and ends the request. */
    public abstract void d();

    /** Completes the request with result. */
    final void b(ResultT result) {
        // A null status is what sends dv down the success path, even when result is null.
        h.a(result, null);
    }

    /** Fails the request with status. */
    final void a(Status status) {
        // A null result with a status sends dv down the failure path.
        h.a(null, status);
    }
}
