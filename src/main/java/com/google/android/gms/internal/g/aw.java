/*
 * Parcelable request carrying an email, a password and an optional tenant id, written as plain
 * strings under field ids 1 to 3, the same ids the constructor's e(a=…) parameters use, and
 * CREATOR, an ax, rebuilds it. Only the tenant id may be null, so c() can return null.
 */
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.b.d_2.a_2(a = "SignInWithEmailAndPasswordAidlRequestCreator")
public final class aw extends com.google.android.gms.common.internal.b.a_2 {
    public static final Parcelable.Creator<aw> CREATOR = new ax();
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 1, b = "getEmail")
    private final String a;
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 2, b = "getPassword")
    private final String b;
    /**
     * Annotated nullable, unlike the email and password, which the constructor marks non-null.
     */
    @android.support.annotation.Nullable
    @com.google.android.gms.common.internal.b.d_2.c_2(a = 3, b = "getTenantId")
    private final String c;

    @com.google.android.gms.common.internal.b.d_2.b_2
    public aw(@android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 1) String email,
            @android.support.annotation.NonNull @com.google.android.gms.common.internal.b.d_2.e(a = 2) String password,
            @android.support.annotation.Nullable @com.google.android.gms.common.internal.b.d_2.e(a = 3) String tenantId) {
        this.a = email;
        this.b = password;
        this.c = tenantId;
    }

    public final String a() {
        return this.a;
    }

    public final String b() {
        return this.b;
    }

    @android.support.annotation.Nullable
    public final String c() {
        return this.c;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes run in id order between this call and the closing call that takes its returned
        // position.
        int dataPosition = com.google.android.gms.common.internal.b.c_2.a(out);
        com.google.android.gms.common.internal.b.c_2.a(out, 1, this.a, false);
        com.google.android.gms.common.internal.b.c_2.a(out, 2, this.b, false);
        // No flags are passed, since all three fields are strings.
        com.google.android.gms.common.internal.b.c_2.a(out, 3, this.c, false);
        com.google.android.gms.common.internal.b.c_2.a(out, dataPosition);
    }
}
