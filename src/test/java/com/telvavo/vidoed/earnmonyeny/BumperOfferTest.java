/*
 * Drives the bumper-offer screen through Robolectric against the seeded server. It covers the
 * offer text the screen loads, the interstitial flow that submits the task only when the user
 * stayed away more than 30 seconds, the per-day click cap kept in AppPreferences, the server's
 * daily task limit and the permission request. Each test signs in the seed user and opens the
 * screen through openOffer, which waits for the description so the offer check has answered before
 * anything is tapped. watchAd stands between the screen and its ad: it wraps the screen's own
 * listener so that opening the ad also reports leaving the app and shifts the stored timer back,
 * which makes the away time exact without a real clock.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The bumper offer: the server's offer check, the interstitial, the task it submits, the daily limits. */
public class BumperOfferTest extends AppTestBase {

    /**
     * The dialog text the screen shows once the day's click count has reached the configured
     * maximum.
     */
    private static final String TOO_MUCH = "Too much tried to complete this task, please try tomorrow.";

    /** AdManager's statics outlive a test under Robolectric; a new process starts without them. */
    @Before
    public void freshProcess() {
        // Both statics are cleared before each test so that a limit reached or an offer type set
        // in an earlier test cannot carry into the next one.
        AdManager.limitReached = false;
        AdManager.offerType = "";
    }

    @Test
    public void offerAdThenTaskAfterMoreThan30SecondsAway() throws Exception {
        signInSeedUser();
        BumperOffer screen = openOffer();
        assertEquals("Open the ad, stay on it for more than 30 seconds, then come back to earn 20 coins.",
                ((TextView) screen.findViewById(R.id.txtDes)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnStart).getVisibility());

        // Away for 31 000 ms, one second past the bound, so the screen counts the visit and
        // submits the task: the click count becomes 1 and the stored timer goes back to 0.
        watchAd(screen, 31_000);

        // The submit answers in the background, so the test waits for the result dialog before
        // asserting on it.
        waitUntil(() -> dialogText().startsWith("Task complete"));
        assertEquals("Task complete, 20 coins are added to your balance.", dialogText());
        assertEquals(1, AppPreferences.getCClick());
        assertEquals(0, AppPreferences.getTimer());
    }

    @Test
    public void quickReturnFromTheAdSubmitsNothing() throws Exception {
        signInSeedUser();
        BumperOffer screen = openOffer();
        // The dialog count before the tap, so the check below can prove that no submit progress or
        // result dialog followed.
        int dialogs = ShadowDialog.getShownDialogs().size();

        watchAd(screen, 30_000); // exactly 30 s is not "more than 30"

        assertEquals("Fail Try Again...", lastToast());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size()); // only the start tap's progress
    }

    @Test
    public void adClicksStopAtMaxClickUntilTheNextDay() throws Exception {
        signInSeedUser();
        // Storing today's date makes the screen treat the stored click count as today's instead of
        // resetting it.
        AppPreferences.setDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        AppPreferences.setCClick(AppPreferences.getMaxAdClick() - 1); // config max_click 5

        BumperOffer screen = openOffer();
        watchAd(screen, 0); // the fifth click of the day
        // One more tap after the maximum shows the limit dialog and loads no ad.
        screen.findViewById(R.id.btnStart).performClick();
        assertEquals(TOO_MUCH, dialogText());

        AppPreferences.setDate("20000101"); // another day: the count starts again
        BumperOffer tomorrow = openOffer();
        tomorrow.findViewById(R.id.btnStart).performClick();
        assertNotNull(tomorrow.interstitialAd); // the tap loads the ad
        // The count is back at 0 because the date changed, not because an ad was completed.
        assertEquals(0, AppPreferences.getCClick());
    }

    @Test
    public void serverDailyLimitHidesTheStartButton() throws Exception {
        signInSeedUser();
        // Five direct submits for user id 101 use up the server's daily task count before the
        // screen is opened.
        for (int i = 0; i < 5; i++) {
            Appcontroller.getInstance().getApi()
                    .submitTask(AppPreferences.getOfferComplete(), "101", "", "0").execute();
        }
        // Built directly rather than through openOffer; the wait is on the dialog text, which the
        // server's limit answer fills.
        BumperOffer screen = Robolectric.buildActivity(BumperOffer.class).setup().get();
        waitUntil(() -> dialogText().length() > 0);

        assertEquals("Today's task limit is reached, please try tomorrow.", dialogText());
        assertEquals(View.GONE, screen.findViewById(R.id.btnStart).getVisibility());
    }

    @Test
    public void deniedPermissionsAreNotAskedForAgain() throws Exception {
        signInSeedUser();
        BumperOffer screen = openOffer();
        // The request the screen made when it started; its code and permissions are sent back as a
        // denial of both.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        int denied = PackageManager.PERMISSION_DENIED;

        // No rationale to show (Robolectric's default): the user chose "don't ask again".
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied});

        // The same request object is still the last one, which shows the denial caused no new
        // request.
        assertSame(request, shadowOf(screen).getLastRequestedPermission());
    }

    private static BumperOffer openOffer() {
        BumperOffer screen = Robolectric.buildActivity(BumperOffer.class).setup().get();
        TextView description = screen.findViewById(R.id.txtDes);
        // The description is filled from the server's offer check, so non-empty text means the
        // screen is ready for a tap.
        waitUntil(() -> description.getText().length() > 0);
        return screen;
    }

    /**
     * Taps start; the interstitial loads and shows; the user taps the ad (leaves the app) and comes
     * back awayMillis later, set as the stored timer the screen reads, then closes the ad.
     */
    private static void watchAd(BumperOffer screen, long awayMillis) throws Exception {
        screen.findViewById(R.id.btnStart).performClick();
        // The start tap has just created the ad, and the screen's listener is read from its
        // private field by reflection so it can be wrapped.
        InterstitialAd ad = screen.interstitialAd;
        Field field = InterstitialAd.class.getDeclaredField("listener");
        field.setAccessible(true);
        AdListener app = (AdListener) field.get(ad);
        // The wrapper passes load and close through unchanged; only open adds the leave-app call
        // and the time shift.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                app.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                app.onAdOpened();
                app.onAdLeftApplication();
                // Moving the stored timer back by awayMillis makes the screen measure that much
                // more away time when the ad closes: 31000 passes the check, 30000 does not.
                AppPreferences.setTimer(AppPreferences.getTimer() - awayMillis);
            }

            @Override
            public void onAdClosed() {
                app.onAdClosed();
            }
        });
        // Running the main looper delivers the load, open and close callbacks in order through the
        // wrapper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
