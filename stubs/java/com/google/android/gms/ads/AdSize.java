// Stand-in for AdMob's AdSize: the banner size the app uses.
package com.google.android.gms.ads;

public final class AdSize {

    /** Full screen width, height chosen by the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

    /**
     * This stub's sizes carry no width or height, unlike AdMob's AdSize.
     */
    private AdSize() {
    }
}
