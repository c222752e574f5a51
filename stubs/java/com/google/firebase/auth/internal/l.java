// Stand-in for Firebase Auth's user-bound callback (l): a sign-in callback that is also told when a call
// for the current user fails because that user's session is gone (user deleted, disabled or token expired).
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;

public interface l extends d_2 {
    void a(Status status);
}
