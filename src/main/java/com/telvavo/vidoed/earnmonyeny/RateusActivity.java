package com.telvavo.vidoed.earnmonyeny;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.e;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.telvavo.vidoed.earnmonyeny.model.ApiStatusResponse;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import d.m;

import java.util.Calendar;

public class RateusActivity extends e implements com.google.android.gms.ads.reward.c_2, View.OnClickListener {

    public static com.google.android.gms.ads.reward.b_2 rewardedVideoAd;
    MenuItem menuItem;
    LinearLayout actionBarLayout, mainLayout, nativeAdLayout;
    LinearLayout bannerLayout;
    ImageView backButton;
    TextView googlePlayText, coinText, rate1Text, rate2Text, rate3Text, payoutText, coinText1;
    Dialog dialog;
    Runnable adTimeoutTask;
    Handler handler;
    h interstitialAd;
    Boolean walletPending = false, adPending = false,canLoadAd = true,marketReturnPending = false,canShowAd=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rate_review);

        l().n();

        initViews();
        loadRewardedAd();
        AdManager.loadBannerAd(bannerLayout,RateusActivity.this);
        AdManager.showInterstitial();
        AdManager.loadNativeAd(RateusActivity.this, nativeAdLayout);

    }
    private void loadRewardedAd(){

        rewardedVideoAd.a(AppPreferences.getVideo(),new com.google.android.gms.ads.c_2.a_2().a());
    }
    private void initViews() {

        rewardedVideoAd= i.b(this);
        rewardedVideoAd.a((com.google.android.gms.ads.reward.c_2) this);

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
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                marketReturnPending=true;
                AppPreferences.setTimer(Calendar.getInstance().getTimeInMillis());
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
}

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
                    if( rewardedVideoAd.a()) {
                        AdManager.dismissProgressDialog();
                        rewardedVideoAd.b();
                    } else {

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
            interstitialAd = new h(Appcontroller.getContext());

            String adf = AppPreferences.getAdf();
            interstitialAd.a(adf);

            com.google.android.gms.ads.c_2 interstitialAdRequest =
                    new com.google.android.gms.ads.c_2.a_2().a();
            interstitialAd.a(interstitialAdRequest);

            interstitialAd.a(new com.google.android.gms.ads.a_2() {
                @Override
                public void a() {

                    if (interstitialAd.c() && adPending) {

                        adPending=false;
                        canLoadAd=true;
                        if(canShowAd){ interstitialAd.f();
                            canShowAd=false; }

                        AdManager.dismissProgressDialog();}
                }

                @Override
                public void a(int i) {
                    AdManager.dismissProgressDialog();
                    super.a(i);
                }

                @Override
                public void d() {
                    super.d();
                }

                @Override
                public void c() {
                    Intent i = new Intent(RateusActivity.this, WalletActivity.class);
                    startActivity(i);
                    super.c();
                }

                @Override
                public void b() {
                    super.b();
                }
            });
        } catch (Exception ex) {
            AdManager.dismissProgressDialog();
            ex.printStackTrace();
        }
    }

    @Override
    public void Q_() {

    }

    @Override
    public void P_() {

        if(adPending){
            adPending=false;
            canLoadAd=true;

            if(rewardedVideoAd.a()){
                AdManager.dismissProgressDialog();

                handler.removeCallbacks(adTimeoutTask);
                if(canShowAd){ rewardedVideoAd.b();
                    canShowAd=false; }
            }

        }

    }

    @Override
    public void a(com.google.android.gms.ads.reward.a_2 reward) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        loadRewardedAd();
        if(walletPending){
            walletPending = false;
            Intent i = new Intent(RateusActivity.this, WalletActivity.class);
            startActivity(i);}
    }

    @Override
    public void e() {

    }

    @Override
    public void c_(int i) {
        loadRewardedAd();
    }


    @Override
    public void R_() {
        walletPending = true;
    }

@Override
    protected void onResume() {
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

    private void fetchCoinBalance(){
        AdManager.showProgressDialog(RateusActivity.this);
        Appcontroller.getInstance().getApiService().rateUs(AppPreferences.getRateUs(), AppPreferences.getUId()).a(new d.d_2<ApiStatusResponse>() {
            @Override public void a(d.b_2<ApiStatusResponse> call, m<ApiStatusResponse> response) {
                AdManager.dismissProgressDialog();

                if (response.e() && response.f().getStatus().equals("true")) {

                    AdManager.showToast(response.f().getMessage());
                    AppPreferences.setBalance(response.f().getBalance());
                    coinText.setText(AppPreferences.getBalance() + " Coin");
                    coinText1.setText(AppPreferences.getBalance() + " Coin");}

            }

            @Override
            public void a(d.b_2<ApiStatusResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                AdManager.showToast(t.getMessage());
            } });}
}
