// Stand-in for Firebase Auth's ActionCodeSettings (b_2): the continue URL of an emailed action link and the
// kind of action (a(iy)) that the call it is given to sets.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth2.iy;

public class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            b_2 settings = new b_2(parcel.readString());
            String type = parcel.readString();
            settings.type = type == null ? null : iy.valueOf(type);
            return settings;
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    private final String url;
    private iy type;

    public b_2(String url) {
        this.url = url;
    }

    public void a(iy type) {
        this.type = type;
    }

    public String a() {
        return url;
    }

    public iy b() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
        parcel.writeString(type == null ? null : type.name());
    }
}
