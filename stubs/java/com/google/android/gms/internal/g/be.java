// Stand-in for the Parcelable creator of bd: reads back, field by id, what bd.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class be implements Parcelable.Creator<bd> {
    @Override
    public bd createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING);
        return new bd((String) fields[0]);
    }

    @Override
    public bd[] newArray(int size) {
        return new bd[size];
    }
}
