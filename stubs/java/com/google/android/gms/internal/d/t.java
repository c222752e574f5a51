// Stand-in for the receiver of an auth proxy call's result (t): b(result) hands the result over.
package com.google.android.gms.internal.d;

interface t {
    void b(com.google.android.gms.auth.api.c.b_2.a_2 result);
}
