// Stand-in for an unmodifiable list iterator (f): set and add always throw.
package com.google.android.gms.internal.g;

import java.util.ListIterator;

public abstract class f<E> extends e<E> implements ListIterator<E> {
    protected f() {
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
