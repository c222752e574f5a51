// Stand-in for the Parcelable creator of ai: reads back, field by id, what ai.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class aj implements Parcelable.Creator<ai> {
    @Override
    public ai createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, com.google.firebase.auth.b_2.CREATOR);
        return new ai((String) fields[0], (com.google.firebase.auth.b_2) fields[1]);
    }

    @Override
    public ai[] newArray(int size) {
        return new ai[size];
    }
}
