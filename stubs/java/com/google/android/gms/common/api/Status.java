// Stand-in for Play services' Status: a status code (0 = success) with an optional message. It is a
// result itself (s), whose status is itself.
package com.google.android.gms.common.api;

public final class Status implements s {
    /** The success status. */
    public static final Status a = new Status(0);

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
    public Status b() {
        return this;
    }

    /** True for the success code (0). */
    public boolean d() {
        return code == 0;
    }

    /** The status code. */
    public int e() {
        return code;
    }

    /** The message, or null. */
    public String f() {
        return message;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + (message == null ? "" : ", message=" + message) + "}";
    }
}
