/*
 * Parcelable request pairing an ab credential with an optional tenant id under field ids 1 and 2,
 * matching the constructor's e(a=…) ids. CREATOR, a bb, rebuilds it, and the tenant id is written
 * even when null.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "SignInWithPhoneNumberAidlRequestCreator")
public final class ba extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<ba> CREATOR = new bb();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getCredential")
    private final com.google.firebase.auth.ab a;
    @android.support.annotation.Nullable
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 2, b = "getTenantId")
    private final String b;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public ba(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) com.google.firebase.auth.ab credential,
            @android.support.annotation.Nullable @com.google.android.gms.common.internal.b.d_2.e(a = 2) String tenantId) {
        this.a = credential;
        this.b = tenantId;
    }

    public final com.google.firebase.auth.ab a() {
        return this.a;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Both field writes must sit between this call and the last one, which takes the position
        // returned here.
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        // The credential alone is a nested Parcelable, so only it receives the caller's flags.
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, flags, false);
        com.google.android.gms.common.internal.b.c_2.a(out, 2, this.b, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
