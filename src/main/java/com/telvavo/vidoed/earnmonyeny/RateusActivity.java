/*
 * Presents the rate-us layout as a standalone activity with its own back button, banner, native ad
 * and an interstitial on entry. The Play Store link stores a start time in AppPreferences;
 * onResume measures how long the user was away and, past 20 seconds, asks the API for the rate-us
 * reward and updates both coin labels from the reply. The payout text runs the same gated ad flow
 * as MainActivity's wallet row: a cached rewarded video, or else a 7-second fallback to an
 * interstitial, coordinated by adPending, canLoadAd and canShowAd, with WalletActivity opened
 * after a reward or an interstitial close.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.telvavo.vidoed.earnmonyeny.model.ApiStatusResponse;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import retrofit2.Response;

import java.util.Calendar;

public class RateusActivity extends AppCompatActivity implements com.google.android.gms.ads.reward.RewardedVideoAdListener, View.OnClickListener {

    public com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd;
    MenuItem menuItem;
    LinearLayout actionBarLayout, mainLayout, nativeAdLayout;
    LinearLayout bannerLayout;
    ImageView backButton;
    TextView googlePlayText, coinText, rate1Text, rate2Text, rate3Text, payoutText, coinText1;
    Dialog dialog;
    Runnable adTimeoutTask;
    Handler handler;
    InterstitialAd interstitialAd;
    /**
     * adPending marks an open ad wait; marketReturnPending tells onResume to time the store visit;
     * walletPending is set by onRewarded and consumed on close.
     */
    Boolean walletPending = false, adPending = false,canLoadAd = true,marketReturnPending = false,canShowAd=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rate_review);

        // The system action bar is hidden because the layout's own ll_actionbar, made visible in
        // initViews, replaces it.
        getSupportActionBar().hide();

        initViews();
        loadRewardedAd();
        AdManager.loadBannerAd(bannerLayout,RateusActivity.this);
        AdManager.showInterstitial();
        AdManager.loadNativeAd(RateusActivity.this, nativeAdLayout);

    }
    private void loadRewardedAd(){

        rewardedVideoAd.loadAd(AppPreferences.getVideo(),new com.google.android.gms.ads.AdRequest.Builder().build());
    }
    private void initViews() {

        rewardedVideoAd= MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        googlePlayText = findViewById(R.id.tv_google_play);
        coinText = findViewById(R.id.tv_coin);
        coinText1 = findViewById(R.id.tv_coin1);
        payoutText = findViewById(R.id.tv_payout);
        rate1Text = findViewById(R.id.tv_rate1);
        rate2Text = findViewById(R.id.tv_rate2);
        rate3Text = findViewById(R.id.tv_rate3);
        actionBarLayout = findViewById(R.id.ll_actionbar);
        backButton = findViewById(R.id.iv_back);
        bannerLayout = findViewById(R.id.banner);
        nativeAdLayout = findViewById(R.id.llnative);
        mainLayout = findViewById(R.id.llytMain);
        coinText.setText(AppPreferences.getBalance() + " Coin");
        coinText1.setText(AppPreferences.getBalance() + " Coin");
        rate1Text.setText(AppPreferences.getRateUs1());
        rate2Text.setText(AppPreferences.getRateUs2());
        rate3Text.setText(AppPreferences.getRateUs3());
        // All clickable views share this activity as listener; onClick tells them apart by
        // reference.
        payoutText.setOnClickListener(this);
        actionBarLayout.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        googlePlayText.setOnClickListener(this);
        AdManager.applyFontRecursively(mainLayout);

    }

    @Override public void onClick(View view) {
     if (view == backButton) {
            this.finish();
        } else if (view == payoutText) {
            showMessageDialog("Watch full video to open this menu.");
        }  else if(view == googlePlayText)
        {
            // The market scheme targets the Play Store app; the catch below falls back to the
            // store's web page.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store out of the back stack once left; MULTIPLE_TASK with
            // NEW_DOCUMENT opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                // Set before launching, so the return is timed; if the browser fallback runs
                // instead, the flag and timer stay set and that visit is timed the same way.
                marketReturnPending=true;
                AppPreferences.setTimer(Calendar.getInstance().getTimeInMillis());
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
}

    /**
     * Unlike MainActivity's version, OK here always starts the ad flow; there is no exit-message
     * branch.
     */
    private void showMessageDialog(final String message) {
        dialog = new Dialog(RateusActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialouge_layout);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);

        //setup the views
        LinearLayout llytMain = dialog.findViewById(R.id.llytMain);
        LinearLayout lldialouge = dialog.findViewById(R.id.lldialouge);
        lldialouge.setVisibility(View.VISIBLE);
        TextView txtMessage, tvOk, tvCancel;
        txtMessage = dialog.findViewById(R.id.tv_msg);
        tvOk = dialog.findViewById(R.id.tv_ok);
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        txtMessage.setText(message);


        AdManager.applyFontRecursively(llytMain);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                { canShowAd = true;
                    AdManager.showProgressDialog(RateusActivity.this);
                    if( rewardedVideoAd.isLoaded()) {
                        AdManager.dismissProgressDialog();
                        rewardedVideoAd.show();
                    } else {

                        // As in MainActivity, only the first tap of a wait arms the 7000 ms
                        // fallback that requests an interstitial if adPending is still true.
                        if(canLoadAd){
                            adPending =true;
                            canLoadAd=false;
                            handler = new Handler();
                            adTimeoutTask = new Runnable() {
                                @Override public void run() {
                                    if (adPending) loadInterstitialAd(); }};

                            handler.postDelayed(adTimeoutTask, 7000);
                        }
                    }

                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void loadInterstitialAd() {
        try {
            interstitialAd = new InterstitialAd(Appcontroller.getContext());

            String adf = AppPreferences.getAdf();
            interstitialAd.setAdUnitId(adf);

            com.google.android.gms.ads.AdRequest interstitialAdRequest =
                    new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialAdRequest);

            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {

                    // Shown only while the wait is open; if the rewarded ad already cleared
                    // adPending, this one stays unused.
                    if (interstitialAd.isLoaded() && adPending) {

                        adPending=false;
                        canLoadAd=true;
                        if(canShowAd){ interstitialAd.show();
                            canShowAd=false; }

                        AdManager.dismissProgressDialog();}
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // ends the wait, so the next OK tap can start a new one
                    adPending=false;
                    canLoadAd=true;
                    AdManager.dismissProgressDialog();
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    // Opens the wallet on close without any reward check.
                    Intent i = new Intent(RateusActivity.this, WalletActivity.class);
                    startActivity(i);
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception ex) {
            AdManager.dismissProgressDialog();
            ex.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

        // Without a pending wait the loaded ad is only cached for the next OK tap.
        if(adPending){
            adPending=false;
            canLoadAd=true;

            if(rewardedVideoAd.isLoaded()){
                AdManager.dismissProgressDialog();

                // Cancels the fallback so no interstitial is requested once the rewarded ad is
                // ready.
                handler.removeCallbacks(adTimeoutTask);
                if(canShowAd){ rewardedVideoAd.show();
                    canShowAd=false; }
            }

        }

    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem reward) {
        walletPending = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Preloads the next ad before deciding whether to open the wallet.
        loadRewardedAd();
        if(walletPending){
            walletPending = false;
            Intent i = new Intent(RateusActivity.this, WalletActivity.class);
            startActivity(i);}
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadRewardedAd();
    }


    @Override
    public void onRewardedVideoStarted() {
    }

@Override
    protected void onResume() {
        // Example: store opened at T and back at T+25000 ms gives 25 s, so the reward is fetched;
        // back at T+20999 ms truncates to 20 s and nothing happens. The flag and timer are cleared
        // either way, so one visit is counted once.
        if (marketReturnPending) {
            long startTime = AppPreferences.getTimer();
            long milliseconds = Calendar.getInstance().getTimeInMillis() - startTime;
            long seconds = milliseconds/1000L ;
            AppPreferences.setTimer(0);
            marketReturnPending = false;
            // reward only when the user stayed in the store for more than 20 seconds
            if(seconds>20) {
                fetchCoinBalance();
            }
        }
     super.onResume();
    }

    @Override
    protected void onDestroy() {
        // a pending fallback timer would open the wallet from the closed screen
        if (handler != null) handler.removeCallbacks(adTimeoutTask);
        super.onDestroy();
    }

    /**
     * Sends AppPreferences.getRateUs() and the user id to getApiStatus asynchronously; the
     * progress dialog covers the call and is dismissed on both outcomes.
     */
    private void fetchCoinBalance(){
        AdManager.showProgressDialog(RateusActivity.this);
        Appcontroller.getInstance().getApiService().getApiStatus(AppPreferences.getRateUs(), AppPreferences.getUId()).enqueue(new retrofit2.Callback<ApiStatusResponse>() {
            @Override public void onResponse(retrofit2.Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {
                AdManager.dismissProgressDialog();

                // The status must be the string "true"; any other status or an HTTP error leaves
                // the balance unchanged and shows nothing.
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {

                    AdManager.showToast(response.body().getMessage());
                    // The server's balance replaces the stored one rather than being added to it,
                    // and both labels are redrawn from the stored value.
                    AppPreferences.setBalance(response.body().getBalance());
                    coinText.setText(AppPreferences.getBalance() + " Coin");
                    coinText1.setText(AppPreferences.getBalance() + " Coin");}

            }

            @Override
            public void onFailure(retrofit2.Call<ApiStatusResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                // A network or parse failure shows the throwable's message as a toast.
                AdManager.showToast(t.getMessage());
            } });}
}
