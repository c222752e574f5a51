// Stand-in for the Parcelable creator of ba: reads back, field by id, what ba.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class bb implements Parcelable.Creator<ba> {
    @Override
    public ba createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, com.google.firebase.auth.ab.CREATOR, SafeParcelReader.STRING);
        return new ba((com.google.firebase.auth.ab) fields[0], (String) fields[1]);
    }

    @Override
    public ba[] newArray(int size) {
        return new ba[size];
    }
}
