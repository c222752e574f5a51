package com.google.android.gms.internal.d;

import android.content.Context;

import com.google.android.gms.common.api.Status;

abstract class r extends com.google.android.gms.common.api.internal.d_2.a_2 {
    public r(com.google.android.gms.common.api.GoogleApiClient googleApiClient) {
        super(com.google.android.gms.auth.api.b_2.a, googleApiClient);
    }

    protected static com.google.android.gms.auth.api.c.b_2.b_3 d(Status status) {
        return new y(status);
    }

    @Override
    protected void a(com.google.android.gms.common.api.Api.Client client) {
        l authClient = (l) client;
        a(authClient.t(), (o) authClient.z());
    }

    @Override
    protected com.google.android.gms.common.api.Result a(Status status) {
        return d(status);
    }

    protected abstract void a(Context context, o service);
}
