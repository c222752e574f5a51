/*
 * Sets the request's h to a dv over that request and the task source. It then sends the cached
 * state e_3.q() to the service's g when s is set, or inside a g.ag request otherwise.
 */
package com.google.firebase.auth.a.a;

import android.os.RemoteException;

/**
 * Call body of bh (reload): sends the user's cached state.
 */
final class bi implements com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m> {

    private final bh a;

    bi(bh request) {
        this.a = request;
    }

    @Override
    public final void a(cu client, com.google.android.gms.k.m taskSource) throws RemoteException {
        a.h = new dv<>(a, taskSource);
        if (a.s) {
            client.e().g(a.e_3.q(), a.c);
            return;
        }
        client.e().a(new com.google.android.gms.internal.g.ag(a.e_3.q()), a.c);
    }
}
