// Stand-in for AdMob's InterstitialAd: a load answers loaded, or failed with AdMob's network error (2)
// when the device has no active network; show() opens and closes the ad at once.
// Every callback is posted to the main looper, as AdMob delivers them (the app sets its listener after
// calling loadAd).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /** Every ad unit is served alike here, so the id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad unit id is required here, while AdMob's InterstitialAd throws IllegalStateException
     * when loadAd runs before one is set.
     */
    public void loadAd(AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // Any connected network counts as a fill here, while AdMob can also fail with no
                // fill (3).
                loaded = network != null && network.isConnected();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(2);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
