// Stand-in for the Parcelable creator of ac: reads back, field by id, what ac.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ad implements Parcelable.Creator<ac> {
    @Override
    public ac createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, cv.CREATOR);
        return new ac((String) fields[0], (cv) fields[1]);
    }

    @Override
    public ac[] newArray(int size) {
        return new ac[size];
    }
}
