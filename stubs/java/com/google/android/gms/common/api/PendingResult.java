// Stand-in for the Play services PendingResult: a result that is already there, handed to the callback
// on the main looper, as Play services delivers results.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult {

    private final s result;

    public PendingResult(s result) {
        this.result = result;
    }

    /** Sets the callback; it receives the result on the main looper. */
    public void a(final t callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(result);
            }
        });
    }
}
