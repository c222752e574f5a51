// Stand-in for the unchecked exception of an unpaired surrogate met while encoding UTF-8 (im).
package com.google.android.gms.internal.g;

final class im extends IllegalArgumentException {
    im(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
