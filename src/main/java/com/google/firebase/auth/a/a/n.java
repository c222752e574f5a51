/*
 * Subclasses supply a name and build the task call. s starts false, and q sets it once before
 * running the request again.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;

/**
 * A call of the auth API on a client of type A: its name, and the task call that runs it. s switches the
 * call to the separate-argument form, for a service without the request objects.
 */
abstract class n<A, ResultT> {

    boolean s;

    public abstract String a();

    public abstract w<A, ResultT> b();
}
