/*
 * Drives the callback stub n through transact with hand-built parcels and records what each
 * overridden method receives. Every parcel starts with the interface token. Code 1 reads an int
 * presence marker and, when it is 1, a d_2; code 2 reads a string; any other code is refused.
 */
package com.google.android.gms.internal.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.auth.api.c.d_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthCallbacksDispatchTest {
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.internal.IAuthCallbacks";

    private final List<Object> received = new ArrayList<>();
    /**
     * Records each callback's argument in order, so the final assertion checks both routing and
     * order; a null d_2 is recorded as a marker string.
     */
    private final n callbacks = new n() {
        @Override
        public void a(d_2 response) {
            received.add(response == null ? "null response" : response.a());
        }

        @Override
        public void a(String message) {
            received.add(message);
        }
    };

    private boolean transact(int code, Parcel data, Parcel reply) throws Exception {
        // Rewinds so the stub reads from the interface token onward.
        data.setDataPosition(0);
        return callbacks.transact(code, data, reply, 0);
    }

    private static Parcel call() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    @Test
    public void codesOneAndTwoReachTheirCallbacksOthersAreRefused() throws Exception {
        Parcel data = call();
        data.writeInt(1);
        new d_2("credential-1").writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        assertTrue(transact(1, data, reply));
        reply.setDataPosition(0);
        // Throws if the stub wrote an exception into the reply, so getting past it means a success
        // header was written.
        reply.readException();

        Parcel absent = call();
        absent.writeInt(0);
        assertTrue(transact(1, absent, Parcel.obtain()));

        Parcel text = call();
        text.writeString("hint");
        assertTrue(transact(2, text, Parcel.obtain()));

        Parcel other = call();
        Parcel untouched = Parcel.obtain();
        // A refused code must also leave the reply untouched.
        assertFalse(transact(3, other, untouched));
        assertEquals(0, untouched.dataSize());

        assertEquals(List.of("credential-1", "null response", "hint"), received);
    }
}
