// Stand-in for Firebase Auth's PhoneAuthProvider (ac): holds the callbacks (b_2) of a phone number
// verification.
package com.google.firebase.auth;

public final class ac {
    private ac() {
    }

    /** Callbacks of a phone number verification (OnVerificationStateChangedCallbacks). */
    public abstract static class b_2 {
        /** The code was sent; verificationId goes with it into a phone credential (ab). */
        public abstract void a(String verificationId);

        /** The verification failed. */
        public abstract void a(Exception exception);
    }
}
