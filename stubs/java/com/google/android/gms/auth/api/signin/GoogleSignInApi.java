// Stand-in for Play services' GoogleSignInApi (reached through Auth.GoogleSignInApi): the sign-in Intent, the result
// read back from the Intent the sign-in screen returned, and sign-out. No Google service is asked: the
// returned Intent carries the account (display name, e-mail, optional photo URL) in the extras below.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInApi {

    /** Action of the sign-in Intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Extras of the sign-in Intent: what the client's options ask for. */
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    /** Extras of the returned Intent: the account. */
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    /** The Intent that starts the sign-in, asking for what the client's sign-in options ask for. */
    public Intent getSignInIntent(GoogleApiClient client) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        // Aims the Intent at the app's own package, unlike Play services, whose Intent opens its
        // own sign-in screen.
        intent.setPackage(client.getContext().getPackageName());
        GoogleSignInOptions options = client.getOptions(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API);
        if (options != null) {
            intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
            intent.putExtra(EXTRA_REQUEST_EMAIL, options.isRequestEmail());
        }
        return intent;
    }

    /** The result of a sign-in from the Intent it returned; no account in it means failure. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return new GoogleSignInResult(null);
        }
        String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
        String email = data.getStringExtra(EXTRA_EMAIL);
        // Reads plain string extras, unlike Play services, which carries the account as a
        // parcelable in the returned Intent.
        if (displayName == null && email == null) {
            return new GoogleSignInResult(null);
        }
        String photoUrl = data.getStringExtra(EXTRA_PHOTO_URL);
        return new GoogleSignInResult(new GoogleSignInAccount(displayName, photoUrl == null ? null : Uri.parse(photoUrl)));
    }

    /** Signs out; the stand-in keeps no signed-in state, so this always succeeds. */
    public PendingResult signOut(GoogleApiClient client) {
        return new PendingResult(Status.RESULT_SUCCESS);
    }
}
