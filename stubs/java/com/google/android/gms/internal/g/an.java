// Stand-in for the Parcelable creator of am: reads back, field by id, what am.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class an implements Parcelable.Creator<am> {
    @Override
    public am createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, cn.CREATOR);
        return new am((cn) fields[0]);
    }

    @Override
    public am[] newArray(int size) {
        return new am[size];
    }
}
