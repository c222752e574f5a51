/*
 * Tests the home fragment of the main screen. Its four buttons each start their own activity, the
 * payout text opens the wallet only after a full rewarded video, and the coin, referral and phone
 * texts show what the server returned at launch and are read again on resume. The rewarded-video
 * paths use shared helpers from AppTestBase. homeWithNoVideoReady swaps in a fresh rewarded ad
 * instance so that the no-video-ready branch is taken.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.telvavo.vidoed.earnmonyeny.fragments.HomeFragment;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class HomeFragmentTest extends AppTestBase {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        int[] buttons = {R.id.iv_watchvideo, R.id.iv_vipoffer, R.id.iv_rateus, R.id.iv_invitefrnd};
        Class<?>[] screens = {WatchVideoActivity.class, BumperOffer.class, RateusActivity.class,
                InviteFrndActivity.class};
        // getNextStartedActivity takes each started intent off the queue, so every loop step sees
        // only the intent from its own button.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The home fragment of the main screen, its rewarded video not loaded yet. */
    private static HomeFragment homeWithNoVideoReady(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe);
        // A fresh instance from MobileAds with nothing loaded, so a tap takes the branch for no
        // video being ready.
        home.rewardedAd = MobileAds.getRewardedVideoAdInstance(main);
        return home;
    }

    @Test
    public void payoutOpensTheWalletAfterAFullVideo() throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        // The fragment is passed as the holder of the rewarded ad, and the tap goes to the payout
        // text.
        walletOnlyAfterAFullVideo(main, (HomeFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_contentframe), () -> main.findViewById(R.id.tv_payout).performClick());
    }

    @Test
    public void balanceIsTheServersAndRefreshedOnReturn() throws Exception {
        // A returning user: the splash asks the server for the balance before opening the main screen.
        signInSeedUser();
        // A stored balance of 0, so the 1500 shown afterwards can only come from the server's
        // answer during launch.
        AppPreferences.setBalance("0");
        Intent next = launchFromLauncher();
        // The main screen is built from the intent the launch produced, so it opens with the same
        // extras as in the app.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        assertEquals("1500 Coin", text(main, R.id.tv_coin));
        assertEquals("1500 Coin", text(main, R.id.tv_point));
        assertEquals("Refer Code : RK7Q2M", text(main, R.id.tv_RCode));
        assertEquals("Mo. No. : 9876543210", text(main, R.id.tv_MNo));

        // Another screen changed the balance (e.g. a withdrawal): back on the main screen it shows.
        controller.pause().stop();
        AppPreferences.setBalance("500");
        // Stopping and restarting runs the resume path again, which reads the stored 500 into both
        // coin texts.
        controller.restart().start().resume();
        assertEquals("500 Coin", text(main, R.id.tv_coin));
        assertEquals("500 Coin", text(main, R.id.tv_point));
    }

    @Test
    public void withNoVideoReadyAFailedFallbackLetsTheNextOkWaitAgain() throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        homeWithNoVideoReady(main);
        failedFallbackLetsTheNextOkWaitAgain(main, () -> main.findViewById(R.id.tv_payout).performClick());
    }

    @Test
    public void leavingHomeDuringTheWaitShowsNoAdLater() throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        homeWithNoVideoReady(main);
        main.findViewById(R.id.tv_payout).performClick();
        // Accepting the watch prompt starts the wait for a video; the drawer tap then leaves home
        // for the rate screen.
        messageDialog("Watch full video to open this menu.").findViewById(R.id.tv_ok).performClick();
        tapDrawer(main, R.string.ratereview);

        // Seven seconds of main-looper time run whatever the wait posted, and nothing may start
        // once home has been left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
