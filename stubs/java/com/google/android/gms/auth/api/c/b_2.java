// Stand-in for Play services' auth proxy result types (b_2): a_2 = the result carrying a credential
// (d_2), b_3 = a status-only result.
package com.google.android.gms.auth.api.c;

public interface b_2 {
    interface a_2 extends com.google.android.gms.common.api.Result {
        d_2 a();
    }

    interface b_3 extends com.google.android.gms.common.api.Result {
    }
}
