// Stand-in for an immutable collection base (jp): every mutator throws; subclasses give the elements
// through iterator() and d(), and copy them out with a(array, offset).
package com.google.android.gms.internal.g;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class jp<E> extends AbstractCollection<E> {
    jp() {
    }

    /** An iterator that cannot remove. */
    public abstract e<E> d();

    /** Copies the elements into array from offset; returns the index after the last one. */
    int a(Object[] array, int offset) {
        for (E element : this) {
            array[offset++] = element;
        }
        return offset;
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
