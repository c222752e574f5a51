// Stand-in for Play services' auth proxy API holder (b_2): a = the API token its calls run under.
package com.google.android.gms.auth.api;

public final class b_2 {
    public static final com.google.android.gms.common.api.Api<Object> a =
            new com.google.android.gms.common.api.Api<Object>("Auth.PROXY_API");

    private b_2() {
    }
}
