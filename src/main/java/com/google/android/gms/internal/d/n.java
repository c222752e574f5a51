/*
 * Routes binder transactions under the descriptor given to the superclass to abstract callbacks:
 * code 1 unparcels a d_2 through its CREATOR, and code 2 reads a string.
 */
package com.google.android.gms.internal.d;

import android.os.Parcel;

public abstract class n extends ab implements m {
    public n() {
        super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
    }

    // Dispatches incoming binder transactions to the matching callback method.
    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                a(ac.a(data, com.google.android.gms.auth.api.c.d_2.CREATOR));
                break;
            case 2:
                a(data.readString());
                break;
            default:
                // Any other code returns false and leaves reply untouched.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
