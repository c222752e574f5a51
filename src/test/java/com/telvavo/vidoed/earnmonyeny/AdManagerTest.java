/*
 * Checks how the app uses AdManager on top of AppTestBase's running backend. It covers the main
 * screen's font, banner and native ad, the interstitial shown from the help entry, the shared
 * progress dialog and toast around a server call, and the no-network alert. Each test signs in or
 * opens a screen through the base helpers. It then idles the main looper so posted work and ad
 * callbacks finish before any view is checked.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AdManagerTest extends AppTestBase {

    @Test
    public void mainScreenGetsTheFontTheBannerAndTheNativeAd() throws Exception {
        signInSeedUser();
        Activity main = openMain("");
        shadowOf(Looper.getMainLooper()).idle();

        // tv_coin sits two groups deep in the drawer
        TextView coins = main.findViewById(R.id.tv_coin);
        assertEquals(Typeface.createFromAsset(main.getAssets(), "font/CarterOne.ttf"), coins.getTypeface());

        LinearLayout banner = main.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        AdView bannerAd = (AdView) banner.getChildAt(0);
        // The banner is built in code with the unit id from AppPreferences.getAdb() and the smart
        // banner size.
        assertEquals(AppPreferences.getAdb(), bannerAd.getAdUnitId());
        assertEquals(AdSize.SMART_BANNER, bannerAd.getAdSize());

        LinearLayout nativeSlot = main.findViewById(R.id.llnative);
        assertEquals(1, nativeSlot.getChildCount());
        UnifiedNativeAdView nativeAd = (UnifiedNativeAdView) nativeSlot.getChildAt(0);
        // The native ad's headline is expected to show the AppPreferences.getAdn() value, with the
        // body hidden but keeping its space and the icon removed from layout.
        assertEquals(AppPreferences.getAdn(), ((TextView) nativeAd.getHeadlineView()).getText().toString());
        assertEquals(View.INVISIBLE, nativeAd.getBodyView().getVisibility());
        assertEquals(View.GONE, nativeAd.getIconView().getVisibility());
    }

    @Test
    public void helpScreenShowsTheInterstitialTheSplashLoaded() throws Exception {
        signInSeedUser();
        Activity main = openMain("");
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the reference from before the tap, since AdManager.interstitialAd is expected to
        // be replaced once the ad is shown.
        InterstitialAd loaded = AdManager.interstitialAd;
        assertTrue(loaded.isLoaded());

        // Tapping the instruction row in the drawer is what shows the ad.
        tapDrawer(main, R.string.instruction);

        assertFalse(loaded.isLoaded()); // shown
        assertNotSame(loaded, AdManager.interstitialAd);
        assertTrue(AdManager.interstitialAd.isLoaded()); // the next one is ready
    }

    @Test
    public void progressWhileTheServerAnswersThenAShortToast() throws Exception {
        Activity main = openFromDrawer(R.string.verifyme);
        ((EditText) main.findViewById(R.id.et_refer_code)).setText("PS4X9T");
        main.findViewById(R.id.tv_submit).performClick();

        // Submitting a referral code starts a server call; the latest dialog is then the progress
        // dialog, which the user cannot cancel.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelable());
        // The progress dialog stays until the server's answer arrives on the main looper, after
        // which the toast shows its text.
        waitUntil(() -> !progress.isShowing());
        assertEquals("Referral code applied.", lastToast());
        // Advancing the main looper one second is expected to cancel the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());

        // a second progress dialog replaces a showing one
        AdManager.showProgressDialog(main);
        Dialog first = ShadowDialog.getLatestDialog();
        // AdManager keeps a single progress dialog, so dismissProgressDialog afterwards reaches
        // the second one, the one it now holds.
        AdManager.showProgressDialog(main);
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        AdManager.dismissProgressDialog();
        assertFalse(second.isShowing());
    }

    @Test
    public void noNetworkShowsTheAlertAndRequestsNothing() throws Exception {
        signInSeedUser();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both mobile and Wi-Fi info leaves the device offline for AdManager's check.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        int toasts = ShadowToast.shownToastCount();
        // FName set to the notification string opens main as a push message would; offline, its
        // notification list gets no adapter and no toast appears.
        Activity main = openMain(RuntimeEnvironment.getApplication().getString(R.string.notification));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(main.getString(R.string.app_name),
                ((TextView) alert.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(main.getString(R.string.nointernetavailable),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The alert can only be left through its positive button.
        assertFalse(shadowOf(alert).isCancelable());
        assertNull(((ListView) main.findViewById(R.id.lv_notification)).getAdapter());
        assertEquals(toasts, ShadowToast.shownToastCount());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());

        // Offline, the check returns false whatever the flag, and with a null context and true no
        // further dialog appears.
        assertFalse(AdManager.isNetworkAvailable(main, false));
        assertFalse(AdManager.isNetworkAvailable(null, true));
        assertEquals(alert, ShadowDialog.getLatestDialog());
    }
}
