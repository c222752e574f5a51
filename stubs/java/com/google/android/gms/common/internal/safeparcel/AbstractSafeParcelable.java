// Stand-in for Play services' AbstractSafeParcelable: the base of a safe-parcel class (no file descriptors).
package com.google.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
