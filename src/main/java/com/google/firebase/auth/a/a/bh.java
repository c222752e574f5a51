/*
 * Runs the call whose body is in bi. d() then stores the value built by p.a(d, l) through f with k
 * and completes the Void task with null, without checking the user.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class bh extends dn<Void, com.google.firebase.auth.internal.d_2> {
    public bh() {
        super(2);
    }

    @Override
    public final w<cu, Void> b() {

        return w.c()
                .a(false)
                .a(s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a(new bi(this))
                .a();

    }

    @Override
    public final void d() {

        // Storing before b(null) keeps the stored state current once the task completes.
        com.google.firebase.auth.internal.x snapshot = p.a(d, l);
        f.a(k, snapshot);
        b(null);
    }

    @Override
    public final String a() {
        return "reload";
    }
}
