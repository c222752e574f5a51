/*
 * A null status means success and completes the task with result. Otherwise the status becomes an
 * exception through cw.a, and the user and phone callbacks are told before the task fails.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;

/**
 * Ends one run of a request: completes its task with the result, or fails it with the status as an
 * exception after telling the request's user callback (when the user's session is gone) and its phone
 * callbacks.
 */
final class dv<ResultT, CallbackT> {

    private final dn<ResultT, CallbackT> a;

    private final com.google.android.gms.k.m<ResultT> b;

    dv(dn<ResultT, CallbackT> request, com.google.android.gms.k.m<ResultT> taskSource) {
        this.a = request;
        this.b = taskSource;
    }

    final void a(ResultT result, Status status) {
        if (status == null) {
            b.b(result);
            return;
        }
        // Built once, so the phone callbacks and the task receive the same exception.
        final Exception exception = cw.a(status);
        if (a.g != null && cw.b(status)) {
            a.g.a(status);
        }
        if (a.q_3 != null) {
            final com.google.firebase.auth.ac.b_2 callbacks = a.q_3;
            a.r_3.execute(() -> callbacks.a(exception));
        }
        b.a(exception);
    }
}
