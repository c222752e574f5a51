// Stand-in for an unmodifiable iterator (e): remove() always throws.
package com.google.android.gms.internal.g;

import java.util.Iterator;

public abstract class e<E> implements Iterator<E> {
    protected e() {
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
