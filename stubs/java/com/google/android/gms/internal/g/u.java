// Stand-in for the Parcelable creator of t: reads back, field by id, what t.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u implements Parcelable.Creator<t> {
    @Override
    public t createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING);
        return new t((String) fields[0]);
    }

    @Override
    public t[] newArray(int size) {
        return new t[size];
    }
}
