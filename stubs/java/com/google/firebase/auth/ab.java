// Stand-in for Firebase Auth's PhoneAuthCredential (ab): the verification id the service gave for a phone
// number and the code sent to it; a(false) tells the service not to create an account for an unknown number.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class ab extends d_2 implements Parcelable {
    public static final Parcelable.Creator<ab> CREATOR = new Parcelable.Creator<ab>() {
        @Override
        public ab createFromParcel(Parcel parcel) {
            return new ab(parcel.readString(), parcel.readString()).a(parcel.readInt() != 0);
        }

        @Override
        public ab[] newArray(int size) {
            return new ab[size];
        }
    };

    private final String verificationId;
    private final String code;
    private boolean autoCreate = true;

    public ab(String verificationId, String code) {
        super("phone", null);
        this.verificationId = verificationId;
        this.code = code;
    }

    /** Sets whether the service may create an account for an unknown number; returns this credential. */
    public ab a(boolean autoCreate) {
        this.autoCreate = autoCreate;
        return this;
    }

    public String c() {
        return verificationId;
    }

    public String d() {
        return code;
    }

    public boolean e() {
        return autoCreate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(verificationId);
        parcel.writeString(code);
        parcel.writeInt(autoCreate ? 1 : 0);
    }
}
