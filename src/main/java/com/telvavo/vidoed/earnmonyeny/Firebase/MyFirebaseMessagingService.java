/*
 * Turns each incoming Firebase message into a system notification. It reads the "code" and "body"
 * data fields and picks what a tap opens: the login screen when no user id is saved, otherwise the
 * main screen with an "FName" extra chosen from the code. It wraps that in a PendingIntent and
 * posts a notification whose text is the body. On Android O and later it first registers a
 * high-importance channel and builds through NotificationCompat; older versions use
 * Notification.Builder with default sound and vibration added.
 */
package com.telvavo.vidoed.earnmonyeny.Firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telvavo.vidoed.earnmonyeny.LoginActivity;
import com.telvavo.vidoed.earnmonyeny.MainActivity;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A null message ends handling before any field is read.
        if (remoteMessage == null)
            return;

        if (remoteMessage.getNotification() != null) {
            try {
                org.json.JSONObject json = new JSONObject(remoteMessage.getData().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (remoteMessage == null || remoteMessage.getData() == null) {
            return;
        } else {
            // A "code" of "1" opens the notification screen for a logged-in user, any other home.
            final String code = remoteMessage.getData().get("code");
            final String news = remoteMessage.getData().get("body");

            Random random = new Random();
            // nextInt(8999) returns 0..8998, so ids fall in 1000..9998. Drawing a fresh id for
            // each message usually adds a new notification instead of replacing the last one, but
            // two messages can draw the same id.
            int notificationId = random.nextInt(8999) + 1000;

            Intent resultIntent = null;
            try {

                // An empty saved user id counts as logged out, so the tap goes to LoginActivity
                // with no extra.
                if (AppPreferences.getUId().isEmpty()) {
                    resultIntent = new Intent(getApplicationContext(),LoginActivity.class);
                } else {
                    resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                    // The "FName" extra tells MainActivity to open the notification screen; "" opens home.
                    resultIntent.putExtra("FName", "1".equals(code) ? getString(R.string.notification) : "");

                }
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are finished instead of a second copy being stacked.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // PendingIntents with the same request code and equal intents are treated as one, and
            // extras are not compared. A time-based request code gives each notification its own
            // PendingIntent, so FLAG_UPDATE_CURRENT does not rewrite the "FName" extra of an
            // earlier notification.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notif = null;
            Notification notification = null;
            // Notification channels exist only from API 26, so only this branch creates one and
            // builds with a channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = "my_channel_01";
                notif = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Creating the channel on every message is harmless. Re-creating an existing id
                // keeps the channel, and settings the user has changed are not overwritten.
                NotificationChannel mChannel = new NotificationChannel(id, "MyChannel", importance);
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                // The pattern alternates wait and vibrate durations in milliseconds, starting with
                // a wait. Here that is a 100 ms delay and then pulses, lasting 2500 ms in all.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 100});
                mChannel.setDescription("");

                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mChannel);
                // On O and later the channel's importance, not setPriority, decides how
                // prominently this is shown.
                notif.notify(notificationId, new NotificationCompat.Builder(this, id)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(news)
                        .setSmallIcon(R.drawable.ic_stat_name)
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setContentIntent(resultPendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_name))
                        .build());
            } else {

                Resources resources = getResources();
                // The pre-O Builder takes no channel. Sound and vibration are added to the built
                // notification below.
                Notification.Builder builder = new Notification.Builder(this);

                builder.setContentIntent(resultPendingIntent)
                        .setSmallIcon(R.drawable.ic_stat_name)
                        .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_stat_name))
                        .setTicker(getString(R.string.app_name))
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(news);

                notification = builder.build();

                notif = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // OR-ing the defaults keeps any flags already set and adds the system sound and
                // vibration, which the channel supplies on newer versions.
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                notif.notify(notificationId, notification);
            }
        }
    }
}
