// Stand-in for the crash-reporting start (Fabric.with): starts the given kits once per process.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    private static Fabric instance;

    private Fabric() {
    }

    /** Starts the kits on the first call; later calls find them running and start nothing. */
    public static synchronized Fabric with(Context context, Object... kits) {
        if (instance == null) {
            instance = new Fabric();
            for (Object kit : kits) {
                // Only Crashlytics kits start here, unlike real Fabric, which initializes every
                // kit passed.
                if (kit instanceof Crashlytics) {
                    ((Crashlytics) kit).start();
                }
            }
        }
        return instance;
    }
}
