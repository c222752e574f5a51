/*
 * Builds and posts notifications from a title, a message, a "yyyy-MM-dd HH:mm:ss" timestamp and a
 * target intent. showNotification passes a null image to showNotificationWithImage. That method
 * skips empty messages and wraps the intent in a PendingIntent. With no image it posts an
 * inbox-style notification and plays a bundled sound. With an image it downloads the URL and posts
 * a big-picture notification, falling back to the plain one when no bitmap comes back. Plain and
 * big-picture notifications each reuse one fixed id, so a new one replaces the previous one of its
 * kind. Static helpers report foreground state, cancel all notifications and parse timestamps.
 */
package com.telvavo.vidoed.earnmonyeny.Firebase;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import com.telvavo.vidoed.earnmonyeny.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationUtils {

    private static String TAG = "b";

    /**
     * Supplies resources, system services and the package name for every instance method.
     */
    private Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String message, String timeStamp, Intent intent) {
        showNotificationWithImage(title, message, timeStamp, intent, null);
    }

    public void showNotificationWithImage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // Check for empty push message
        if (TextUtils.isEmpty(message))
            return;

        // These flags change the caller's intent itself. If the target activity is already on top,
        // it receives the intent through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0, each call matches the previous PendingIntent for an equal intent.
        // FLAG_CANCEL_CURRENT cancels that one and creates a new one carrying the current extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // If the message doesn't have an image, just show a normal notification
        if (TextUtils.isEmpty(imageUrl)) {
            buildNotification(builder, R.drawable.ic_stat_name, title, message, timeStamp, resultPendingIntent, alarmSound);
            playNotificationSound();
        } else {
            // Image is valid, show a big picture notification
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {

                // downloadBitmap does blocking network I/O, so a call with an image URL must not
                // run on the main thread; Android rejects network access there.
                Bitmap bitmap = downloadBitmap(imageUrl);

                if (bitmap != null) {
                    buildBigPictureNotification(bitmap, builder, R.drawable.ic_stat_name, title, message, timeStamp, resultPendingIntent, alarmSound);
                } else {
                    // Fallback to a standard notification if we fail to download the image
                    buildNotification(builder, R.drawable.ic_stat_name, title, message, timeStamp, resultPendingIntent, alarmSound);
                }
            }
        }
    }

    private void buildNotification(NotificationCompat.Builder builder, int smallIcon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // A single inbox line shows the whole message when the notification is expanded.
        inboxStyle.addLine(message);

        Notification notification;
        // Builder setters overwrite earlier calls. The later setWhen with the parsed timestamp
        // takes effect, and so does the later setSmallIcon(R.drawable.ic_stat_name). The large
        // icon is still decoded from the smallIcon argument. An unparsable timestamp gives a time
        // of 0.
        notification = builder
                .setSmallIcon(smallIcon)
                .setTicker(title)
                .setWhen(0L)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound)
                .setStyle(inboxStyle)
                .setWhen(parseDateToMillis(timeStamp))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentText(message)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 100, so each plain notification replaces the previous one.
        notificationManager.notify(FirebaseConstants.NOTIFICATION_ID, notification);
    }

    private void buildBigPictureNotification(Bitmap bitmap, NotificationCompat.Builder builder, int smallIcon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml strips markup for the expanded summary, while setContentText below
        // receives the raw message.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(bitmap);

        Notification notification;
        notification = builder
                .setSmallIcon(smallIcon)
                .setTicker(title)
                .setWhen(0L)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound)
                .setStyle(bigPictureStyle)
                .setWhen(parseDateToMillis(timeStamp))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentText(message)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 101, separate from plain notifications, so a big-picture one does not replace a
        // plain one.
        notificationManager.notify(FirebaseConstants.NOTIFICATION_ID_BIG_PICTURE, notification);
    }

    /**
     * Blocking HTTP fetch. It returns null when the connection throws an IOException or the stream
     * does not decode to an image; after decoding, the stream is closed and the connection dropped.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection connection;

        try {
            // A malformed url raises MalformedURLException, which is an IOException, so it also
            // ends with a null result.
            URL uri = new URL(url);
            connection = (HttpURLConnection) uri.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void playNotificationSound() {
        try {
            // An android.resource uri that points at the raw resource named notification bundled
            // in this app's package.
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns false when one of this app's packages is in the foreground, true otherwise.
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;
        // Above API 20, getRunningTasks no longer reports other apps, so foreground state is read
        // from process importance instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // pkgList names the packages running in that foreground process. Any entry
                    // equal to this app's package marks the app as visible.
                    for (String activeProcess : appProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            // On older versions only the most recent task is fetched, and its top activity's
            // package is compared with this app's.
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            if (taskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }

    public static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, including those with the fixed ids
        // above.
        notificationManager.cancelAll();
    }

    /**
     * Parses with the device's default time zone and locale. Text that does not match the pattern
     * is logged and gives 0.
     */
    public static long parseDateToMillis(String time) {
        long timeInMilliseconds = 0;
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date;
        try {
            date = inputFormat.parse(time);
            timeInMilliseconds = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }
}
