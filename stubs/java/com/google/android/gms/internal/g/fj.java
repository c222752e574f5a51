// Stand-in for the checked exception of malformed encoded input (fj); i() is the one for invalid UTF-8.
package com.google.android.gms.internal.g;

import java.io.IOException;

public class fj extends IOException {
    public fj(String message) {
        super(message);
    }

    static fj i() {
        return new fj("Input is not valid UTF-8.");
    }
}
