/*
 * Both kinds of request go through c, which waits for the loaded API future and hands the
 * request's task call to it. b differs only in holding lock a while c runs.
 */
package com.google.firebase.auth.a.a;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs requests on the auth API that a() loads: a(request) for calls that only read, b(request) for calls
 * that change accounts, which run one at a time.
 */
abstract class i {

    private final Object a = new Object();

    i() {
    }

    abstract Future<j<dj>> a();

    final <ResultT> com.google.android.gms.k.l<ResultT> a(n<cu, ResultT> request) {
        return c(request);
    }

    final <ResultT> com.google.android.gms.k.l<ResultT> b(n<cu, ResultT> request) {
        synchronized (a) {
            return c(request);
        }
    }

    private <ResultT> com.google.android.gms.k.l<ResultT> c(n<cu, ResultT> request) {
        j<dj> api;
        try {
            api = a().get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Unwraps the cause so callers see the loading failure itself; a cause that is not an
            // Exception falls back to the wrapper.
            return com.google.android.gms.k.o.a(cause instanceof Exception ? (Exception) cause : e);
        } catch (InterruptedException e) {
            // get() clears the interrupt flag when it throws, so the flag is set again before the
            // interruption becomes a failed task.
            Thread.currentThread().interrupt();
            return com.google.android.gms.k.o.a(e);
        }
        return api.a(request.b());
    }
}
