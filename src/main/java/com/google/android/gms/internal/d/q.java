/*
 * Runs an auth API call through a GoogleApiClient. On execution the client is cast to l, and its
 * context and its z() service, cast to o, are handed to the subclass's a(Context, o). A failure
 * status is wrapped in an x.
 */
package com.google.android.gms.internal.d;

import android.content.Context;

import com.google.android.gms.common.api.Status;

abstract class q extends com.google.android.gms.common.api.internal.d_2.a_2 {
    public q(com.google.android.gms.common.api.GoogleApiClient googleApiClient) {
        super(com.google.android.gms.auth.api.b_2.a, googleApiClient);
    }

    @Override
    protected void a(com.google.android.gms.common.api.Api.Client client) {
        l authClient = (l) client;
        a(authClient.t(), (o) authClient.z());
    }

    @Override
    protected com.google.android.gms.common.api.Result a(Status status) {
        return new x(status);
    }

    protected abstract void a(Context context, o service);
}
