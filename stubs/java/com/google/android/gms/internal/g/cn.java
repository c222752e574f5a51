// Stand-in for Firebase Auth's SendVerificationCodeRequest (cn): the phone number to send a code to and
// how long (seconds) the caller waits for it.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class cn implements Parcelable {
    public static final Parcelable.Creator<cn> CREATOR = new Parcelable.Creator<cn>() {
        @Override
        public cn createFromParcel(Parcel parcel) {
            return new cn(parcel.readString(), parcel.readLong());
        }

        @Override
        public cn[] newArray(int size) {
            return new cn[size];
        }
    };

    private final String phoneNumber;
    private final long timeoutSeconds;

    public cn(String phoneNumber, long timeoutSeconds) {
        this.phoneNumber = phoneNumber;
        this.timeoutSeconds = timeoutSeconds;
    }

    public String a() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(phoneNumber);
        parcel.writeLong(timeoutSeconds);
    }
}
