// Stand-in for the library SplashActivity starts with com.c.a.g_2.a(context). That library is not
// part of this build, so the call starts nothing.
package com.c.a;

import android.content.Context;

public final class g_2 {

    private g_2() {
    }

    public static void a(Context context) {
    }
}
