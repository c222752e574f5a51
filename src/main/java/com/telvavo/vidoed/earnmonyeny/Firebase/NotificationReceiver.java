/*
 * Receiver that answers any broadcast it gets by playing the device's default notification sound
 * once. Errors while resolving or playing the ringtone are only printed.
 */
package com.telvavo.vidoed.earnmonyeny.Firebase;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.content.WakefulBroadcastReceiver;

public class NotificationReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        playRingtone(context);
    }

    public void playRingtone(Context context) {
        try {

            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            // RingtoneManager.getRingtone can return null for an unusable uri, and the catch then
            // absorbs the resulting exception.
            r.play();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
