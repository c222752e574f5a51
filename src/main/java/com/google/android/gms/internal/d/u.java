package com.google.android.gms.internal.d;

final class u extends k {
    private final t a;

    u(t callback) {
        this.a = callback;
    }

    @Override
    public final void a(com.google.android.gms.auth.api.c.d_2 response) {
        // The result's status is always Status.RESULT_SUCCESS, whatever the response contains.
        this.a.b(new x(response));
    }
}
