// Stand-in for the UTF-8 processor base (ik): validation with a carried-over partial state, decoding and
// encoding, each implemented by a subclass.
package com.google.android.gms.internal.g;

abstract class ik {
    /** Validates bytes[index, limit) after state: 0 = well-formed end, -1 = malformed, else a partial state. */
    abstract int a(int state, byte[] bytes, int index, int limit);

    /** Decodes size bytes from index. */
    abstract String b(byte[] bytes, int index, int size) throws fj;

    /** Encodes sequence into bytes[offset, offset + length); returns the position after the last byte. */
    abstract int a(CharSequence sequence, byte[] bytes, int offset, int length);
}
