// Stand-in for the Google API client (GoogleApiClient) of Play services: holds the APIs and options
// its builder was given. It never fails to connect, so the connection-failed listener is never called.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {

    private final Context context;
    private final Map<com.google.android.gms.common.api.Api<?>, Object> options;

    private GoogleApiClient(Context context, Map<com.google.android.gms.common.api.Api<?>, Object> options) {
        this.context = context;
        this.options = options;
    }

    /** The context the client was built with. */
    public Context getContext() {
        return context;
    }

    /** The options given with {@code api}, or null when that API was not added. */
    @SuppressWarnings("unchecked")
    public <O> O getOptions(com.google.android.gms.common.api.Api<O> api) {
        return (O) options.get(api);
    }

    /** Listener for a failed connection. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult);
    }

    /** Builder of the client. */
    public static class Builder {
        private final Context context;
        private final Map<com.google.android.gms.common.api.Api<?>, Object> options = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** Lets the activity manage the client; the stand-in client never fails, so the listener stays unused. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            // Ties nothing to the activity's lifecycle, unlike Play services, which connects and
            // disconnects the client with it.
            return this;
        }

        /** Adds an API with its options. */
        public <O> Builder addApi(com.google.android.gms.common.api.Api<O> api, O apiOptions) {
            options.put(api, apiOptions);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, new HashMap<>(options));
        }
    }
}
