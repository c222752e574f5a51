// Stand-in for Play services' auth proxy response (d_2): the credential the service hands back through
// the IAuthCallbacks binder, as a Parcelable.
package com.google.android.gms.auth.api.c;

import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 implements Parcelable {
    public static final Parcelable.Creator<d_2> CREATOR = new Parcelable.Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel parcel) {
            return new d_2(parcel.readString());
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };

    private final String credential;

    public d_2(String credential) {
        this.credential = credential;
    }

    public String a() {
        return credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(credential);
    }
}
