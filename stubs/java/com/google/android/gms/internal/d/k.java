// Stand-in for Play services' base IAuthCallbacks (k): a binder stub (n) whose answers are refused unless a
// subclass takes them.
package com.google.android.gms.internal.d;

class k extends n {
    @Override
    public void a(com.google.android.gms.auth.api.c.d_2 response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void a(String message) {
        throw new UnsupportedOperationException();
    }
}
