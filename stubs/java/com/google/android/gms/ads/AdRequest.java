// Stand-in for AdMob's AdRequest: the request a load is made with. Every request is answered alike
// here, so nothing in it is kept.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** Test devices make no difference to the stand-in. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
