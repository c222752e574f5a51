// Stand-in for the Parcelable creator of ak: reads back, field by id, what ak.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class al implements Parcelable.Creator<ak> {
    @Override
    public ak createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, com.google.firebase.auth.b_2.CREATOR, SafeParcelReader.STRING);
        return new ak((String) fields[0], (com.google.firebase.auth.b_2) fields[1], (String) fields[2]);
    }

    @Override
    public ak[] newArray(int size) {
        return new ak[size];
    }
}
