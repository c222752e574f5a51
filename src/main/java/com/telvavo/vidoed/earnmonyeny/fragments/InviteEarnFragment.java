/*
 * Shows the user's referral code, coin balance and three invite texts read from AppPreferences,
 * and lets the user share a promotional message, copy the code, or tap the payout label to reach
 * the wallet through a video. Each share tap builds a plain-text ACTION_SEND intent from the
 * stored share message plus a store link, then opens a chooser. The payout tap opens a confirm
 * dialog, and its OK tap either shows a cached rewarded video or starts a wait. Three flags hold
 * the wait's state: awaitingAdReward, adReadyToLoad and showAdOnDismiss. The OK tap sets them, and
 * whichever comes first clears them: the rewarded-video load or a fallback interstitial loaded
 * after 7 seconds. The wallet opens after a rewarded video that granted its reward closes, or
 * after the fallback interstitial closes.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.WalletActivity;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

/**
 * Invite and earn fragment
 */
public class InviteEarnFragment extends Fragment implements View.OnClickListener, RewardedVideoAdListener {
    TextView payoutText, referCodeText;
    LinearLayout  mainLayout,nativeAdContainer;
    ImageView whatsappButton, facebookButton, instagramButton, moreButton;
    TextView invite1Text, invite2Text, invite3Text, coinText;
    /**
     * Reassigned on every payout tap; the OK and cancel listeners dismiss whichever dialog this
     * field holds at the moment they are tapped.
     */
    Dialog dialog;
    ImageView copyReferralButton;
    ClipboardManager clipboardManager;
    ClipData clipData;
    /**
     * Set by onRewarded() and consumed in onRewardedVideoAdClosed(), so a video closed before its
     * reward leaves it false and the wallet does not open.
     */
    Boolean walletPending = false;
    View rootView;

    /**
     * Replaced on every initViews with a new instance whose listener is this fragment, so
     * callbacks always reach the latest view.
     */
    public RewardedVideoAd rewardedAd;
    InterstitialAd interstitialAd;
    /**
     * Both handler and rewardTimeoutTask stay null until the first OK tap that has to wait, which
     * is why onDestroy checks handler before removing the task.
     */
    Handler handler;
    Runnable rewardTimeoutTask;
    /**
     * True from an OK tap that found no video ready until onRewardedVideoAdLoaded() or the interstitial's onAdLoaded() handles
     * it. It is only set where handler and rewardTimeoutTask are assigned, so those are non-null
     * whenever this is true.
     */
    Boolean awaitingAdReward = false;
    /**
     * Stops a second timeout from being posted while one wait is running; it is set back to true
     * when the rewarded video loads, the interstitial loads, or the interstitial fails.
     */
    Boolean adReadyToLoad = true;
    /**
     * Set true by each OK tap and cleared after a load callback shows an ad, so one tap shows at
     * most one ad from those callbacks even if both ads finish loading.
     */
    Boolean showAdOnDismiss = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         rootView = inflater.inflate(R.layout.fragment_invite_earn, container, false);
        // initViews must run first: it assigns the rewardedAd that loadRewardedAd uses, so the
        // load would otherwise hit a null field.
        initViews(rootView);
        loadRewardedAd();
        // Shows an interstitial through the shared AdManager each time the view is created; this
        // is separate from the fragment's own interstitialAd fallback.
        AdManager.showInterstitial();
         // Fills nativeAdContainer, so it must run after initViews has assigned that field.
         AdManager.loadNativeAd(getActivity(),nativeAdContainer);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // A pending fallback timeout would reach this fragment after it left its activity.
        if (handler != null) {
            handler.removeCallbacks(rewardTimeoutTask);
        }
        super.onDestroy();
    }

    /**
     * Called again after onRewardedVideoAdClosed() and after a failed load, so a video is normally cached before the
     * next OK tap.
     */
    private void loadRewardedAd() {
        // The ad unit id comes from AppPreferences.getVideo(), and each call sends a fresh
        // request.
        rewardedAd.loadAd(AppPreferences.getVideo(), new AdRequest.Builder().build());
    }

    /**
     * Initialize Views
     *
     * @param rootView root view
     */
    private void initViews(View rootView) {
        // getActivity() is non-null here because this runs from onCreateView while the fragment is
        // attached.
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        rewardedAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        rewardedAd.setRewardedVideoAdListener(this);
        /*share buttons*/
        whatsappButton = (ImageView) rootView.findViewById(R.id.share_wp);
        facebookButton = (ImageView) rootView.findViewById(R.id.share_fb);
        instagramButton = (ImageView) rootView.findViewById(R.id.share_insta);
        moreButton = (ImageView) rootView.findViewById(R.id.share_more);
         payoutText = (TextView) rootView.findViewById(R.id.tv_payout);
        coinText = (TextView) rootView.findViewById(R.id.tv_coin);
        invite1Text = (TextView) rootView.findViewById(R.id.tv_invite1);
        invite2Text = (TextView) rootView.findViewById(R.id.tv_invite2);
        invite3Text = (TextView) rootView.findViewById(R.id.tv_invite3);
        referCodeText = (TextView) rootView.findViewById(R.id.tv_refercode);
        copyReferralButton = (ImageView) rootView.findViewById(R.id.iv_copyreferral);
        nativeAdContainer = (LinearLayout) rootView.findViewById(R.id.llnative);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.llytMain);
        // These values are read only when the view is created, so a balance changed elsewhere
        // appears only after the view is rebuilt.
        referCodeText.setText("Refer Code :- " + AppPreferences.getReferCode());
        coinText.setText(AppPreferences.getBalance() + " Coin");
        invite1Text.setText(AppPreferences.getInvite1());
        invite2Text.setText(AppPreferences.getInvite2());
        invite3Text.setText(AppPreferences.getInvite3());
        // Applied after the texts are filled, across the whole main layout.
        AdManager.applyFontRecursively(mainLayout);

        /*share click events*/
        facebookButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
         payoutText.setOnClickListener(this);
        copyReferralButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The four share branches differ only in the target package. Setting a package on the
        // intent limits resolution to that one app, so the chooser has no target when that app is
        // missing.
        if (v == facebookButton) {
            String facebookText;
            // Html.fromHtml turns the stored message's markup into plain text; API 24 and above
            // take a mode argument, and older releases only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                facebookText = Html.fromHtml(AppPreferences.getShareMsg(), Html.FROM_HTML_MODE_COMPACT).toString();
            } else {
                facebookText = Html.fromHtml(AppPreferences.getShareMsg()).toString();
            }
            Intent facebookIntent = new Intent(Intent.ACTION_SEND);
            facebookIntent.setType("text/plain");
            facebookIntent.setPackage("com.facebook.katana");
            // The chosen app opens as its own document task in recents rather than inside this
            // task.
            facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            facebookIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The text is the plain message, a newline, then "Url :- " followed by the store link
            // built from this app's package name.
            facebookIntent.putExtra(Intent.EXTRA_TEXT, facebookText + "\n" + "Url :- " + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            startActivity(Intent.createChooser(facebookIntent, "Share App Link"));
        } else if (v == whatsappButton) {
            String whatsappText;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                whatsappText = Html.fromHtml(AppPreferences.getShareMsg(), Html.FROM_HTML_MODE_COMPACT).toString();
            } else {
                whatsappText = Html.fromHtml(AppPreferences.getShareMsg()).toString();
            }
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, whatsappText + "\n" + "Url :- " + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            startActivity(Intent.createChooser(whatsappIntent, "Share App Link"));
        } else if (v == instagramButton) {
            String instagramText;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                instagramText = Html.fromHtml(AppPreferences.getShareMsg(), Html.FROM_HTML_MODE_COMPACT).toString();
            } else {
                instagramText = Html.fromHtml(AppPreferences.getShareMsg()).toString();
            }
            Intent instagramIntent = new Intent(Intent.ACTION_SEND);
            instagramIntent.setType("text/plain");
            instagramIntent.setPackage("com.instagram.android");
            instagramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            instagramIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            instagramIntent.putExtra(Intent.EXTRA_TEXT, instagramText + "\n" + "Url :- " + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            startActivity(Intent.createChooser(instagramIntent, "Share App Link"));
        } else if (v == moreButton) {
            String moreText;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                moreText = Html.fromHtml(AppPreferences.getShareMsg(), Html.FROM_HTML_MODE_COMPACT).toString();
            } else {
                moreText = Html.fromHtml(AppPreferences.getShareMsg()).toString();
            }
            Intent moreIntent = new Intent(Intent.ACTION_SEND);
            moreIntent.setType("text/plain");
            moreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            moreIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            moreIntent.putExtra(Intent.EXTRA_TEXT, moreText + "\n" + "Url :- " + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            startActivity(Intent.createChooser(moreIntent, "Share App Link"));
        } else if (v == payoutText) {
            // This tap does not open the wallet itself; the dialog's OK path does so after an ad.
            showMessageDialog("Watch full video to open this menu.");
        } else if (v == copyReferralButton) {
            // Copies the code alone, without the "Refer Code :- " prefix of the label.
            clipData = ClipData.newPlainText("text", AppPreferences.getReferCode());
            clipboardManager.setPrimaryClip(clipData);
            AdManager.showToast("Referral Code Copied");
        }
    }

    /**
     * Display a dialog offering to watch a video
     *
     * @param msg This msg will be shown in Dialog
     */
    private void showMessageDialog(String msg) {

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialouge_layout);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Called after setCancelable(false), this makes the dialog cancelable again, so both an
        // outside touch and the back key close it.
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout mainLayout = (LinearLayout) dialog.findViewById(R.id.llytMain);
        LinearLayout mLayoutDialouge = (LinearLayout) dialog.findViewById(R.id.lldialouge);
        // This section of the shared dialog layout is made visible for this message.
        mLayoutDialouge.setVisibility(View.VISIBLE);

        TextView msgText = (TextView) dialog.findViewById(R.id.tv_msg);
        final TextView okText = (TextView) dialog.findViewById(R.id.tv_ok);
        final TextView cancelText = (TextView) dialog.findViewById(R.id.tv_cancel);
        msgText.setText(msg);

        AdManager.applyFontRecursively(mainLayout);

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap re-arms showing for the callback that ends this tap's wait.
                showAdOnDismiss = true;
                // The progress dialog stays up during the wait. It is dismissed at once below if a
                // video is cached; otherwise the callback that ends the wait dismisses it.
                AdManager.showProgressDialog(getActivity());
                if (rewardedAd.isLoaded()) {
                    AdManager.dismissProgressDialog();
                    rewardedAd.show();
                } else {
                    // If a wait is already running, this tap adds no new timeout and relies on the
                    // pending one, although the progress dialog is still shown.
                    if (adReadyToLoad) {
                        awaitingAdReward = true;
                        adReadyToLoad = false;
                        handler = new Handler();
                        // fall back to an interstitial if the rewarded video is not loaded within 7 seconds
                        rewardTimeoutTask = new Runnable() {
                            public void run() {
                                // Checked when the task fires: a video that loaded in the meantime
                                // has cleared the flag, so no interstitial is requested.
                                if (awaitingAdReward) {
                                    loadInterstitialAd();
                                }
                            }
                        };
                        // 7000 ms. If onRewardedVideoAdLoaded() handles the wait first, it removes this task.
                        handler.postDelayed(rewardTimeoutTask, 7000);
                    }
                }

                // Dismissed in every branch, so the confirm dialog never stays on top of the video
                // or the progress dialog.
                dialog.dismiss();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    private void loadInterstitialAd(){
        try {
            // A new instance is made for each fallback, built with the application context and the
            // ad unit id from AppPreferences.getAdf().
            interstitialAd = new InterstitialAd(Appcontroller.getAppContext());
            String adUnitIdInter = AppPreferences.getAdf();
            interstitialAd.setAdUnitId(adUnitIdInter);
            AdRequest adRequestInter = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequestInter);
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    // The interstitial is shown only while the tap is still pending. If onRewardedVideoAdLoaded()
                    // already took it, this load shows nothing.
                    if (interstitialAd.isLoaded() && awaitingAdReward) {
                        awaitingAdReward = false;
                        adReadyToLoad = true;
                        if (showAdOnDismiss) {
                            interstitialAd.show();
                            showAdOnDismiss = false;
                        }

                        // Dismissed even when showAdOnDismiss was already false and nothing is
                        // shown.
                        AdManager.dismissProgressDialog();
                    }

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Ends the wait and dismisses the progress dialog, so a failed fallback does
                    // not leave the screen blocked and the next OK tap can wait again.
                    awaitingAdReward = false;
                    adReadyToLoad = true;
                    AdManager.dismissProgressDialog();
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    // Opens the wallet whenever the fallback interstitial closes, with no reward
                    // check, unlike the rewarded-video path.
                    Intent intent = new Intent(getActivity(), WalletActivity.class);
                    startActivity(intent);
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

            });
        }
        catch (Exception exception){
            // If creating or requesting the fallback throws, this only removes the progress dialog
            // and logs the trace.
            AdManager.dismissProgressDialog();
            exception.printStackTrace();
        }
    }
    @Override
    public void onRewardedVideoAdLoaded() {
        // Acts only for a pending OK tap. Clearing the flags first makes a later interstitial onAdLoaded()
        // call skip showing.
        if (awaitingAdReward) {
            awaitingAdReward = false;
            adReadyToLoad = true;
            if (rewardedAd.isLoaded()) {
                AdManager.dismissProgressDialog();
                // handler is non-null here because awaitingAdReward was true. Removing the task
                // means no interstitial is requested for this tap.
                handler.removeCallbacks(rewardTimeoutTask);
                if (showAdOnDismiss) {
                    rewardedAd.show();
                    showAdOnDismiss = false;
                }

            }
        }

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The whole video was watched: the wallet opens when onRewardedVideoAdClosed() runs.
        walletPending = true;
    }

    /**
     * Required by RewardedVideoAdListener, with nothing to do on open.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next video first. The wallet opens only if onRewarded() flagged it, and only once,
        // because the flag is cleared.
        loadRewardedAd();
        if(walletPending){
            walletPending = false;
            Intent walletIntent = new Intent(getActivity(), WalletActivity.class);
            startActivity(walletIntent);
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Each failure requests another load at once, so a video stays pending for the next OK
        // tap.
        loadRewardedAd();

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoStarted() {
    }
}
