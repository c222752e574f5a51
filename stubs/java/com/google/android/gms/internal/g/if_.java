// Stand-in for the byte access of the UTF-8 processor (if_): reads and writes a byte array by a long
// index, as a plain array index.
package com.google.android.gms.internal.g;

/**
 * The library reads these bytes through Unsafe with no bounds check, while this stub uses plain
 * array access, which is bounds-checked.
 */
final class if_ {
    private if_() {
    }

    static byte a(byte[] bytes, long index) {
        return bytes[(int) index];
    }

    static void a(byte[] bytes, long index, byte value) {
        bytes[(int) index] = value;
    }
}
