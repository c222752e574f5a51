// Stand-in for Play services' Task (l): completes once, with a result or an exception, through its
// completion source (m). Continuations run on the thread that completes the task, or at once when it is
// already complete.
package com.google.android.gms.k;

import java.util.ArrayList;
import java.util.List;

public class l<T> {
    private final Object lock = new Object();
    private final List<Runnable> onComplete = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    l() {
    }

    /** True once the task has a result or an exception. */
    public final boolean a() {
        synchronized (lock) {
            return complete;
        }
    }

    /** True if the task completed with a result. */
    public final boolean b() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The exception the task failed with, or null. */
    public final Exception c() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The result; throws IllegalStateException before completion and RuntimeException wrapping a failure. */
    public final T d() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failure comes out as a plain RuntimeException here, whereas the Play services
                // Task throws its RuntimeExecutionException, a RuntimeException subclass.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** Once this task completes, runs continuation on it and completes the returned task like the task it gives. */
    public final <R> l<R> b(final c<T, l<R>> continuation) {
        final m<R> next = new m<>();
        // The continuation runs on whichever thread completes this task, or at once on the
        // caller's thread if the task is already complete, whereas Play services'
        // continueWithTask(Continuation) always posts it to the main thread.
        a(new Runnable() {
            @Override
            public void run() {
                l<R> then;
                try {
                    then = continuation.a(l.this);
                } catch (Exception e) {
                    next.a(e);
                    return;
                }
                if (then == null) {
                    next.a(new NullPointerException("Continuation returned null"));
                    return;
                }
                then.a(new Runnable() {
                    @Override
                    public void run() {
                        if (then.b()) {
                            next.b(then.d());
                        } else {
                            next.a(then.c());
                        }
                    }
                });
            }
        });
        return next.a();
    }

    private void a(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                onComplete.add(action);
                return;
            }
        }
        action.run();
    }

    final boolean a(T value, Exception failure) {
        List<Runnable> actions;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            actions = new ArrayList<>(onComplete);
            onComplete.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }
}
