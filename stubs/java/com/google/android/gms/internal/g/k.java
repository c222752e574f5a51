// Stand-in for the Parcelable creator of j: reads back, field by id, what j.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class k implements Parcelable.Creator<j> {
    @Override
    public j createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, SafeParcelReader.STRING);
        return new j((String) fields[0], (String) fields[1]);
    }

    @Override
    public j[] newArray(int size) {
        return new j[size];
    }
}
