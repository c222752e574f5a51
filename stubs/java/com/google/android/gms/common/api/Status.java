// Stand-in for Play services' Status: a status code (0 = success) with an optional message. It is a
// result itself, whose status is itself.
package com.google.android.gms.common.api;

public final class Status implements Result {
    /** The success status. */
    public static final Status RESULT_SUCCESS = new Status(0);

    private final int code;
    private final String message;

    public Status(int code) {
        this(code, null);
    }

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    /** True for the success code (0). */
    public boolean isSuccess() {
        // Only 0 counts here; Play services counts any code of 0 or below as success.
        return code == 0;
    }

    /** The status code. */
    public int getStatusCode() {
        return code;
    }

    /** The message, or null. */
    public String getStatusMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + (message == null ? "" : ", message=" + message) + "}";
    }
}
