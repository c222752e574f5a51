/*
 * Tests the main screen's drawer and back handling. Each drawer row swaps the content frame to its
 * fragment and sets the title. The wallet row is gated by a full rewarded video, and the privacy
 * row opens the policy link in a browser. Back first closes an open drawer and then asks before
 * exiting. settle stands in for animation frames by moving the main looper's clock and calling
 * computeScroll, which the drawer needs before isDrawerOpen turns false.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Browser;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.google.android.gms.ads.MobileAds;
import com.telvavo.vidoed.earnmonyeny.fragments.HelpFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.HelpSupportFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.HomeFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.InviteEarnFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.NotificationFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.RateReviewFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.ReferralCodeFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.VideoListFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.WithdrawalHistoryFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    /** Runs the drawer's slide as frames would: the clock moves on and the drawer scrolls. */
    private static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms give the slide one second of clock time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe) instanceof HomeFragment);
        // Wallet and privacy have their own tests; Home last, as the screen starts on it.
        int[] rows = {R.string.Home, R.string.WatchVideo, R.string.verifyme, R.string.notification,
                R.string.inviteearn, R.string.ratereview, R.string.withdrawalHistory, R.string.instruction,
                R.string.helpsupport};
        Class<?>[] screens = {HomeFragment.class, VideoListFragment.class, ReferralCodeFragment.class,
                NotificationFragment.class, InviteEarnFragment.class, RateReviewFragment.class,
                WithdrawalHistoryFragment.class, HelpFragment.class, HelpSupportFragment.class};
        // Walking the rows backwards ends on Home, so every step switches away from another
        // fragment and the screen finishes where it started.
        for (int i = screens.length - 1; i >= 0; i--) {
            // Opened without animation so the row can be tapped at once; the close after the tap
            // still needs settle.
            drawer.openDrawer(Gravity.START, false);
            String title = main.getString(rows[i]);
            tapDrawer(main, rows[i]);
            settle(drawer);
            // The row's title is the failure message, so a failing row is named.
            assertTrue(title, screens[i].isInstance(
                    main.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe)));
            assertEquals(title, main.getTitle().toString());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
        // No drawer row starts an activity; all of them stay inside the main screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void walletRowOpensTheWalletAfterAFullVideo() throws Exception {
        MainActivity main = openFromDrawer(R.string.wallet);
        Dialog dialog = messageDialog("Watch full video to open this menu.");
        // Cancelling the watch prompt closes it and starts nothing.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        waitUntil(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());

        walletOnlyAfterAFullVideo(main, main, () -> tapDrawer(main, R.string.wallet));
    }

    @Test
    public void privacyRowOpensThePolicyInTheBrowser() throws Exception {
        MainActivity main = openFromDrawer(R.string.privacypolice);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://203.0.113.200:9988/policy.html", link.getDataString());
        // The app's package is set as EXTRA_APPLICATION_ID, which lets the browser reuse one
        // window for links from this app.
        assertEquals(main.getPackageName(), link.getStringExtra(Browser.EXTRA_APPLICATION_ID));
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // The first back with the drawer open only closes the drawer and shows no exit dialog.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        Dialog dialog = messageDialog("Are You want to sure exit Application?");
        // Cancel dismisses the exit dialog and keeps the activity running.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // OK on a new exit dialog finishes the activity.
        messageDialog("Are You want to sure exit Application?").findViewById(R.id.tv_ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withNoVideoReadyAFailedFallbackLetsTheNextOkWaitAgain() throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        // A fresh rewarded ad with nothing loaded replaces the activity's own, so the wallet row
        // takes the no-video branch.
        main.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(main);
        failedFallbackLetsTheNextOkWaitAgain(main, () -> tapDrawer(main, R.string.wallet));
    }
}
