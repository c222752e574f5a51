// Stand-in for Play services' Tasks (o): a(exception) gives a task that has already failed with it.
package com.google.android.gms.k;

public final class o {
    private o() {
    }

    public static <T> l<T> a(Exception exception) {
        m<T> source = new m<>();
        source.a(exception);
        return source.a();
    }
}
