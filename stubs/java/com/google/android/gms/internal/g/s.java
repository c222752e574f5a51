// Stand-in for the Parcelable creator of r: reads back, field by id, what r.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class s implements Parcelable.Creator<r> {
    @Override
    public r createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, SafeParcelReader.STRING, SafeParcelReader.STRING);
        return new r((String) fields[0], (String) fields[1], (String) fields[2]);
    }

    @Override
    public r[] newArray(int size) {
        return new r[size];
    }
}
