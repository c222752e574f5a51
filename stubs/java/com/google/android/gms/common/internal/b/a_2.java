// Stand-in for Play services' AbstractSafeParcelable as the obfuscated code names it (common.internal.b.a_2).
package com.google.android.gms.common.internal.b;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
