/*
 * Round-trips each request class through a Parcel with its CREATOR and reads one field back to
 * prove the value survived. readBack also requires that reading consumes exactly the written bytes
 * and that the copy writes the same bytes as the original, so a field read under the wrong id or
 * skipped would fail. Further tests cover absent optional fields, two objects placed back to back,
 * and a parcel holding a bare field where an object is expected.
 */
package com.google.android.gms.internal.g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth2.iy;
import com.google.firebase.auth.ab;
import com.google.firebase.auth.b_2;
import com.google.firebase.auth.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelRequestsTest {

    private static byte[] write(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // marshall gives the raw bytes, so original and copy can be compared byte for byte.
        byte[] bytes = parcel.marshall();
        // Recycled here because only the bytes are needed after this point.
        parcel.recycle();
        return bytes;
    }

    private static <T extends Parcelable> T readBack(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The position must land exactly at the end of the data, so no trailing field is left
        // unread.
        assertEquals("read to the end of " + value.getClass().getSimpleName(), parcel.dataSize(), parcel.dataPosition());
        // Written again, the copy must give the same bytes: each field came back under its own id.
        assertArrayEquals(value.getClass().getSimpleName(), write(value), write(copy));
        return copy;
    }

    @Test
    public void everyRequestIsReadBackAsWritten() {
        // These values are nested into several requests, so a nested object that fails to
        // round-trip shows up in every request that holds it.
        b_2 settings = new b_2("https://example.com/finish");
        settings.a(iy.EMAIL_SIGNIN);
        cv assertion = new cv("google.com", "google-id", "tenant-1").a(false);
        ab phone = new ab("v-1", "123456").a(false);
        f emailLink = f.c("ann@example.com", "oob-1");

        assertEquals("new@example.com", readBack(new j("state", "new@example.com"), j.CREATOR).b());
        assertEquals("secret2", readBack(new l("state", "secret2"), l.CREATOR).b());
        assertEquals("tenant-1", readBack(new n("code", "tenant-1"), n.CREATOR).b());
        assertEquals("tenant-1", readBack(new p("code", "secret2", "tenant-1"), p.CREATOR).c());
        assertEquals("secret1", readBack(new r("ann@example.com", "secret1", "tenant-1"), r.CREATOR).b());
        assertEquals("state", readBack(new t("state"), t.CREATOR).a());
        assertEquals("google-id", readBack(new ac("state", assertion), ac.CREATOR).b().c());
        assertEquals("123456", readBack(new ae("state", phone), ae.CREATOR).b().d());
        assertEquals("state", readBack(new ag("state"), ag.CREATOR).a());
        assertEquals(iy.EMAIL_SIGNIN, readBack(new ai("token", settings), ai.CREATOR).b().b());
        assertEquals("tenant-1", readBack(new ak("ann@example.com", settings, "tenant-1"), ak.CREATOR).c());
        assertEquals("+15550001", readBack(new am(new cn("+15550001", 60)), am.CREATOR).a().a());
        assertEquals("4.0", readBack(new ao("4.0"), ao.CREATOR).a());
        assertEquals("tenant-1", readBack(new aq("tenant-1"), aq.CREATOR).a());
        assertEquals("tenant-1", readBack(new as(assertion), as.CREATOR).a().d());
        assertEquals("custom", readBack(new au("custom"), au.CREATOR).a());
        assertEquals("tenant-1", readBack(new aw("ann@example.com", "secret1", "tenant-1"), aw.CREATOR).c());
        assertEquals("oob-1", readBack(new ay(emailLink), ay.CREATOR).a().k());
        assertEquals("v-1", readBack(new ba(phone, "tenant-1"), ba.CREATOR).a().c());
        assertEquals("state", readBack(new bd("state"), bd.CREATOR).a());
        assertEquals("google.com", readBack(new bf("google.com", "state"), bf.CREATOR).a());
    }

    @Test
    public void missingOptionalFieldsStayNullAndObjectsEndWhereTheyWereFinished() {
        // A null tenant passed to the constructor must read back as null.
        assertNull(readBack(new aw("ann@example.com", "secret1", null), aw.CREATOR).c());
        assertNull(readBack(new ai("token", null), ai.CREATOR).b());
        Parcel parcel = Parcel.obtain();
        new r("ann@example.com", "secret1", null).writeToParcel(parcel, 0);
        new bf("google.com", "state").writeToParcel(parcel, 0);
        // Both objects share one parcel, so r's reader must stop at its own end for bf to read
        // correctly.
        parcel.setDataPosition(0);
        assertEquals("ann@example.com", r.CREATOR.createFromParcel(parcel).a());
        assertEquals("state", bf.CREATOR.createFromParcel(parcel).b());
    }

    @Test
    public void aFieldIsNotAnObject() {
        Parcel parcel = Parcel.obtain();
        // Writes only a single string field with id 1 and no enclosing object header, so the
        // reader finds no object to open.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, "state", false);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> t.CREATOR.createFromParcel(parcel));
    }
}
