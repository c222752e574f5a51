// Stand-in for the Parcelable creator of ay: reads back, field by id, what ay.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class az implements Parcelable.Creator<ay> {
    @Override
    public ay createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, com.google.firebase.auth.f.CREATOR);
        return new ay((com.google.firebase.auth.f) fields[0]);
    }

    @Override
    public ay[] newArray(int size) {
        return new ay[size];
    }
}
