// Stand-in for index and null checks (jm) used by the immutable list family.
package com.google.android.gms.internal.g;

final class jm {
    private jm() {
    }

    /** Throws NullPointerException for null, else returns reference. */
    static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Element index: 0 <= index < size. */
    static int a(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " not in [0, " + size + ")");
        }
        return index;
    }

    /** Position index: 0 <= index <= size. */
    static int b(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("position " + index + " not in [0, " + size + "]");
        }
        return index;
    }

    /** Range: 0 <= start <= end <= size. */
    static void a(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") not in [0, " + size + "]");
        }
    }
}
