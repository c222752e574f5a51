// Stand-in for Play services' SafeParcelWriter as the obfuscated code names it (common.internal.b.c_2);
// same layout as safeparcel.SafeParcelWriter, which it hands each call to.
package com.google.android.gms.common.internal.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class c_2 {
    private c_2() {
    }

    /** Starts an object; returns the position to hand to a(parcel, start) after every field. */
    public static int a(Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    /** Fills in the length of the object started at start. */
    public static void a(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
