// Stand-in for Play services' Preconditions (ae): null checks that hand the checked reference back.
package com.google.android.gms.common.internal;

public final class ae {
    private ae() {
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
