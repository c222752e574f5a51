// Stand-in for the Parcelable creator of bf: reads back, field by id, what bf.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class bg implements Parcelable.Creator<bf> {
    @Override
    public bf createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, SafeParcelReader.STRING);
        return new bf((String) fields[0], (String) fields[1]);
    }

    @Override
    public bf[] newArray(int size) {
        return new bf[size];
    }
}
