/*
 * Each call gets a fresh task source. The feature check against the client comes first, then the
 * call runs on the client, and a RemoteException fails the task instead of propagating.
 */
package com.google.firebase.auth.a.a;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.w;

/**
 * The auth API loaded with its options (T): runs a request's task call on the client and hands back the
 * call's task. A call needing a feature the service lacks fails with status cw.c without running.
 */
final class j<T> {

    private final T a;

    private final cu b;

    j(T options, cu client) {
        this.a = options;
        this.b = client;
    }

    <ResultT> com.google.android.gms.k.l<ResultT> a(w<cu, ResultT> call) {
        com.google.android.gms.k.m<ResultT> taskSource = new com.google.android.gms.k.m<>();
        // A null feature list, as z gives when s is set, skips the check and the call always runs.
        if (call.b() != null && !b.a(call.b())) {
            // cw.c is the code q looks for before retrying in the separate-argument form.
            taskSource.a(cw.a(new Status(cw.c, "the auth service lacks a feature this call requires")));
            return taskSource.a();
        }
        try {
            call.a(b, taskSource);
        } catch (RemoteException e) {
            taskSource.a(e);
        }
        return taskSource.a();
    }
}
