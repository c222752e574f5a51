/*
 * Drives the Firebase services directly under Robolectric. receive builds a RemoteMessage with
 * code and body data, hands it to a freshly created MyFirebaseMessagingService and reads back the
 * last notification held by the shadow NotificationManager. opens extracts the intent saved in
 * that notification's PendingIntent. The tests check where a tap leads: MainActivity on the
 * notifications page for code 1 when signed in, the home page for any other code or none, and
 * LoginActivity whenever no one is signed in. The last test calls onTokenRefresh and expects the
 * token both in the ah_firebase preferences and in exactly one local broadcast.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.telvavo.vidoed.earnmonyeny.Firebase.MyFirebaseInstanceIDService;
import com.telvavo.vidoed.earnmonyeny.Firebase.MyFirebaseMessagingService;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class PushMessageTest extends AppTestBase {

    /** Delivers a push message as Firebase does and returns the notification it posted last. */
    static Notification receive(String code, String body) {
        // The body goes into both the data payload and the notification part, and the posted text
        // is checked against it.
        RemoteMessage message = new RemoteMessage.Builder("app").addData("code", code).addData("body", body)
                .setNotification("Video Earn", body).build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The last posted entry is taken, so notifications from earlier deliveries in the same
        // test, as in the loop below, do not hide the new one. If nothing was posted, the list is
        // empty and get(-1) throws, failing the test.
        return posted.get(posted.size() - 1);
    }

    static Intent opens(Notification notification) {
        // The saved intent is the one the system would start when the notification is tapped.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messageToSignedInUserOpensTheNotifications() throws Exception {
        signInSeedUser();
        Notification notification = receive("1", "New videos are added every week.");

        Application app = RuntimeEnvironment.getApplication();
        // The title is checked against the app_name resource, not against the title set on the
        // message.
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals("New videos are added every week.", shadowOf(notification).getContentText().toString());
        Intent intent = opens(notification);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // FName tells MainActivity which page to show; the notification string selects the
        // notifications page.
        assertEquals(app.getString(R.string.notification), intent.getStringExtra("FName"));
    }

    @Test
    public void messageToSignedInUserWithAnotherCodeOrNoneOpensHome() throws Exception {
        signInSeedUser();
        // A null code puts a null value under "code" in the data; both it and "2" must lead home
        // with an empty FName.
        for (String code : new String[] {"2", null}) {
            Intent intent = opens(receive(code, "Welcome back"));
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("", intent.getStringExtra("FName"));
        }
    }

    @Test
    public void messageWhenSignedOutOpensLoginWhateverTheCode() throws Exception {
        // A launcher start without signing in leaves no user, which is why even code 2 leads to
        // LoginActivity.
        launchFromLauncher();
        Notification notification = receive("2", "Welcome");

        assertEquals(LoginActivity.class.getName(), opens(notification).getComponent().getClassName());
    }

    @Test
    public void tokenRefreshKeepsAndBroadcastsTheToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        // The receiver is registered before the refresh so the broadcast cannot be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("registrationComplete"));

        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // LocalBroadcastManager delivers through the main looper, so idling it is what makes the
        // broadcast reach the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
        // Exactly one broadcast is expected for one refresh.
        assertEquals(1, received.size());
        assertEquals(token, received.get(0).getStringExtra("token"));
    }
}
