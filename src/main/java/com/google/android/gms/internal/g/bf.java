/*
 * Parcelable request carrying a provider string and a cached state string under field ids 1 and 2.
 * The constructor takes them in the same order, and CREATOR, a bg, rebuilds instances from a
 * parcel.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "UnlinkFederatedCredentialAidlRequestCreator")
public final class bf extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<bf> CREATOR = new bg();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getProvider")
    private final String a;
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 2, b = "getCachedState")
    private final String b;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public bf(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) String provider,
            @android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 2) String cachedState) {
        this.a = provider;
        this.b = cachedState;
    }

    public final String a() {
        return this.a;
    }

    public final String b() {
        return this.b;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes go in id order between this call and the closing one that takes the returned
        // position; both fields are strings, so no flags are passed.
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, false);
        com.google.android.gms.common.internal.b.c_2.a(out, 2, this.b, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
