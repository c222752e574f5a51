// Stand-in for the array-backed jq (d_2): the first size elements of array; a is the shared empty list.
package com.google.android.gms.internal.g;

final class d_2<E> extends jq<E> {
    static final jq<Object> a = new d_2<>(new Object[0], 0);

    private final transient Object[] array;
    private final transient int size;

    d_2(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        jm.a(index, size);
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
