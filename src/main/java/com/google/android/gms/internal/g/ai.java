/*
 * Parcelable request holding a token and optional b_2 action code settings, written under ids 1
 * and 2 and rebuilt by CREATOR, an aj. Because the settings field is nullable, b() may return null
 * and readers must check it.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "SendEmailVerificationWithSettingsAidlRequestCreator")
public final class ai extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<ai> CREATOR = new aj();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getToken")
    private final String a;
    /**
     * Only this field is marked nullable; the constructor's annotation expects the token to be
     * non-null.
     */
    @android.support.annotation.Nullable
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 2, b = "getActionCodeSettings")
    private final com.google.firebase.auth.b_2 b;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public ai(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) String token,
            @android.support.annotation.Nullable @com.google.android.gms.common.internal.b.d_2.e(a = 2) com.google.firebase.auth.b_2 actionCodeSettings) {
        this.a = token;
        this.b = actionCodeSettings;
    }

    public final String a() {
        return this.a;
    }

    @android.support.annotation.Nullable
    public final com.google.firebase.auth.b_2 b() {
        return this.b;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, false);
        // The settings object is a nested Parcelable, so the caller's flags are forwarded; this
        // write runs even when b is null.
        com.google.android.gms.common.internal.b.c_2.a(out, 2, this.b, flags, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
