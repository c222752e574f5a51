/*
 * Tests invite-and-earn both as InviteFrndActivity and as the InviteEarnFragment the drawer shows.
 * The four share buttons wrap a plain-text send of the invite message and store link in a chooser.
 * The copy icon puts the bare referral code on the clipboard. The payout text reaches the wallet
 * only after a full rewarded video. The rewarded-video checks run each shared helper twice, once
 * on the activity and once on the fragment inside the main screen, because each holds its own ad.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.telvavo.vidoed.earnmonyeny.fragments.InviteEarnFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Invite and earn (the home screen's InviteFrndActivity): the share intents and the copied code. */
public class InviteEarnTest extends AppTestBase {

    /**
     * Added to the message in every share text; the leading newline puts the link on its own line.
     */
    private static final String STORE_URL =
            "\nUrl :- https://play.google.com/store/apps/details?id=com.telvavo.vidoed.earnmonyeny";

    @Test
    public void shareButtonsSendTheMessageWithTheStoreLink() throws Exception {
        signInSeedUser();
        Activity screen = Robolectric.buildActivity(InviteFrndActivity.class).setup().get();
        String message = "Watch videos, invite friends and earn coins with Video Earn. Join with my referral code!";

        int[] buttons = {R.id.share_wp, R.id.share_fb, R.id.share_insta, R.id.share_more};
        // The target package for each button; the last button leaves it unset so the chooser
        // offers every app.
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            // Each started intent is taken off the queue here, so the next step reads the intent
            // from its own button.
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the real send intent in EXTRA_INTENT, and the checks below are
            // on that inner intent.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(apps[i], share.getPackage());
            assertEquals(message + STORE_URL, share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void copyButtonPutsTheReferralCodeOnTheClipboard() throws Exception {
        signInSeedUser();
        Activity screen = Robolectric.buildActivity(InviteFrndActivity.class).setup().get();
        TextView code = screen.findViewById(R.id.tv_refercode);
        // The shown text ends with the code after a label, while the clipboard receives the code
        // alone.
        assertTrue(code.getText().toString().endsWith("RK7Q2M"));

        screen.findViewById(R.id.iv_copyreferral).performClick();

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RK7Q2M", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral Code Copied", lastToast());

        // Emptying the clipboard makes the later check prove that the fragment's copy icon put the
        // code there.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", ""));
        Activity main = openMain("");
        tapDrawer(main, R.string.inviteearn);
        main.findViewById(R.id.iv_copyreferral).performClick();
        assertEquals("RK7Q2M", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The drawer's invite screen in the main screen. */
    private static InviteEarnFragment inviteFromDrawer(MainActivity main) {
        tapDrawer(main, R.string.inviteearn);
        // After the drawer tap the content frame holds the invite fragment; the cast fails if any
        // other fragment is shown.
        return (InviteEarnFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe);
    }

    @Test
    public void payoutOpensTheWalletOnlyAfterAFullVideo() throws Exception {
        signInSeedUser();
        InviteFrndActivity screen = Robolectric.buildActivity(InviteFrndActivity.class).setup().get();
        walletOnlyAfterAFullVideo(screen, screen, () -> screen.findViewById(R.id.tv_payout).performClick());

        MainActivity main = openMain("");
        walletOnlyAfterAFullVideo(main, inviteFromDrawer(main), () -> main.findViewById(R.id.tv_payout).performClick());
    }

    @Test
    public void withNoVideoReadyAFailedFallbackLetsTheNextOkWaitAgain() throws Exception {
        signInSeedUser();
        InviteFrndActivity screen = Robolectric.buildActivity(InviteFrndActivity.class).setup().get();
        // The activity's rewarded ad is replaced by a fresh instance with nothing loaded, so the
        // tap takes the no-video branch.
        screen.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(screen);
        failedFallbackLetsTheNextOkWaitAgain(screen, () -> screen.findViewById(R.id.tv_payout).performClick());

        MainActivity main = openMain("");
        // The fragment holds its own rewarded ad under another field name, and it is replaced the
        // same way.
        inviteFromDrawer(main).rewardedAd = MobileAds.getRewardedVideoAdInstance(main);
        failedFallbackLetsTheNextOkWaitAgain(main, () -> main.findViewById(R.id.tv_payout).performClick());
    }
}
