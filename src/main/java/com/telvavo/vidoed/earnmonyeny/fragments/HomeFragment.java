/*
 * Home screen showing the coin balance, icons that open other activities, a native ad, and a
 * payout entry gated behind an ad. onCreateView initializes MobileAds, wires the views and the
 * rewarded-ad listener, then starts loading a rewarded video. Pressing OK in the payout dialog
 * shows the rewarded video if it is loaded. Otherwise it opens a 7-second wait, after which a
 * fallback interstitial is requested. The flags waitingForAd, canRequestAd and shouldShowAd are
 * shared by the OK handler, the timer and both ad listeners so that one tap shows at most one ad
 * from a load callback. The wallet opens after a rewarded video that granted its reward, or when
 * the fallback interstitial closes.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import com.telvavo.vidoed.earnmonyeny.BumperOffer;
import com.telvavo.vidoed.earnmonyeny.InviteFrndActivity;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.RateusActivity;
import com.telvavo.vidoed.earnmonyeny.WalletActivity;
import com.telvavo.vidoed.earnmonyeny.WatchVideoActivity;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

public class HomeFragment extends Fragment implements View.OnClickListener, RewardedVideoAdListener{

    View rootView;
    ImageView watchVideoIcon, vipOfferIcon, rateUsIcon, inviteIcon;
    /**
     * Reassigned on every initViews, so this fragment receives its callbacks.
     */
    public RewardedVideoAd rewardedAd;
    TextView pointsText, payoutText;
    /**
     * Replaced by a new instance each time the fallback timer fires with a wait still open.
     */
    InterstitialAd interstitialAd;
    /**
     * handler and timeoutRunnable stay null until the first OK tap that opens a wait, which is why
     * onDestroy checks for null.
     */
    Handler handler;
    Runnable timeoutRunnable;
    Dialog dialog;


    /**
     * Set by onRewarded() (the whole video watched) and consumed once by onRewardedVideoAdClosed() to open the wallet.
     */
    Boolean pendingWalletOpen = false;
    /**
     * True while an OK tap is waiting for an ad. Whichever of onRewardedVideoAdLoaded() or the interstitial callback
     * runs first clears it.
     */
    Boolean waitingForAd = false;
    /**
     * False while a wait is open, so further OK taps do not start a second timer. Set back to true
     * when the wait ends through a rewarded load, an interstitial load or an interstitial failure.
     */
    Boolean canRequestAd = true;
    /**
     * Set true on each OK tap and cleared once a load callback shows an ad, so a late second load
     * does not show another ad for the same tap.
     */
    Boolean shouldShowAd = true;

    LinearLayout mainLayout;
    LinearLayout nativeAdLayout;


    public HomeFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // Initialization runs on every view creation, using the app id stored in AppPreferences.
        MobileAds.initialize(getActivity(), AppPreferences.getAppId());
        initViews();
        // Must follow initViews, which assigns rewardedAd. Before it the field is still null.
        loadRewardedAd();
        AdManager.loadNativeAd(getActivity(),nativeAdLayout);

        return rootView;
    }


    /**
     * Also called from onRewardedVideoAdClosed() and on every failed load, so a failure triggers an immediate new
     * request with no delay.
     */
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The rewarded ad unit id comes from AppPreferences.getVideo(). Results arrive through
        // this fragment's RewardedVideoAdListener methods.
        rewardedAd.loadAd(AppPreferences.getVideo(), adRequest);
    }

    private void initViews() {

        rewardedAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        rewardedAd.setRewardedVideoAdListener(this);

        mainLayout = (LinearLayout) rootView.findViewById(R.id.llytMain);
        watchVideoIcon = (ImageView) rootView.findViewById(R.id.iv_watchvideo);
        vipOfferIcon = (ImageView) rootView.findViewById(R.id.iv_vipoffer);
        rateUsIcon = (ImageView) rootView.findViewById(R.id.iv_rateus);
        inviteIcon = (ImageView) rootView.findViewById(R.id.iv_invitefrnd);
        pointsText = (TextView) rootView.findViewById(R.id.tv_point);
        payoutText = (TextView) rootView.findViewById(R.id.tv_payout);
        nativeAdLayout = (LinearLayout) rootView.findViewById(R.id.llnative);

        // Shown as "<balance> Coin". For example, a stored balance of 250 displays "250 Coin".
        pointsText.setText(AppPreferences.getBalance() + " Coin");
        watchVideoIcon.setOnClickListener(this);
        vipOfferIcon.setOnClickListener(this);
        rateUsIcon.setOnClickListener(this);
        inviteIcon.setOnClickListener(this);
        payoutText.setOnClickListener(this);
        AdManager.applyFontRecursively(mainLayout);
    }

    @Override
    public void onResume() {
        // Refreshed on every resume, so a balance changed in another activity (wallet or watch
        // video) shows on return. pointsText is already bound because initViews runs in
        // onCreateView before the first resume.
        pointsText.setText(AppPreferences.getBalance() + " Coin");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // A pending fallback timer would reach this fragment after it left its activity.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        if (view == watchVideoIcon) {
            Intent intent = new Intent(getActivity(), WatchVideoActivity.class);
            startActivity(intent);
        } else if (view == vipOfferIcon) {
            Intent intent = new Intent(getActivity(), BumperOffer.class);
            startActivity(intent);
        } else if (view == rateUsIcon) {
            Intent intent = new Intent(getActivity(), RateusActivity.class);
            startActivity(intent);
        } else if (view == inviteIcon) {
            Intent intent = new Intent(getActivity(), InviteFrndActivity.class);
            startActivity(intent);
        } else if (view == payoutText) {
            // The payout text does not open the wallet directly. It goes through the ad dialog,
            // and the wallet opens only from an ad callback.
            showDialog("Watch full video to open this menu.");
        }
    }

    private void showDialog(String msgText)
    {
        // A new dialog is built on every tap and stored in the field. Both buttons dismiss this
        // instance.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialouge_layout);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout mainLayout = (LinearLayout) dialog.findViewById(R.id.llytMain);
        // The lldialouge section of the shared dialog layout is made visible explicitly here.
        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.lldialouge);
        ll.setVisibility(View.VISIBLE);

        TextView msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView ok = dialog.findViewById(R.id.tv_ok);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        msg.setText(msgText);
        AdManager.applyFontRecursively(mainLayout);

        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shouldShowAd = true;
                // The progress dialog goes up before branching. The loaded branch dismisses it at
                // once, and the waiting branch leaves it up until a load or failure callback
                // dismisses it. If a wait is already open, neither branch runs and the dialog
                // stays until that earlier wait resolves.
                AdManager.showProgressDialog(getActivity());
                if (rewardedAd.isLoaded()) {
                    AdManager.dismissProgressDialog();
                    rewardedAd.show();
                } else if (canRequestAd) {
                    waitingForAd = true;
                    canRequestAd = false;

                    // The handler must be assigned before waitingForAd can be seen as true,
                    // because onRewardedVideoAdLoaded calls removeCallbacks on it.
                    handler = new Handler();
                    timeoutRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (waitingForAd) {
                                showInterstitial();
                            }
                        }
                    };
                    // If the rewarded video has not loaded within 7000 ms and the wait is still
                    // open, the fallback interstitial is requested. A rewarded load inside that
                    // window cancels this timer.
                    handler.postDelayed(timeoutRunnable, 7000); // 7 seconds timeout
                }
                // The dialog closes in every branch, before any ad appears.
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showInterstitial() {
        try {
            // Built with the application context rather than the activity. The unit id for the
            // fallback comes from AppPreferences.getAdf().
            interstitialAd = new InterstitialAd(Appcontroller.getAppContext());
            String adUnitId = AppPreferences.getAdf();
            interstitialAd.setAdUnitId(adUnitId);

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Acts only if the wait is still open, so a late load after onRewardedVideoAdLoaded() has ended the
                    // wait changes nothing.
                    if (interstitialAd.isLoaded() && waitingForAd) {
                        waitingForAd = false;
                        canRequestAd = true;
                        // If shouldShowAd is already false, an ad was shown for this tap, so the
                        // interstitial is loaded but not shown. The wait still ends and the
                        // progress dialog is dismissed.
                        if (shouldShowAd) {
                            interstitialAd.show();
                            shouldShowAd = false;
                        }
                        AdManager.dismissProgressDialog();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Ends the wait, so the next OK tap can start a new one.
                    waitingForAd = false;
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
                    // Here the wallet is opened from the interstitial's onAdClosed() callback.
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
            // Any exception while setting up the interstitial only dismisses the progress dialog
            // and prints the trace. The wait flags are not changed here.
            AdManager.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // waitingForAd is cleared even when rewardedAd.isLoaded() is false. A still-pending timer then
        // finds it false and does nothing.
        if (waitingForAd) { // Check if waiting for an ad
            waitingForAd = false;
            canRequestAd = true;

            if (rewardedAd.isLoaded()) {
                AdManager.dismissProgressDialog();
                // handler is non-null at this point, because waitingForAd is only set true in the
                // OK handler after the handler is created.
                handler.removeCallbacks(timeoutRunnable);
                if (shouldShowAd) {
                    // shouldShowAd is cleared after showing, so a fallback interstitial that loads
                    // later for the same tap will not be shown.
                    rewardedAd.show();
                    shouldShowAd = false;
                }
            }
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Only records that a reward was granted. The wallet is opened later in
        // onRewardedVideoAdClosed, and the RewardItem's amount is not read here.
        pendingWalletOpen = true;
    }

    /**
     * Required by RewardedVideoAdListener. Only the loaded, rewarded, closed and failed-to-load
     * callbacks drive behavior in this fragment.
     */
    @Override
    public void onRewardedVideoAdOpened()
    {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A fresh request is made first. The wallet opens only if onRewarded() ran since the last onRewardedVideoAdClosed().
        loadRewardedAd();
        if (pendingWalletOpen) {
            pendingWalletOpen = false;
            Intent intent = new Intent(getActivity(), WalletActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode)
    {
        // Ad failed to load, prepare for next time
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoCompleted() {

    }
}
