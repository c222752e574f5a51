// Stand-in for AdMob's MobileAds: start-up with the app id (nothing to start here), and rewarded-video ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    /** A new rewarded-video ad. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // AdMob returns one shared singleton here instead.
        return new StandInRewardedVideoAd();
    }
}
