// Stand-in for Play services' status-only auth proxy result (y).
package com.google.android.gms.internal.d;

import com.google.android.gms.common.api.Status;

final class y implements com.google.android.gms.auth.api.c.b_2.b_3 {
    private final Status status;

    y(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
