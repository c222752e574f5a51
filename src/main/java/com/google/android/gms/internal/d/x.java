/*
 * Result that holds either a d_2 credential with success status or, from the Status constructor,
 * only a status; getStatus and a() return whatever the chosen constructor stored.
 */
package com.google.android.gms.internal.d;

import com.google.android.gms.common.api.Status;

final class x implements com.google.android.gms.auth.api.c.b_2.a_2 {
    private com.google.android.gms.auth.api.c.d_2 b;
    private Status a;

    /**
     * A result built from a credential always carries Status.RESULT_SUCCESS as its status.
     */
    public x(com.google.android.gms.auth.api.c.d_2 credential) {
        this.b = credential;
        this.a = Status.RESULT_SUCCESS;
    }

    /**
     * b stays null here, so a() returns null.
     */
    public x(Status status) {
        this.a = status;
    }

    @Override
    public final Status getStatus() {
        return this.a;
    }

    @Override
    public final com.google.android.gms.auth.api.c.d_2 a() {
        return this.b;
    }
}
