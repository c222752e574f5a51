// Stand-in for the Parcelable creator of au: reads back, field by id, what au.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class av implements Parcelable.Creator<au> {
    @Override
    public au createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING);
        return new au((String) fields[0]);
    }

    @Override
    public au[] newArray(int size) {
        return new au[size];
    }
}
