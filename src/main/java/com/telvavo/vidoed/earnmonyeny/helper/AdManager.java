/*
 * Static helpers shared across the app's screens: network checks, keyboard and font handling,
 * dialogs and toasts, a daily ad-click limit, and loading banner, interstitial and native ads.
 * fetchRemoteConfig listens on two Firebase Realtime Database nodes and copies their values into
 * AppPreferences, and the ad loaders read their ad unit ids back from AppPreferences. Shared state
 * sits in static fields: the current interstitial and its failure flag, the single progress
 * dialog, and the limit flag. resetDailyLimit and updateLimitReached keep that flag in step with
 * the stored click counter.
 */
package com.telvavo.vidoed.earnmonyeny.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AdManager {

    /**
     * Replaced by a new instance on every loadInterstitial call, so showInterstitial always acts
     * on the most recently requested ad.
     */
    public static InterstitialAd interstitialAd;
    /**
     * The one progress dialog for the whole app; each show call replaces it, so a single
     * dismissProgressDialog closes whichever was shown last.
     */
    public static Dialog progressDialog;
    /**
     * True once the stored click count reaches the stored maximum; written by resetDailyLimit and
     * updateLimitReached.
     */
    public static volatile Boolean limitReached=false;
    public static String offerType = "",appId="YOUR_APP_ID";
    public static volatile Boolean adLoading =false;
    /**
     * Set by the interstitial listener when a load fails, and cleared by showInterstitial when it
     * starts a new load.
     */
    public static Boolean interstitialFailed =false;
    /**
     * Holds the app id stored before fetchRemoteConfig's latest update, so a change can be
     * detected.
     */
    public static String previousAppId="";

    /**
     * Builds a new Typeface from the bundled asset on every call rather than caching one.
     */
    public static Typeface getAppFont() {
        return Typeface.createFromAsset(Appcontroller.getInstance().getAssets(),
                "font/CarterOne.ttf");
    }

    /**
     * Reports true only when the mobile or Wi-Fi network is connected or connecting. Other network
     * types are not checked, and a null activity returns false without a dialog.
     */
    public static boolean isNetworkAvailable(Activity activity, boolean showDialog) {
        boolean flag = false;

        if (activity != null) {

            ConnectivityManager connManager = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connManager != null) {
                NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                boolean isMobileAvailable = (mobileInfo != null) ? mobileInfo.isAvailable() : false;
                boolean isWifiAvailable = (wifiInfo != null) ? wifiInfo.isAvailable() : false;

                boolean isMobileConnect = false;
                boolean isWifiConnect = false;

                // When neither network is available, both connect flags stay false and their
                // connection state is not read.
                if (!(isWifiAvailable || isMobileAvailable)) {

                    isMobileConnect = false;
                    isWifiConnect = false;

                } else {
                    isMobileConnect = (mobileInfo != null) ? mobileInfo.isConnectedOrConnecting() : false;
                    isWifiConnect = (wifiInfo != null) ? wifiInfo.isConnectedOrConnecting() : false;
                }

                if ((isMobileConnect || isWifiConnect)) {
                    flag = true;
                }

            }

            // The "no internet" alert appears only when the caller asks for it and the check
            // failed.
            if (!flag && showDialog && activity instanceof Activity) {

                showAlertDialog(activity, activity.getString(R.string.app_name),
                        activity.getString(R.string.nointernetavailable));

            }
        }

        return flag;
    }

    /**
     * Requests one native ad using the unit id that fetchRemoteConfig stored. On success it
     * replaces everything in nativeAdLayout with the filled ad view; on failure the layout keeps
     * its current content.
     */
    public static void loadNativeAd(final Activity activity, final LinearLayout nativeAdLayout) {

        AdLoader.Builder builder =new AdLoader.Builder(activity,AppPreferences.getAdn());
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated with a null parent because the view is added to nativeAdLayout only
                // after its assets are bound.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateNativeAdView(unifiedNativeAd, adView);
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build().loadAd( new AdRequest.Builder().build());
    }

    /**
     * Needs a view attached to a window, since its window token identifies which input to close.
     */
    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Compares today's yyyyMMdd key with the stored one; on a new day it stores the new key,
     * zeroes the click counter and clears limitReached. Repeated calls on the same day change
     * nothing.
     */
    public static void resetDailyLimit(){

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = dateFormat.format(new Date());
        if(!date.equals(AppPreferences.getDate())){
            AppPreferences.setDate(date);
            AppPreferences.setCClick(0);
            limitReached =false;

        }

    }

    /**
     * For example, with a stored count of 5 and a maximum of 5 the flag becomes true, and with a
     * count of 4 it becomes false. A maximum of 0 makes it true at any count.
     */
    public static void updateLimitReached(){
        if (AppPreferences.getCClick()>= AppPreferences.getMaxAdClick()){
            limitReached =true;

        }else {
            limitReached =false;

        }

    }

    /**
     * Binds each asset view in the inflated layout, fills it from the ad, then registers the ad.
     * Missing body, call-to-action, rating and advertiser views turn INVISIBLE and keep their
     * space, while a missing icon turns GONE and collapses its space.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The remaining assets may be missing, so each is checked before display.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Expects adLayout to be a LinearLayout; any exception, including a failed cast, is caught and
     * printed, and nothing else happens. The banner uses the unit id stored by fetchRemoteConfig.
     */
    public static void loadBannerAd(View adLayout, Context context) {

        try {
            String adUnitId = AppPreferences.getAdb();

            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(adUnitId);
            ((LinearLayout) adLayout).removeAllViews();
            ((LinearLayout) adLayout).addView(adView);
            // The test device id marks requests from that one device as test traffic.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();

            if (adView.getAdSize() == null && adView.getAdUnitId() == null)
                return;

            adView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the last load failed, it first starts a fresh load. It then shows the current ad only if
     * it has finished loading, and requests the next ad right after showing, so one is being
     * prepared for the following call.
     */
    public static void showInterstitial() {

        try {
            if(interstitialFailed){
                interstitialFailed =false;
                loadInterstitial();
            }

            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
                loadInterstitial();
            }

        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a new interstitial on the application context, so it does not hold on to any
     * activity. It uses the unit id stored by fetchRemoteConfig.
     */
    public static void loadInterstitial() {

        try {
            interstitialAd = new InterstitialAd(Appcontroller.getInstance());
            String adUnitId = AppPreferences.getAdf();

            interstitialAd.setAdUnitId(adUnitId);
            AdRequest adRequest = new  AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // Read by the next showInterstitial call, which retries the load.
                    interstitialFailed =true;
                    super.onAdFailedToLoad(i);

                }

                @Override
                public void onAdLeftApplication() {

                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();


                }

                @Override
                public void onAdLoaded() {
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the bundled font on every text-bearing child and walks into nested groups. EditText and
     * Button extend TextView, so the first test covers them too. Each nested call builds its own
     * Typeface.
     */
    public static void applyFontRecursively(ViewGroup viewGroup) {

        Typeface typeface = Typeface.createFromAsset(Appcontroller.getInstance().getAssets(),
                "font/CarterOne.ttf");

        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView
                    || child instanceof EditText
                    || child instanceof Button) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                applyFontRecursively((ViewGroup) child);
            }
        }
    }

    /**
     * The timestamp must be a decimal count of milliseconds since the epoch; for example "0" gives
     * the epoch in the device's time zone in the requested pattern. Non-numeric input throws
     * NumberFormatException.
     */
    public static String formatTimestamp( String timestamp,String format) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timestamp));
        return dateFormatter.format(calendar.getTime());
    }

    /**
     * Adds persistent listeners, so every later change to either node runs the handlers again.
     * Each call adds another pair of listeners.
     */
    public static void fetchRemoteConfig() {
        FirebaseDatabase mDatabase ;
        mDatabase = FirebaseDatabase.getInstance();
        mDatabase.getReference("Value").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                System.out.println(dataSnapshot.getValue());
                // A key missing from the snapshot leaves its value empty, and that empty string is
                // then stored, replacing the earlier value.
                String app_id="", banner="", full="", native1="", sec="";
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    if(postSnapshot.getKey().equals("app_id")){
                        app_id = postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("banner")){
                        banner=postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("full")){
                        full=postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("native")){
                        native1=postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("sec")){
                        sec=postSnapshot.getValue().toString();
                    }
                }

                try {

                    // Read before setAppId below overwrites the stored id, so the comparison
                    // further down sees the old and new values.
                    previousAppId = AppPreferences.getAppId();

                    AppPreferences.setAppId(app_id);
                    AppPreferences.setAdb(banner);
                    AppPreferences.setAdf(full);
                    AppPreferences.setAdn(native1);
                    AppPreferences.setSec(sec);

                    // Re-initialise the ads SDK only when the app id has changed.
                    if(!previousAppId.equals(AppPreferences.getAppId()))
                    MobileAds.initialize(Appcontroller.getInstance(),AppPreferences.getAppId());

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Stores the server endpoints and related values under the same rule: only the named keys
        // are read, other keys are ignored, and missing keys are stored as empty strings.
        mDatabase.getReference("API").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                System.out.println(dataSnapshot.getValue());
                String url="", auth="",register="",redeemArray="",withdrawalCoin="",withdrawalArray="",homeData="",watchVideo="";
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    if(postSnapshot.getKey().equals("url")){
                        url = postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("auth")){
                        auth=postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("register")){
                        register=postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("RedeemArray")){
                        redeemArray=postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("WithdrawalCoin")){
                        withdrawalCoin=postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("withdrawalArray")){
                        withdrawalArray=postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("HomeData")){
                        homeData=postSnapshot.getValue().toString();
                    }else if (postSnapshot.getKey().equals("WatchVideo")){
                        watchVideo=postSnapshot.getValue().toString();
                    }
                }

                try {
                    AppPreferences.setUrl(url);
                    AppPreferences.setAuth(auth);
                    AppPreferences.setRegister(register);
                    AppPreferences.setRedeemArray(redeemArray);
                    AppPreferences.setWithdrawalCoin(withdrawalCoin);
                    AppPreferences.setWithdrawalArray(withdrawalArray);
                    AppPreferences.setHomeData(homeData);
                    AppPreferences.setWatchVideo(watchVideo);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Built as non-cancelable, so only the "ok" button closes it, through the dialog's default
     * dismiss on click.
     */
    public static void showAlertDialog(Activity activity, String title, String message) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setMessage(message).setCancelable(false);
        alertBuilder.setTitle(title);
        alertBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    /**
     * Closes any progress dialog still showing before making a new one. It is non-cancelable, so
     * it stays up until dismissProgressDialog is called.
     */
    public static void showProgressDialog(Context activity) {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                dismissProgressDialog();
        }

        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.custom_progressbar);

        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Works the same as showProgressDialog but uses the video progress layout, and shares the same
     * static field.
     */
    public static void showVideoProgressDialog(Context activity) {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                dismissProgressDialog();
        }
        // show dialog

        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.custom_progressbarvideo);

        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Must follow a show call, because it reads progressDialog without a null check.
     */
    public static void dismissProgressDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Uses the application context, so it can be called without an activity. The Handler is bound
     * to the calling thread's Looper, so this must run on a thread that has one, such as the main
     * thread.
     */
    public static void showToast(String msg) {
        Appcontroller app = Appcontroller.getInstance();

        LayoutInflater inflater = LayoutInflater.from(app);
        View toastLayout = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView tv_ToastMsg = (TextView) toastLayout.findViewById(R.id.tv_ToastMsg);
        tv_ToastMsg.setText(msg);
        final Toast toast = new Toast(app);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toast.show();
        // Cancels the toast after 1000 ms, so it is visible for about a second even though its
        // duration is set to long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 1000);
    }


}
