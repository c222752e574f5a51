// Stand-in for the Parcelable creator of aw: reads back, field by id, what aw.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ax implements Parcelable.Creator<aw> {
    @Override
    public aw createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, SafeParcelReader.STRING, SafeParcelReader.STRING);
        return new aw((String) fields[0], (String) fields[1], (String) fields[2]);
    }

    @Override
    public aw[] newArray(int size) {
        return new aw[size];
    }
}
