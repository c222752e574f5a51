// Stand-in for the Google API client (GoogleApiClient) of Play services: holds the APIs and options
// its builder was given. It never fails to connect, so the connection-failed listener is never called.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class k {

    private final Context context;
    private final Map<com.google.android.gms.common.api.a_2<?>, Object> options;

    private k(Context context, Map<com.google.android.gms.common.api.a_2<?>, Object> options) {
        this.context = context;
        this.options = options;
    }

    /** The context the client was built with. */
    public Context getContext() {
        return context;
    }

    /** The options given with {@code api}, or null when that API was not added. */
    @SuppressWarnings("unchecked")
    public <O> O getOptions(com.google.android.gms.common.api.a_2<O> api) {
        return (O) options.get(api);
    }

    /** Listener for a failed connection (OnConnectionFailedListener). */
    public interface c_2 {
        void a(com.google.android.gms.common.c_2 connectionResult);
    }

    /** Builder of the client. */
    public static class a_2 {
        private final Context context;
        private final Map<com.google.android.gms.common.api.a_2<?>, Object> options = new HashMap<>();

        public a_2(Context context) {
            this.context = context;
        }

        /** Lets the activity manage the client; the stand-in client never fails, so the listener stays unused. */
        public a_2 a(FragmentActivity activity, c_2 listener) {
            return this;
        }

        /** Adds an API with its options. */
        public <O> a_2 a(com.google.android.gms.common.api.a_2<O> api, O apiOptions) {
            options.put(api, apiOptions);
            return this;
        }

        public k c() {
            return new k(context, new HashMap<>(options));
        }
    }
}
