// Stand-in for the index-based list iterator of jq (b_2), starting at index. The constructor only keeps the
// list: jq's static setup builds one over d_2.a, which is still null when d_2 is the first class loaded, so
// the list is read only while iterating, and a missing list counts as empty.
package com.google.android.gms.internal.g;

import java.util.NoSuchElementException;

final class b_2<E> extends f<E> {
    private final jq<E> list;
    private int position;

    /**
     * The library's indexed iterator checks index against the size and fixes that size when built;
     * this stub does neither.
     */
    b_2(jq<E> list, int index) {
        this.list = list;
        this.position = index;
    }

    private int size() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasNext() {
        return position < size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
