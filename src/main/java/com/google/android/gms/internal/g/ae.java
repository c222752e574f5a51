/*
 * Parcelable request pairing a cached state string with an ab credential. writeToParcel stores
 * them under ids 1 and 2, matching the e(a=…) ids on the constructor parameters, and CREATOR, an
 * af, reads instances back.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "LinkPhoneAuthCredentialAidlRequestCreator")
public final class ae extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<ae> CREATOR = new af();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getCachedState")
    private final String a;
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 2, b = "getCredential")
    private final com.google.firebase.auth.ab b;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public ae(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) String cachedState,
            @android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 2) com.google.firebase.auth.ab credential) {
        this.a = cachedState;
        this.b = credential;
    }

    public final String a() {
        return this.a;
    }

    public final com.google.firebase.auth.ab b() {
        return this.b;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is passed to the last call once all fields are written, so any new
        // field belongs between the two.
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, false);
        // Flags are forwarded because the credential is itself a Parcelable.
        com.google.android.gms.common.internal.b.c_2.a(out, 2, this.b, flags, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
