// Stand-in for the Parcelable creator of n: reads back, field by id, what n.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o implements Parcelable.Creator<n> {
    @Override
    public n createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, SafeParcelReader.STRING);
        return new n((String) fields[0], (String) fields[1]);
    }

    @Override
    public n[] newArray(int size) {
        return new n[size];
    }
}
