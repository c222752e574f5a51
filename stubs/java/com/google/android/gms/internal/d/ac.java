// Stand-in for Play services' parcel helper (ac): reads a Parcelable written after a presence flag.
package com.google.android.gms.internal.d;

import android.os.Parcel;
import android.os.Parcelable;

public final class ac {
    private ac() {
    }

    /** Reads the int flag (0 = null), then the object through creator. */
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
