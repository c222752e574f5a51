/*
 * Caches up to ten Drawables keyed by any Object, evicting the least recently used entry first.
 */
package com.google.android.gms.internal.e;

import android.graphics.drawable.Drawable;

public final class k extends android.support.v4.util.LruCache<Object, Drawable> {
    public k() {
        super(10);
    }
}
