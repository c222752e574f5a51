/*
 * Attached to a request's task: on failure code cw.c it sets s and reruns the request through p.b,
 * and the new task replaces the first. Because s is checked first, a request retries at most once.
 */
package com.google.firebase.auth.a.a;

/**
 * Continuation of every request's task. A request the service could not take because it lacks the
 * request objects' feature runs once more in its separate-argument form (s); any other outcome is kept.
 */
final class q<ResultT> implements com.google.android.gms.k.c<ResultT, com.google.android.gms.k.l<ResultT>> {

    private final p a;

    private final n<cu, ResultT> b;

    q(p auth, n<cu, ResultT> request) {
        this.a = auth;
        this.b = request;
    }

    @Override
    public final com.google.android.gms.k.l<ResultT> a(com.google.android.gms.k.l<ResultT> task) {
        // A null exception fails the instanceof test, so the task is returned as it is.
        Exception exception = task.c();
        if (!b.s && exception instanceof cw && ((cw) exception).a().getStatusCode() == cw.c) {
            b.s = true;
            return a.b(b);
        }
        return task;
    }
}
