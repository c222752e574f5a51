// Stand-in for Play services' TaskApiCall (w): a call body (r) with the features the service must offer
// for it (null = none). Built through the raw builder from c().
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.e_2;

public class w<A, ResultT> {
    private final r<A, com.google.android.gms.k.m<ResultT>> call;
    private final e_2[] features;

    private w(r<A, com.google.android.gms.k.m<ResultT>> call, e_2[] features) {
        this.call = call;
        this.features = features;
    }

    public static a_2 c() {
        return new a_2();
    }

    /** The features the service must offer for this call, or null. */
    public final e_2[] b() {
        return features;
    }

    /** Runs the call body with the client and the completion source it must complete. */
    public final void a(A client, com.google.android.gms.k.m<ResultT> completionSource) throws RemoteException {
        call.a(client, completionSource);
    }

    /** Raw builder: callers chain a(boolean), a(e_2[]), a(r) and build with a(). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class a_2 {
        private r call;
        private e_2[] features;

        private a_2() {
        }

        /** Whether missing features may be installed on demand; no stand-in service can, so it changes nothing. */
        public a_2 a(boolean autoResolveMissingFeatures) {
            return this;
        }

        public a_2 a(e_2[] features) {
            this.features = features;
            return this;
        }

        public a_2 a(r call) {
            this.call = call;
            return this;
        }

        public w a() {
            com.google.android.gms.common.internal.ae.a(call, "execute parameter required");
            return new w(call, features);
        }
    }
}
