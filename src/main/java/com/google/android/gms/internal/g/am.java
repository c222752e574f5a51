/*
 * Parcelable request wrapping a single cn, written under field id 1 and rebuilt by CREATOR, an an.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "SendVerificationCodeAidlRequestCreator")
public final class am extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<am> CREATOR = new an();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getSendVerificationCodeRequest")
    private final cn a;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public am(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) cn sendVerificationCodeRequest) {
        this.a = sendVerificationCodeRequest;
    }

    public final cn a() {
        return this.a;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here is handed to the last call, so any new field write belongs
        // between the two.
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        // Flags are forwarded because cn is itself written as a Parcelable.
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, flags, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
