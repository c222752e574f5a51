/*
 * Exercises RateusActivity and the drawer's RateReviewFragment against the test backend.
 * visitStore clicks the store link, checks the market intent, stops the screen and moves the start
 * time stored through AppPreferences back by the wanted absence before restarting, so a long visit
 * is simulated without waiting. An absence of more than 20000 ms credits 50 coins on resume and
 * leaves the stored timer at 0; exactly 20000 ms credits nothing. The payout tests run the base
 * class checks walletOnlyAfterAFullVideo and failedFallbackLetsTheNextOkWaitAgain twice, once on
 * the activity and once on the fragment hosted by MainActivity.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import com.google.android.gms.ads.MobileAds;
import com.telvavo.vidoed.earnmonyeny.fragments.RateReviewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Rate us (the home screen's RateusActivity): the store link, the reward on a return after more than 20 s. */
public class RateUsTest extends AppTestBase {

    @Test
    public void storeLinkThenRewardOnReturnAfterMoreThan20Seconds() throws Exception {
        signInSeedUser();
        ActivityController<RateusActivity> screen = Robolectric.buildActivity(RateusActivity.class).setup();
        TextView coins = screen.get().findViewById(R.id.tv_coin);
        // The seed user starts with a balance of 1500.
        assertEquals("1500 Coin", coins.getText().toString());

        visitStore(screen, 21_000);

        // The credit arrives through a server call, so the test waits for the label to change:
        // 1500 + 50 = 1550.
        waitUntil(() -> "1550 Coin".equals(coins.getText().toString()));
        assertEquals("You got 50 coins for rating us.", lastToast());
        assertEquals("1550", AppPreferences.getBalance());
        // The timer reads 0 after the credit.
        assertEquals(0, AppPreferences.getTimer());
    }

    @Test
    public void quickReturnCreditsNothingAndALaterLongVisitStillDoes() throws Exception {
        signInSeedUser();
        ActivityController<RateusActivity> screen = Robolectric.buildActivity(RateusActivity.class).setup();
        TextView coins = screen.get().findViewById(R.id.tv_coin);

        visitStore(screen, 20_000); // exactly 20 s is not "more than 20"
        screen.pause().resume(); // a later resume without a store visit asks nothing either
        assertNull(ShadowDialog.getLatestDialog()); // no progress dialog: the server was not asked
        assertEquals("1500 Coin", coins.getText().toString());

        // An absence of 25000 ms passes the threshold, which shows that the earlier visit without
        // a credit does not block a later reward.
        visitStore(screen, 25_000);
        waitUntil(() -> "1550 Coin".equals(coins.getText().toString()));
    }

    /** Taps Google Play, checks the store intent, and comes back awayMillis later (the stored start time moved back). */
    private static void visitStore(ActivityController<RateusActivity> screen, long awayMillis) {
        screen.get().findViewById(R.id.tv_google_play).performClick();
        Intent store = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.telvavo.vidoed.earnmonyeny", store.getDataString());
        // The screen is paused and stopped before the timer moves, as when the user leaves for the
        // store; restart, start and resume then run the screen's check on return.
        screen.pause().stop();
        // Subtracting awayMillis from the stored start makes the return look awayMillis later than
        // it really was.
        AppPreferences.setTimer(AppPreferences.getTimer() - awayMillis);
        screen.restart().start().resume();
    }

    /** The drawer's rate screen in the main screen. */
    private static RateReviewFragment rateFromDrawer(MainActivity main) {
        tapDrawer(main, R.string.ratereview);
        // After the drawer tap, the rate fragment is the one placed in nav_contentframe.
        return (RateReviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe);
    }

    @Test
    public void payoutOpensTheWalletOnlyAfterAFullVideo() throws Exception {
        signInSeedUser();
        RateusActivity screen = Robolectric.buildActivity(RateusActivity.class).setup().get();
        // The activity is passed twice: once as the host whose started activities are inspected,
        // and once as the screen under test.
        walletOnlyAfterAFullVideo(screen, screen, () -> screen.findViewById(R.id.tv_payout).performClick());

        MainActivity main = openMain("");
        walletOnlyAfterAFullVideo(main, rateFromDrawer(main), () -> main.findViewById(R.id.tv_payout).performClick());
    }

    @Test
    public void withNoVideoReadyAFailedFallbackLetsTheNextOkWaitAgain() throws Exception {
        signInSeedUser();
        RateusActivity screen = Robolectric.buildActivity(RateusActivity.class).setup().get();
        // A fresh rewarded video ad instance has no video loaded, so the payout click takes the
        // no-video fallback path.
        screen.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(screen);
        failedFallbackLetsTheNextOkWaitAgain(screen, () -> screen.findViewById(R.id.tv_payout).performClick());

        MainActivity main = openMain("");
        // The fragment's adReward field gets the same fresh instance, so the fragment takes the
        // same path.
        rateFromDrawer(main).adReward = MobileAds.getRewardedVideoAdInstance(main);
        failedFallbackLetsTheNextOkWaitAgain(main, () -> main.findViewById(R.id.tv_payout).performClick());
    }
}
