/*
 * Credits coins after a visit to this app's store page, and puts a menu behind a rewarded video.
 * Tapping the store button saves a timestamp and opens the store listing. When the user comes
 * back, onResume() checks how long they were away and, past 20 seconds, asks the server to credit
 * coins and shows the new balance. The payout button opens a dialog whose OK either shows a
 * preloaded rewarded video or waits for one, with a 7-second timer that falls back to an
 * interstitial. The OK handler, the timer and both ad listeners share the flags adWaiting,
 * canShowAd and rewardAvailable, which decide which ad, if any, a press shows.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.telvavo.vidoed.earnmonyeny.model.ApiStatusResponse;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateReviewFragment extends Fragment implements View.OnClickListener, RewardedVideoAdListener {

    View rootView;
    /**
     * Each initViews call replaces it and registers the current fragment as the listener.
     */
    public RewardedVideoAd adReward;
    TextView googlePlayButton,coinText, rate1Text, rate2Text, rate3Text, payoutButton;
    LinearLayout nativeAdLayout, mainLayout;
    /**
     * onRewarded() (the whole video watched) sets this flag. onRewardedVideoAdClosed() clears it and opens WalletActivity once.
     */
    Boolean pendingWallet = false;
    Dialog dialog;
    /**
     * True while an OK press is waiting for a video. onRewardedVideoAdLoaded() clears it, and so does the interstitial
     * listener, whichever runs first.
     */
    Boolean adWaiting = false;
    /**
     * False while a wait and its 7-second timer are running, so another OK press cannot start a
     * second timer. Either ad-loaded path that ends the wait sets it back to true, and so does an
     * interstitial load failure.
     */
    Boolean canShowAd = true;
    /**
     * Set when the store is opened and cleared by the next onResume(), so one store visit leads to
     * at most one claim.
     */
    Boolean rewardPending = false;
    /**
     * Set again on every OK press and cleared by whichever waiting path shows an ad first. Once
     * the video or the interstitial has been shown for a press, the other path shows nothing.
     */
    Boolean rewardAvailable = true;
    InterstitialAd interstitialAd;
    /**
     * Stays null until the first wait starts. onRewardedVideoAdLoaded() uses it only while
     * adWaiting is true, and adWaiting is set in the same branch that creates the handler.
     */
    Handler handler;
    Runnable adRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rate_review, container, false);
        initViews();
        // Starts fetching a video now, so a later OK press can show it without waiting.
        loadRewardedAd(); // load a new video
        AdManager.loadNativeAd(getActivity(),nativeAdLayout);
        AdManager.showInterstitial();
        googlePlayButton.setOnClickListener(this);
        return rootView;
    }

    /**
     * The ad unit id comes from AppPreferences.getVideo(). Load results come back through this
     * fragment's RewardedVideoAdListener methods.
     */
    private void loadRewardedAd() {
        adReward.loadAd(AppPreferences.getVideo(),
                new AdRequest.Builder().build());
    }

    private void initViews() {
        adReward = MobileAds.getRewardedVideoAdInstance(getActivity());
        adReward.setRewardedVideoAdListener(this);
        googlePlayButton = rootView.findViewById(R.id.tv_google_play);
        coinText = rootView.findViewById(R.id.tv_coin);
        rate1Text = rootView.findViewById(R.id.tv_rate1);
        rate2Text = rootView.findViewById(R.id.tv_rate2);
        rate3Text = rootView.findViewById(R.id.tv_rate3);
        nativeAdLayout = rootView.findViewById(R.id.llnative);
        mainLayout = rootView.findViewById(R.id.llytMain);
        // Text reads as the balance followed by " Coin", e.g. "150 Coin". It is refreshed in onResume()
        // and after a successful claim.
        coinText.setText(AppPreferences.getBalance() + " Coin");
        rate1Text.setText(AppPreferences.getRateUs1());
        rate2Text.setText(AppPreferences.getRateUs2());
        rate3Text.setText(AppPreferences.getRateUs3());
        payoutButton = rootView.findViewById(R.id.tv_payout);
        payoutButton.setOnClickListener(this);
        AdManager.applyFontRecursively(mainLayout);
    }

    @Override
    public void onResume() {
        // Rewards the user only if more than 20 seconds were spent away in the store
        if (rewardPending) {
            // Elapsed seconds use integer division. Leaving at 10000 ms and returning at 35500 ms
            // gives 25500 / 1000 = 25, which is over 20, so coins are claimed. Any gap under 21000
            // ms gives 20 or less and claims nothing.
            long time = AppPreferences.getTimer();
            long seconds = (Calendar.getInstance().getTimeInMillis() - time) / 1000;
            // Timer and flag are reset before the check, so a later resume cannot claim again for
            // the same visit.
            AppPreferences.setTimer(0);
            rewardPending = false;
            if (seconds > 20) {
                claimCoins();
            }
        }
        coinText.setText(AppPreferences.getBalance() + " Coin");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // A pending fallback timer would reach this fragment after it left its activity.
        if (handler != null) {
            handler.removeCallbacks(adRunnable);
        }
        super.onDestroy();
    }

    /**
     * Asks the server to credit coins, sending AppPreferences.getRateUs() and the user id. A
     * successful response whose status is the string "true" shows its message and stores the
     * returned balance. Any other successful response only closes the progress dialog.
     */
    private void claimCoins() {
        AdManager.showProgressDialog(getActivity());
        Appcontroller.getInstance().getApiService().getApiStatus(AppPreferences.getRateUs(), AppPreferences.getUId()).enqueue(new Callback<ApiStatusResponse>() {
            @Override
            public void onResponse(Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {
                AdManager.dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("true")) {
                        AdManager.showToast(response.body().getMessage());
                        AppPreferences.setBalance(response.body().getBalance());
                        coinText.setText(AppPreferences.getBalance() + " Coin");
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiStatusResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                AdManager.showToast(t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == googlePlayButton) {
            // The market: scheme opens the Play Store listing for this app's own package. The
            // flags launch it as a separate task that is not kept in history.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                // Flag and timestamp are set before launching. They stay set when no app handles
                // the market: scheme and the catch opens the web listing instead, so returning
                // from either page still goes through the time check in onResume().
                rewardPending = true;
                AppPreferences.setTimer(Calendar.getInstance().getTimeInMillis());
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
        } else if (view == payoutButton) {
            // The payout button only opens the dialog. The video is requested from the dialog's OK
            // button.
            showMessageDialog("Watch full video to open this menu.");
        }
    }

    /**
     * Builds a new dialog on every call and keeps it in the dialog field, which the OK and cancel
     * handlers dismiss.
     */
    private void showMessageDialog(String message) {

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialouge_layout);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        // This local mainLayout is the dialog's own root, not the fragment field of the same name.
        LinearLayout mainLayout = dialog.findViewById(R.id.llytMain);
        LinearLayout contentDialog = dialog.findViewById(R.id.lldialouge);
        contentDialog.setVisibility(View.VISIBLE);
        TextView messageText = dialog.findViewById(R.id.tv_msg);
        TextView okButton = dialog.findViewById(R.id.tv_ok);
        TextView cancelButton = dialog.findViewById(R.id.tv_cancel);
        messageText.setText(message);
        AdManager.applyFontRecursively(mainLayout);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardAvailable = true;
                // The progress dialog stays up until one of the ad paths dismisses it.
                AdManager.showProgressDialog(getActivity());
                // If adReward.isLoaded() holds, the progress dialog closes and adReward.show() runs at once.
                // Otherwise a wait starts.
                if (adReward.isLoaded()) {
                    AdManager.dismissProgressDialog();
                    adReward.show();
                } else {
                    // If a wait is already running, this press starts no second timer and just
                    // joins the wait in progress.
                    if (canShowAd) {
                        adWaiting = true;
                        canShowAd = false;
                        handler = new Handler();
                        // Falls back to an interstitial if still waiting after 7 seconds
                        adRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (adWaiting) {
                                    showInterstitial();
                                }
                            }
                        };
                        // The delay is 7000 ms, i.e. 7 seconds. If onRewardedVideoAdLoaded() has not cleared adWaiting
                        // by then, an interstitial is loaded instead.
                        handler.postDelayed(adRunnable, 7000);
                    }
                }
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showInterstitial() {
        try {
            // A new InterstitialAd is built for every fallback, using the ad unit id from
            // AppPreferences.getAdf().
            interstitialAd = new InterstitialAd(Appcontroller.getAppContext());
            String id = AppPreferences.getAdf();
            interstitialAd.setAdUnitId(id);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Runs only while the wait is still open. It clears the same flags as onRewardedVideoAdLoaded(), so
                    // the second path does nothing.
                    if (interstitialAd.isLoaded() && adWaiting) {
                        adWaiting = false;
                        canShowAd = true;
                        if (rewardAvailable) {
                            interstitialAd.show();
                            rewardAvailable = false;
                        }
                        AdManager.dismissProgressDialog();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Ends the wait, so the next OK press can start a new one.
                    adWaiting = false;
                    canShowAd = true;
                    AdManager.dismissProgressDialog();
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                // Closing the interstitial opens WalletActivity with no reward check. The rewarded
                // video opens it only after onRewarded() has run.
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getActivity(), WalletActivity.class);
                    startActivity(intent);
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
            // Any exception while building or loading the interstitial closes the progress dialog
            // here.
            AdManager.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    // Shows the rewarded video as soon as it is available while the user is waiting for it
    @Override
    public void onRewardedVideoAdLoaded() {
        // With no wait open, nothing happens here, and the loaded video stays ready for the
        // isLoaded() check on the next OK press.
        if (adWaiting) {
            adWaiting = false;
            canShowAd = true;
            if (adReward.isLoaded()) {
                AdManager.dismissProgressDialog();
                // Cancels the 7-second fallback, so no interstitial is loaded for this press.
                handler.removeCallbacks(adRunnable);
                if (rewardAvailable) {
                    adReward.show();
                    rewardAvailable = false;
                }
            }
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next video right away so a later OK press may find one ready. After that, the
        // wallet opens once if onRewarded() ran.
        loadRewardedAd();
        if (pendingWallet) {
            pendingWallet = false;
            startActivity(new Intent(getActivity(), WalletActivity.class));
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Only marks the reward; the wallet opens later, when the video is closed.
        pendingWallet = true;
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Retries at once with a new request. Any open wait is still ended by the 7-second
        // fallback if that has not fired yet.
        loadRewardedAd();
    }
}
