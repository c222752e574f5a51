// Stand-in for FirebaseInstanceIdService: the service told when the instance-id token changes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Nothing here ever calls onTokenRefresh, unlike the real SDK.
 */
public class FirebaseInstanceIdService extends Service {

    /** Called when the token has changed; read the new one with FirebaseInstanceId.getToken(). */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
