// Stand-in for the sublist view of jq (c_2): length elements of list from offset.
package com.google.android.gms.internal.g;

final class c_2<E> extends jq<E> {
    private final transient jq<E> list;
    private final transient int offset;
    private final transient int length;

    c_2(jq<E> list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public E get(int index) {
        jm.a(index, length);
        return list.get(index + offset);
    }

    @Override
    public int size() {
        return length;
    }
}
