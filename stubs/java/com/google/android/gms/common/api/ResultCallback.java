// Stand-in for the Play services ResultCallback: receives the result of a PendingResult.
package com.google.android.gms.common.api;

public interface ResultCallback {
    void onResult(Result result);
}
