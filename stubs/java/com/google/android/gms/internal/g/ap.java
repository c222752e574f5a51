// Stand-in for the Parcelable creator of ao: reads back, field by id, what ao.writeToParcel wrote.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ap implements Parcelable.Creator<ao> {
    @Override
    public ao createFromParcel(Parcel parcel) {
        Object[] fields = SafeParcelReader.readFields(parcel, SafeParcelReader.STRING);
        return new ao((String) fields[0]);
    }

    @Override
    public ao[] newArray(int size) {
        return new ao[size];
    }
}
