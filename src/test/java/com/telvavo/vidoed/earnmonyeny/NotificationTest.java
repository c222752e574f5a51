/*
 * Checks the main activity's notifications page against the test backend. One test expects the
 * server's news to be listed. The other rewrites the backend data with an empty news array and
 * expects the empty text instead. Both tests go through openNotifications, which signs in the seed
 * user, opens the main screen on that page and waits for a new toast, the page's sign that the
 * server has answered. Because the second test swaps the backend.data system property and resets
 * BackendServer, its finally block must restore both for the tests that follow.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

public class NotificationTest extends AppTestBase {

    /** The notifications screen as a tapped push message opens it, once the server answered. */
    static Activity openNotifications() throws Exception {
        signInSeedUser();
        // The toast count before opening is the baseline: waiting for the count to grow, rather
        // than for any toast at all, keeps a toast shown earlier from ending the wait.
        int toasts = ShadowToast.shownToastCount();
        Activity main = openMain("Notifications");
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        return main;
    }

    @Test
    public void newsFromTheServerAreListed() throws Exception {
        Activity main = openNotifications();

        // The toast reports how many news entries the server returned, three with the seed data.
        assertEquals("3 notifications", lastToast());
        ListView list = main.findViewById(R.id.lv_notification);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_noti).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        String[] news = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each row is built straight from the adapter with no recycled view, so the check does
            // not depend on which rows the ListView has laid out.
            View row = list.getAdapter().getView(i, null, list);
            news[i] = ((TextView) row.findViewById(R.id.tv_notification)).getText().toString();
        }
        assertEquals("Welcome to Video Earn! Watch videos and earn coins.", news[0]);
        assertEquals("Invite friends and get 50 coins for each friend who joins.", news[2]);
    }

    @Test
    public void noNewsShowsTheEmptyText() throws Exception {
        // The previous value is kept so the finally block can put it back, or clear the property
        // when it was unset.
        String set = System.getProperty("backend.data");
        JsonObject data = seedData();
        // Only the news array is emptied and the rest of the seed is kept, so signing in the seed
        // user still works.
        data.add("news", new JsonArray());
        File noNews = File.createTempFile("no-news", ".json");
        Files.write(noNews.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", noNews.getPath());
        try {
            // The reset comes after the property switch, so the server starts over from the file
            // without news.
            BackendServer.reset();
            Activity main = openNotifications();

            assertEquals("0 notifications", lastToast());
            assertEquals(View.GONE, main.findViewById(R.id.lv_notification).getVisibility());
            TextView empty = main.findViewById(R.id.tv_noti);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals("No notifications yet", empty.getText().toString());
        } finally {
            if (set != null) {
                System.setProperty("backend.data", set);
            } else {
                System.clearProperty("backend.data");
            }
            // A second reset after restoring the property gives later tests the seed news again.
            BackendServer.reset();
            noNews.delete();
        }
    }
}
