/*
 * Exception holding the Status of a failed call. The constructor is private, so instances come
 * only from a(Status), and a() hands the status back.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;

/**
 * The exception a failed auth call ends with; a() is the status the service answered.
 */
public final class cw extends Exception {

    /** Status code of a call the service cannot take: it lacks a feature the call requires. */
    static final int c = 17;

    private final Status a;

    private cw(Status status) {
        // The message is the code alone, or the code, a colon and the text. For example, code 17
        // with no text gives "17", and with text "x" gives "17: x". A null status throws here.
        super(status.getStatusCode() + (status.getStatusMessage() == null ? "" : ": " + status.getStatusMessage()));
        this.a = status;
    }

    static Exception a(Status status) {
        return new cw(status);
    }

    /** True if the status says the user's session is gone: user not found or disabled, token expired or invalid. */
    static boolean b(Status status) {
        int code = status.getStatusCode();
        return code == 17011 || code == 17005 || code == 17021 || code == 17017;
    }

    public Status a() {
        return a;
    }
}
