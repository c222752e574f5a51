// Stand-in for Play services' RemoteCall (r): the body of a task API call, run with the client (A) and the
// task completion source (B) that the call must complete.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface r<A, B> {
    void a(A client, B completionSource) throws RemoteException;
}
