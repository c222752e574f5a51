// Stand-in for an equality helper (jl): a(x, y) is true when both are null or x.equals(y).
package com.google.android.gms.internal.g;

final class jl {
    private jl() {
    }

    static boolean a(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
