/*
 * Parcelable request bundling a cached state string with a cv. writeToParcel emits them under
 * field ids 1 and 2, the same ids the constructor's e(a=…) parameters carry, and CREATOR, an ad,
 * rebuilds instances from a parcel.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "LinkFederatedCredentialAidlRequestCreator")
public final class ac extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<ac> CREATOR = new ad();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getCachedState")
    private final String a;
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 2, b = "getVerifyAssertionRequest")
    private final cv b;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public ac(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) String cachedState,
            @android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 2) cv verifyAssertionRequest) {
        this.a = cachedState;
        this.b = verifyAssertionRequest;
    }

    public final String a() {
        return this.a;
    }

    public final cv b() {
        return this.b;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Every field write must sit between this call and the final one, which takes the position
        // returned here.
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, false);
        // The cv is a nested Parcelable, so the caller's flags pass through to it.
        com.google.android.gms.common.internal.b.c_2.a(out, 2, this.b, flags, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
