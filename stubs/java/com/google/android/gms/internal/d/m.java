// Stand-in for Play services' IAuthCallbacks interface (m): the service answers with a credential
// response (d_2) or a string.
package com.google.android.gms.internal.d;

public interface m {
    void a(com.google.android.gms.auth.api.c.d_2 response);

    void a(String message);
}
