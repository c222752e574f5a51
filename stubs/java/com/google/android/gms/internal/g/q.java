// Stand-in for the Parcelable creator of p: reads back, field by id, what p.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class q implements Parcelable.Creator<p> {
    @Override
    public p createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, SafeParcelReader.STRING, SafeParcelReader.STRING);
        return new p((String) fields[0], (String) fields[1], (String) fields[2]);
    }

    @Override
    public p[] newArray(int size) {
        return new p[size];
    }
}
