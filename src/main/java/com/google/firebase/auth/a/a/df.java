/*
 * Static factory only: the private constructor stops instances, and each call builds a new p.
 */
package com.google.firebase.auth.a.a;

import android.content.Context;

/**
 * Creates the auth API entry point (p) for a context and its config.
 */
public final class df {

    private df() {
    }

    public static p a(Context context, dj config) {
        return new p(context, config);
    }
}
