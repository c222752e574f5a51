/*
 * Handles a new Firebase instance token. It reads the current token, stores it under "regId" in
 * the private preferences file, passes it to a server step that does nothing yet, and then
 * announces it in-process through a local broadcast.
 */
package com.telvavo.vidoed.earnmonyeny.Firebase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseInstanceIDService";

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        storeToken(token);
        sendRegistrationToServer(token);


        // Receivers registered with LocalBroadcastManager for REGISTRATION_COMPLETE get the new
        // token as the "token" extra.
        Intent registrationComplete = new Intent(FirebaseConstants.REGISTRATION_COMPLETE);
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(final String token) {

    }

    private void storeToken(String token) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the stored token.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(FirebaseConstants.SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("regId", token);
        // commit() writes synchronously, so the token is already saved when the broadcast below
        // goes out.
        editor.commit();
    }
}
