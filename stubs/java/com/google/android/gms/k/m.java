// Stand-in for Play services' TaskCompletionSource (m): owns a task (a()) and completes it once, with
// b(result) or a(exception); a second completion throws IllegalStateException.
package com.google.android.gms.k;

public class m<T> {
    private final l<T> task = new l<>();

    public final l<T> a() {
        return task;
    }

    public final void b(T result) {
        if (!task.a(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void a(Exception exception) {
        if (!task.a(null, com.google.android.gms.common.internal.ae.a(exception, "Exception must not be null"))) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
