// Stand-in for the Parcelable creator of ag: reads back, field by id, what ag.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ah implements Parcelable.Creator<ag> {
    @Override
    public ag createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING);
        return new ag((String) fields[0]);
    }

    @Override
    public ag[] newArray(int size) {
        return new ag[size];
    }
}
