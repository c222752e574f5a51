/*
 * Parcelable request carrying one string, stored in field a and exposed by a(), written under
 * field id 1 and rebuilt by CREATOR, an ap.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "SetFirebaseUiVersionAidlRequestCreator")
public final class ao extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<ao> CREATOR = new ap();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getFirebaseUiVersion")
    private final String a;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public ao(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) String firebaseUiVersion) {
        this.a = firebaseUiVersion;
    }

    public final String a() {
        return this.a;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field writes go between this call and the final one, which takes this returned position;
        // a new field would need id 2.
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
