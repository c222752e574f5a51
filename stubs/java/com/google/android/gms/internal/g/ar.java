// Stand-in for the Parcelable creator of aq: reads back, field by id, what aq.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ar implements Parcelable.Creator<aq> {
    @Override
    public aq createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING);
        return new aq((String) fields[0]);
    }

    @Override
    public aq[] newArray(int size) {
        return new aq[size];
    }
}
