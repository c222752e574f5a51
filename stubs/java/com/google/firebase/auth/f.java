// Stand-in for Firebase Auth's EmailAuthCredential (f): an email with either a password or an email-link
// action code (h() is true for the link form). a(user) gives a copy tied to that user's session, for linking.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class f extends d_2 implements Parcelable {
    public static final Parcelable.Creator<f> CREATOR = new Parcelable.Creator<f>() {
        @Override
        public f createFromParcel(Parcel parcel) {
            return new f(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    };

    private final String email;
    private final String password;
    private final String linkCode;
    private final String cachedState;

    private f(String email, String password, String linkCode, String cachedState) {
        super("password", null);
        this.email = email;
        this.password = password;
        this.linkCode = linkCode;
        this.cachedState = cachedState;
    }

    /** An email and password credential. */
    public static f b(String email, String password) {
        return new f(email, password, null, null);
    }

    /** An email-link credential: the email and the action code from the link. */
    public static f c(String email, String linkCode) {
        return new f(email, null, linkCode, null);
    }

    /** A copy tied to user's session (its cached state), for linking this credential to that user. */
    public f a(t user) {
        return new f(email, password, linkCode, user.q());
    }

    public String i() {
        return email;
    }

    public String j() {
        return password;
    }

    public String k() {
        return linkCode;
    }

    /** The session of the user this credential is to be linked to, or null. */
    public String g() {
        return cachedState;
    }

    /** True for an email-link credential. */
    public boolean h() {
        return linkCode != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(email);
        parcel.writeString(password);
        parcel.writeString(linkCode);
        parcel.writeString(cachedState);
    }
}
