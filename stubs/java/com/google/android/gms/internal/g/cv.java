// Stand-in for Firebase Auth's VerifyAssertionRequest (cv): a federated credential (provider id and the
// provider's token) sent to the auth service to sign in, link or reauthenticate, with the tenant and whether
// the service may create a new account for it.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class cv implements Parcelable {
    public static final Parcelable.Creator<cv> CREATOR = new Parcelable.Creator<cv>() {
        @Override
        public cv createFromParcel(Parcel parcel) {
            cv request = new cv(parcel.readString(), parcel.readString(), parcel.readString());
            request.autoCreate = parcel.readInt() != 0;
            return request;
        }

        @Override
        public cv[] newArray(int size) {
            return new cv[size];
        }
    };

    private final String providerId;
    private final String token;
    private final String tenantId;
    private boolean autoCreate = true;

    public cv(String providerId, String token, String tenantId) {
        this.providerId = providerId;
        this.token = token;
        this.tenantId = tenantId;
    }

    /** Sets whether the service may create an account for an unknown credential; returns this request. */
    public cv a(boolean autoCreate) {
        this.autoCreate = autoCreate;
        return this;
    }

    public String b() {
        return providerId;
    }

    public String c() {
        return token;
    }

    public String d() {
        return tenantId;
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
        parcel.writeString(providerId);
        parcel.writeString(token);
        parcel.writeString(tenantId);
        parcel.writeInt(autoCreate ? 1 : 0);
    }
}
