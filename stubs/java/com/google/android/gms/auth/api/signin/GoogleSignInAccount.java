// Stand-in for Play services' GoogleSignInAccount: the signed-in account as the sign-in result carried it.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String displayName, Uri photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    /** The display name, or null. */
    public String getDisplayName() {
        return displayName;
    }

    /** The photo URL, or null. */
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
