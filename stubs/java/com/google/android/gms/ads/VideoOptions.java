// Stand-in for AdMob's VideoOptions: video settings of native ads (the app sets none).
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
