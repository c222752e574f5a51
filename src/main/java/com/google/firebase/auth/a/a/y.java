/*
 * Sets h before calling the service, so answers through c reach this run's task. With s set it
 * sends the two values of a.a as separate arguments; otherwise it sends a.a itself.
 */
package com.google.firebase.auth.a.a;

import android.os.RemoteException;

/**
 * Call body of x (createUserWithEmailAndPassword).
 */
final class y implements com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m> {

    private final x a;

    y(x request) {
        this.a = request;
    }

    @Override
    public final void a(cu client, com.google.android.gms.k.m taskSource) throws RemoteException {
        a.h = new dv<>(a, taskSource);
        if (a.s) {
            client.e().e(a.a.a(), a.a.b(), a.c);
            return;
        }
        client.e().a(a.a, a.c);
    }
}
