/*
 * Holds the service a config points to; the constructor rejects null, so a() never returns null.
 */
package com.google.firebase.auth.a.a;

/**
 * Config of the auth API: the auth service its requests go to.
 */
public final class dj {

    private final dc a;

    public dj(dc service) {
        this.a = com.google.android.gms.common.internal.ae.a(service, "service cannot be null");
    }

    final dc a() {
        return a;
    }
}
