/*
 * Each call() creates a fresh cu from the stored context and the config's a(). It returns that cu
 * in a new j together with the config; nothing is kept between calls.
 */
package com.google.firebase.auth.a.a;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Loads the auth API for a config: a client on the config's auth service.
 */
final class cs implements Callable<j<dj>> {

    private final dj a;

    private final Context b;

    cs(dj config, Context context) {
        this.a = config;
        this.b = context;
    }

    @Override
    public final j<dj> call() {
        return new j<>(a, new cu(b, a.a()));
    }
}
