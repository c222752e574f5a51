// Stand-in for the Parcelable creator of l: reads back, field by id, what l.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class m implements Parcelable.Creator<l> {
    @Override
    public l createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING, SafeParcelReader.STRING);
        return new l((String) fields[0], (String) fields[1]);
    }

    @Override
    public l[] newArray(int size) {
        return new l[size];
    }
}
