// Stand-in for the byte classes and decoders of the UTF-8 processor (ii). Bytes are signed: ASCII is
// 0..127, continuation bytes are -128..-65 (0x80..0xBF), two-byte leads start below -32 (0xE0), three-byte
// leads below -16 (0xF0). A decoder that meets a malformed sequence throws fj.
package com.google.android.gms.internal.g;

final class ii {
    private ii() {
    }

    static boolean d(byte b) {
        return b >= 0;
    }

    static boolean e(byte b) {
        return b < (byte) 0xE0;
    }

    static boolean f(byte b) {
        return b < (byte) 0xF0;
    }

    static void b(byte b, char[] chars, int index) {
        chars[index] = (char) b;
    }

    /** Two bytes: the lead must be 0xC2..0xDF (lower ones are overlong or continuations). */
    static void b(byte b1, byte b2, char[] chars, int index) throws fj {
        if (b1 < (byte) 0xC2 || g(b2)) {
            throw fj.i();
        }
        chars[index] = (char) ((b1 & 0x1F) << 6 | b2 & 0x3F);
    }

    /** Three bytes: no overlong form after 0xE0, no surrogate after 0xED. */
    static void b(byte b1, byte b2, byte b3, char[] chars, int index) throws fj {
        if (g(b2) || b1 == (byte) 0xE0 && b2 < (byte) 0xA0 || b1 == (byte) 0xED && b2 >= (byte) 0xA0 || g(b3)) {
            throw fj.i();
        }
        chars[index] = (char) ((b1 & 0x0F) << 12 | (b2 & 0x3F) << 6 | b3 & 0x3F);
    }

    /** Four bytes: a code point in U+10000..U+10FFFF, written as a surrogate pair. */
    static void b(byte b1, byte b2, byte b3, byte b4, char[] chars, int index) throws fj {
        // Adding 112 maps 0x90 to 0: with the lead's low nibble at bit 28 the sum's top two bits are
        // zero only for F0 90..BF, F1..F3 80..BF and F4 80..8F.
        if (g(b2) || (b1 << 28) + (b2 + 112) >> 30 != 0 || g(b3) || g(b4)) {
            throw fj.i();
        }
        int codePoint = (b1 & 0x07) << 18 | (b2 & 0x3F) << 12 | (b3 & 0x3F) << 6 | b4 & 0x3F;
        chars[index] = Character.highSurrogate(codePoint);
        chars[index + 1] = Character.lowSurrogate(codePoint);
    }

    /** True if b is not a continuation byte. */
    private static boolean g(byte b) {
        return b > (byte) 0xBF;
    }
}
