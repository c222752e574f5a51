// Stand-in for the partial-state packing of the UTF-8 processor (ih): the bytes of a sequence cut off at the
// end of a chunk become one int, b1 ^ b2 << 8 ^ b3 << 16, which the next chunk resumes from. Bytes that can
// never start or continue a sequence give -1 (malformed) at once.
package com.google.android.gms.internal.g;

final class ih {
    private ih() {
    }

    /** A lone lead byte; a lead above 0xF4 is malformed. */
    static int b(int byte1) {
        return byte1 > (byte) 0xF4 ? -1 : byte1;
    }

    /** A lead and one continuation byte. */
    static int b(int byte1, int byte2) {
        return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF ? -1 : byte1 ^ byte2 << 8;
    }

    /** A lead and two continuation bytes. */
    static int access$300(int byte1, int byte2, int byte3) {
        return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF
                ? -1 : byte1 ^ byte2 << 8 ^ byte3 << 16;
    }
}
