// Stand-in for Firebase Auth's action code kinds (iy): what an emailed action code is for.
package com.google.android.gms.internal.auth2;

public enum iy {
    PASSWORD_RESET,
    EMAIL_SIGNIN,
    VERIFY_EMAIL
}
