// Stand-in for Play services' BaseImplementation: holds ApiMethodImpl (a_2), the base of an API call that
// runs against its client (a(client)) and turns a failure status into its result type (a(status)).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class d_2 {
    private d_2() {
    }

    public abstract static class a_2<R extends com.google.android.gms.common.api.Result,
            A extends com.google.android.gms.common.api.Api.Client> {
        private final com.google.android.gms.common.api.Api<?> api;
        private final com.google.android.gms.common.api.GoogleApiClient client;

        protected a_2(com.google.android.gms.common.api.Api<?> api, com.google.android.gms.common.api.GoogleApiClient client) {
            this.api = api;
            this.client = client;
        }

        /** Runs the call against the API's client. */
        protected abstract void a(A client) throws android.os.RemoteException;

        /** The result that stands for a failure with this status. */
        protected abstract R a(Status status);
    }
}
