// Stand-in for the crash-reporting kit (Crashlytics) handed to the crash-reporting start (Fabric.with):
// once started it logs every uncaught exception, then passes it on to the handler that was there before.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "CrashReporting";

    /** Starts the kit: installs the uncaught-exception logger. Called once per process by Fabric.with. */
    public void start() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Only logs the crash here, while the real Crashlytics kit records it and sends a
                // report to its service.
                Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
