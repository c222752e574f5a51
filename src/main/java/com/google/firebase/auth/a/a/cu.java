/*
 * Pairs a Context with a dc service; e() hands out the service, and a(e_2[]) fetches the service's
 * feature list afresh on each call.
 */
package com.google.firebase.auth.a.a;

import android.content.Context;

import com.google.android.gms.common.e_2;

/**
 * The client the requests run on: the auth service (e()) and the features it offers.
 */
final class cu {

    private final Context a;

    private final dc b;

    cu(Context context, dc service) {
        this.a = context;
        this.b = service;
    }

    dc e() {
        return b;
    }

    /** True if the service offers every required feature. */
    boolean a(e_2[] required) {
        // Every offered feature is compared with e_2.a, even after a match; a required feature
        // with no match returns false at once. Example: required {X, Y} with offered {X} gives
        // false at Y. An empty required array gives true; a null one throws NullPointerException.
        e_2[] offered = b.a();
        for (e_2 feature : required) {
            boolean found = false;
            for (e_2 candidate : offered) {
                found |= candidate.a(feature);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
