// Stand-in for the Parcelable creator of ae: reads back, field by id, what ae.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class af implements Parcelable.Creator<ae> {
    @Override
    public ae createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, com.google.firebase.auth.ab.CREATOR);
        return new ae((String) fields[0], (com.google.firebase.auth.ab) fields[1]);
    }

    @Override
    public ae[] newArray(int size) {
        return new ae[size];
    }
}
