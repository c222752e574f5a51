/*
 * Fills k with ten entries, touches entry 0, then adds an eleventh. This shows k evicts the least
 * recently used entry: 1 is now the oldest, so it goes while 0 stays.
 */
package com.google.android.gms.internal.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableCacheTest {
    @Test
    public void holdsAtMostTenDropsLeastRecentlyUsed() {
        k cache = new k();
        for (int i = 0; i < 10; i++) {
            cache.put(i, new ColorDrawable(i));
        }
        // This get makes 0 the most recently used, so the next put evicts 1 instead.
        assertNotNull(cache.get(0));
        cache.put(10, new ColorDrawable(10));
        assertEquals(10, cache.size());
        assertEquals(10, cache.maxSize());
        assertNotNull(cache.get(0));
        assertNull(cache.get(1));
    }
}
