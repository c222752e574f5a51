/*
 * Parcelable request wrapping a single cv, written under field id 1 and rebuilt by CREATOR, an at.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "SignInWithCredentialAidlRequestCreator")
public final class as extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<as> CREATOR = new at();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getVerifyAssertionRequest")
    private final cv a;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public as(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) cv verifyAssertionRequest) {
        this.a = verifyAssertionRequest;
    }

    public final cv a() {
        return this.a;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field writes belong between this call and the last, which receives the position returned
        // here.
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        // The cv is nested as a Parcelable, so the caller's flags are forwarded.
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, flags, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
