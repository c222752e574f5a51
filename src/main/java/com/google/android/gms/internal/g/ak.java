/*
 * Parcelable request carrying an email, b_2 action code settings and an optional tenant id under
 * field ids 1 to 3, matching the e(a=…) ids on the constructor parameters, and CREATOR, an al,
 * rebuilds it. Only the tenant id is annotated nullable, so c() may return null.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "SendGetOobConfirmationCodeEmailAidlRequestCreator")
public final class ak extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<ak> CREATOR = new al();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getEmail")
    private final String a;
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 2, b = "getActionCodeSettings")
    private final com.google.firebase.auth.b_2 b;
    /**
     * May be null; the constructor's third parameter is annotated the same way.
     */
    @android.support.annotation.Nullable
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 3, b = "getTenantId")
    private final String c;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public ak(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) String email,
            @android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 2) com.google.firebase.auth.b_2 actionCodeSettings,
            @android.support.annotation.Nullable @com.google.android.gms.common.internal.b.d_2.e(a = 3) String tenantId) {
        this.a = email;
        this.b = actionCodeSettings;
        this.c = tenantId;
    }

    public final String a() {
        return this.a;
    }

    public final com.google.firebase.auth.b_2 b() {
        return this.b;
    }

    public final String c() {
        return this.c;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields are written in id order between this call and the closing call that takes the
        // returned position.
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, false);
        // Only the settings object gets the caller's flags, because it is the one nested
        // Parcelable.
        com.google.android.gms.common.internal.b.c_2.a(out, 2, this.b, flags, false);
        com.google.android.gms.common.internal.b.c_2.a(out, 3, this.c, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
