// Stand-in for Firebase Auth's credential converter (n): a federated credential as the auth service's
// verify-assertion request.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.g.cv;

public final class n {
    private n() {
    }

    public static cv a(com.google.firebase.auth.d_2 credential, String tenantId) {
        return new cv(credential.a(), credential.b(), tenantId);
    }
}
