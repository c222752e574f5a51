// Stand-in for Firebase Auth's phone verification options (cn): the phone number to verify and how long
// (seconds) the caller waits for the code.
package com.google.android.gms.internal.auth2;

public final class cn {
    private final String phoneNumber;
    private final long timeoutSeconds;

    public cn(String phoneNumber, long timeoutSeconds) {
        this.phoneNumber = phoneNumber;
        this.timeoutSeconds = timeoutSeconds;
    }

    public String a() {
        return phoneNumber;
    }

    public long b() {
        return timeoutSeconds;
    }
}
