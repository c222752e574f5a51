// Stand-in for the Parcelable creator of as: reads back, field by id, what as.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class at implements Parcelable.Creator<as> {
    @Override
    public as createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, cv.CREATOR);
        return new as((cv) fields[0]);
    }

    @Override
    public as[] newArray(int size) {
        return new as[size];
    }
}
