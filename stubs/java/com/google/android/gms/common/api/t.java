// Stand-in for the Play services result callback (ResultCallback): receives the result of a PendingResult.
package com.google.android.gms.common.api;

public interface t {
    void b(s result);
}
