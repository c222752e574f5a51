/*
 * Shows the user's referral code, coin balance and three invite texts read from AppPreferences,
 * and lets the user share a store link, copy the code, or reach WalletActivity after an ad.
 * Tapping the payout text opens a dialog. Its OK button shows the preloaded rewarded video at
 * once; otherwise it starts a 7 s wait in which a late onRewardedVideoAdLoaded shows the video,
 * and the timer otherwise falls back to showInterstitialAd. The dialog handler, the timer runnable
 * and both ad listeners share the boolean flags that decide whether an ad is still wanted and may
 * be shown.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

/**
 * Acts as the click listener for its own views and as the rewarded-video listener, so every
 * callback below reads and writes the same fields.
 */
public class InviteFrndActivity extends AppCompatActivity implements View.OnClickListener, com.google.android.gms.ads.reward.RewardedVideoAdListener {

    TextView invite1TextView,invite2TextView,invite3TextView,payoutTextView,referCodeTextView,coinTextView,coinTotalTextView;
    ImageView shareMoreButton,shareWhatsappButton,shareFacebookButton,shareInstagramButton;
    MenuItem shareMenuItem;
    /**
     * Made in initViews, which registers this activity as its listener.
     */
    public com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd;
    ImageView backButton,copyReferralButton;
    LinearLayout actionBarLayout,bannerLayout,nativeAdLayout,mainLayout;
    ClipboardManager clipboardManager;
    ClipData clipData;
    Dialog messageDialog;
    /**
     * Set in onRewarded (the whole video watched) and cleared in onRewardedVideoAdClosed. WalletActivity is opened from
     * onRewardedVideoAdClosed only when onRewarded came first, and
     * only once per flag.
     */
    Boolean rewardWalletPending=false;
    /**
     * Both stay null until the first OK tap that finds no loaded video and no wait pending. They
     * are assigned together, so a non-null adHandler always has a runnable to remove.
     */
    Handler adHandler;
    Runnable adRunnable;
    /**
     * adWaitingForLoad is true from an OK tap until the first ad is shown or the fallback fails. canRequestAd stops a
     * second 7 s timer while one is pending. canShowReward allows at most one ad per OK tap.
     */
    Boolean adWaitingForLoad=false,canRequestAd = true,canShowReward = true;
    /**
     * Each fallback puts a new instance here, and its listener reads this field, so the listener
     * always acts on the latest interstitial.
     */
    InterstitialAd interstitialAd;
    View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews looks up its views.
        setContentView(R.layout.fragment_invite_earn);
        // The layout brings its own bar, actionBarLayout, which initViews makes visible, so the
        // system bar is hidden.
        getSupportActionBar().hide();
        initViews();
        // Must follow initViews, because rewardedVideoAd stays null until initViews assigns it.
        loadRewardedAd();
        // bannerLayout and nativeAdLayout are the containers found in initViews, so these calls
        // also depend on it running first.
        AdManager.loadBannerAd(bannerLayout, this);
        AdManager.showInterstitial();
        AdManager.loadNativeAd(this, nativeAdLayout);
    }

    @Override
    protected void onDestroy() {
        // A pending 7 s timer would load an interstitial for the closed screen and open the wallet from it.
        if (adHandler != null) {
            adHandler.removeCallbacks(adRunnable);
        }
        super.onDestroy();
    }

    private void loadRewardedAd() {
        // Also called again from onRewardedVideoAdClosed and onRewardedVideoAdFailedToLoad, so a new video is requested after each close or
        // failure.
        rewardedVideoAd.loadAd(AppPreferences.getVideo(),new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    private void initViews() {
        clipboardManager=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The listener is set before the first loadAd, so the callbacks of the preload from
        // onCreate already reach this activity.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        shareWhatsappButton = (ImageView) findViewById(R.id.share_wp);
        shareFacebookButton = (ImageView) findViewById(R.id.share_fb);
        shareInstagramButton = (ImageView) findViewById(R.id.share_insta);
        shareMoreButton = (ImageView) findViewById(R.id.share_more);
        coinTextView = (TextView) findViewById(R.id.tv_coin);
        backButton = (ImageView) findViewById(R.id.iv_back);
        coinTotalTextView = (TextView) findViewById(R.id.tv_coin1);
        payoutTextView = (TextView) findViewById(R.id.tv_payout);
        invite1TextView = (TextView) findViewById(R.id.tv_invite1);
        invite2TextView = (TextView) findViewById(R.id.tv_invite2);
        invite3TextView = (TextView) findViewById(R.id.tv_invite3);
        referCodeTextView = (TextView) findViewById(R.id.tv_refercode);
        copyReferralButton = (ImageView) findViewById(R.id.iv_copyreferral);
        actionBarLayout = (LinearLayout) findViewById(R.id.ll_actionbar);
        bannerLayout = (LinearLayout) findViewById(R.id.banner);
        nativeAdLayout = (LinearLayout) findViewById(R.id.llnative);
        mainLayout = (LinearLayout) findViewById(R.id.llytMain);
        // The visible text carries the "Refer Code :- " prefix. The copy button copies the code
        // alone.
        referCodeTextView.setText("Refer Code :- "+AppPreferences.getReferCode());
        AdManager.applyFontRecursively(mainLayout);
        // Both coin labels show the same stored balance. For example, a balance of 250 becomes
        // "250 Coin".
        coinTotalTextView.setText(AppPreferences.getBalance()+" Coin");
        actionBarLayout.setVisibility(View.VISIBLE);
        coinTextView.setText(AppPreferences.getBalance()+" Coin");
        invite1TextView.setText(AppPreferences.getInvite1());
        invite2TextView.setText(AppPreferences.getInvite2());
        invite3TextView.setText(AppPreferences.getInvite3());
        // onClick tells these views apart by comparing references with these fields, so a view
        // added here needs a matching branch there.
        shareFacebookButton.setOnClickListener(this);
        shareWhatsappButton.setOnClickListener(this);
        shareInstagramButton.setOnClickListener(this);
        shareMoreButton.setOnClickListener(this);
        payoutTextView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        copyReferralButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == shareFacebookButton) {
            try {
                String adtext1 = "";
                // The share message is stored as HTML and turned into plain text. API 24 and later
                // take the mode flag; older versions only have the one-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    adtext1 = Html.fromHtml(AppPreferences.getShareMsg(), Html.FROM_HTML_MODE_COMPACT).toString();
                } else {
                    adtext1 = Html.fromHtml(AppPreferences.getShareMsg()).toString();
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Limits the share to the single app with this package. Any exception from
                // building or starting the intent lands in the catch below and shows the install
                // hint.
                intent.setPackage("com.facebook.katana");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The text is the converted message, a new line, "Url :- " and the store listing
                // link built from this app's own package name.
                intent.putExtra(Intent.EXTRA_TEXT, adtext1 + "\nUrl :- https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share App Link"));

            } catch (Exception e) {
                AdManager.showToast("Install facebook first");
                e.printStackTrace();
            }
        } else if (view == shareWhatsappButton) {
            try {
                String adtext1 = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    adtext1 = Html.fromHtml(AppPreferences.getShareMsg(), Html.FROM_HTML_MODE_COMPACT).toString();
                } else {
                    adtext1 = Html.fromHtml(AppPreferences.getShareMsg()).toString();
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, adtext1 + "\nUrl :- https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share App Link"));

            } catch (Exception e) {
                AdManager.showToast("Install whatsapp first");
                e.printStackTrace();
            }
        } else if (view == shareInstagramButton) {
            try {
                String adtext1 = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    adtext1 = Html.fromHtml(AppPreferences.getShareMsg(), Html.FROM_HTML_MODE_COMPACT).toString();
                } else {
                    adtext1 = Html.fromHtml(AppPreferences.getShareMsg()).toString();
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("com.instagram.android");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, adtext1 + "\nUrl :- https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share App Link"));

            } catch (Exception e) {
                AdManager.showToast("Install Instagram first");
                e.printStackTrace();
            }
        }
        else if (view == shareMoreButton) {
            String adtext = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                adtext = Html.fromHtml(AppPreferences.getShareMsg(), Html.FROM_HTML_MODE_COMPACT).toString();
            } else {
                adtext = Html.fromHtml(AppPreferences.getShareMsg()).toString();
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, adtext + "\nUrl :- https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Share App Link"));
        }
        else if(view==payoutTextView){
            // The dialog only explains; the ad sequence starts from its OK button.
            showMessageDialog("Watch full video to open this menu.");
        }
        else if(view==backButton){
            finish();
        }
        else if(view==copyReferralButton){
            // Copies the code alone, without the label's prefix.
            clipData= ClipData.newPlainText("text",AppPreferences.getReferCode());
            // Replaces whatever the clipboard held before.
            clipboardManager.setPrimaryClip(clipData);
            AdManager.showToast("Referral Code Copied");
        }

    }

    /**
     * Builds a new Dialog on each call and keeps it in messageDialog, which both buttons dismiss.
     */
    private void showMessageDialog(String message) {
        messageDialog=new Dialog(this);
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(R.layout.dialouge_layout);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Dialog.setCanceledOnTouchOutside(true) also turns cancelable back on, so the back key
        // and an outside tap both close the dialog without starting an ad.
        messageDialog.setCanceledOnTouchOutside(true);
        LinearLayout mainlayout=(LinearLayout) messageDialog.findViewById(R.id.llytMain);
        LinearLayout dialouge=(LinearLayout) messageDialog.findViewById(R.id.lldialouge);
        dialouge.setVisibility(View.VISIBLE);
        TextView messageTextView=(TextView) messageDialog.findViewById(R.id.tv_msg);
        TextView okButton=(TextView)messageDialog.findViewById(R.id.tv_ok);
        TextView cancelTextView=(TextView)messageDialog.findViewById(R.id.tv_cancel);
        messageTextView.setText(message);
        AdManager.applyFontRecursively(mainlayout);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every tap, so each tap may show one more ad once one is ready.
                canShowReward=true;
                // The progress indicator stays up until onRewardedVideoAdLoaded, an interstitial callback or an error
                // hides it.
                AdManager.showProgressDialog(InviteFrndActivity.this);
                // A video preloaded since onCreate or since the last close is shown at once, with
                // no timer.
                if (rewardedVideoAd.isLoaded()) {
                    AdManager.dismissProgressDialog();
                    rewardedVideoAd.show();
                }
                else {

                    // While a wait is already running, a further tap only shows the progress
                    // indicator and dismisses the dialog; the pending wait serves it.
                    if (canRequestAd) {
                        // fall back to an interstitial if the rewarded video is still not ready
                        adWaitingForLoad = true;
                        canRequestAd = false;
                        // The Handler is made on the thread running this click handler, the main
                        // thread, so the runnable later runs there too.
                        adHandler = new Handler();
                        adRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (adWaitingForLoad) {
                                    showInterstitialAd();
                                }
                            }
                        };
                        // The rewarded video gets 7000 ms (7 s) to arrive through onRewardedVideoAdLoaded, which
                        // cancels this runnable. After that, the interstitial is tried if the user
                        // is still waiting.
                        adHandler.postDelayed(adRunnable, 7000);
                    }
                }
                // Runs on every path, so the dialog closes whether an ad was shown, a wait
                // started, or a wait was already pending.
                messageDialog.dismiss();
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageDialog.dismiss();
            }
        });

        messageDialog.show();
    }

    private void showInterstitialAd() {
        try{
            // Each fallback builds and loads a fresh interstitial, using the unit id from
            // AppPreferences.getAdf().
            interstitialAd = new InterstitialAd(Appcontroller.getContext());
            String adf=AppPreferences.getAdf();
            interstitialAd.setAdUnitId(adf);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    // If the rewarded video arrived first, onRewardedVideoAdLoaded has already
                    // cleared adWaitingForLoad and shown it, so this late interstitial stays
                    // hidden. For example, the timer fires at 7 s, the video loads and shows at 8
                    // s, and the interstitial loads at 9 s and is skipped.
                    if (interstitialAd.isLoaded() && adWaitingForLoad) {
                        adWaitingForLoad = false;
                        canRequestAd = true;
                        // canShowReward is already false if a rewarded video was shown for this
                        // tap.
                        if(canShowReward) {
                            interstitialAd.show();
                            canShowReward=false;
                        }
                        AdManager.dismissProgressDialog();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Ends the wait and hides the progress, so the next OK tap can start a new
                    // wait and no video is shown later unasked.
                    adWaitingForLoad = false;
                    canRequestAd = true;
                    AdManager.dismissProgressDialog();
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                }

                @Override
                public void onAdClosed() {
                    // On the interstitial path WalletActivity opens from this callback. The
                    // rewarded path instead waits for onRewarded and then onRewardedVideoAdClosed.
                    Intent intent=new Intent(InviteFrndActivity.this,WalletActivity.class);
                    // Opens whenever this interstitial closes, whether or not it was watched to
                    // the end.
                    startActivity(intent);
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        }catch (Exception e){
            // Hides the progress indicator when creating or loading the interstitial throws.
            AdManager.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    // Shows the rewarded video if the user is still waiting for it
    @Override
    public void onRewardedVideoAdLoaded() {
        // A load with nobody waiting, such as the preload from onCreate, is only kept; the next OK
        // tap finds it through isLoaded().
        if (adWaitingForLoad) {
            // Cleared even when rewardedVideoAd.isLoaded() is false, so a pending timer still fires but
            // its runnable does nothing.
            adWaitingForLoad = false;
            canRequestAd = true;
            if (rewardedVideoAd.isLoaded()) {
                AdManager.dismissProgressDialog();
                // adHandler is non-null here because adWaitingForLoad only turns true on the path
                // that creates it.
                adHandler.removeCallbacks(adRunnable);
                if(canShowReward){
                    rewardedVideoAd.show();
                    canShowReward=false;
                }

            }
        }
    }

    /**
     * No-op; the screen reacts only to load, reward, close and load-failure callbacks.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
    }

    // Reloads the rewarded video and opens the wallet once a fully watched video is closed
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
        if(rewardWalletPending){
            rewardWalletPending=false;
            Intent intent=new Intent(InviteFrndActivity.this,WalletActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
        // The whole video was watched: records that the wallet should open when onRewardedVideoAdClosed arrives.
        rewardWalletPending=true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
