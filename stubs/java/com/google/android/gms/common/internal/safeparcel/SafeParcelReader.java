// Stand-in for Play services' SafeParcelReader: reads back what SafeParcelWriter wrote (see its layout).
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader {
    /** Creator for a String field. */
    public static final Parcelable.Creator<String> STRING = new Parcelable.Creator<String>() {
        @Override
        public String createFromParcel(Parcel parcel) {
            return parcel.readString();
        }

        @Override
        public String[] newArray(int size) {
            return new String[size];
        }
    };

    private SafeParcelReader() {
    }

    /**
     * Reads one object whose fields have the ids 1 to fields.length: entry i-1 is the creator of field i
     * (STRING for a String). Returns the values by id - 1; a field not present stays null, a field with an
     * unknown id is skipped.
     */
    public static Object[] readFields(Parcel parcel, Parcelable.Creator<?>... fields) {
        Object[] values = new Object[fields.length];
        int end = validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int size = parcel.readInt();
            int start = parcel.dataPosition();
            if (id >= 1 && id <= fields.length && size > 0) {
                values[id - 1] = fields[id - 1].createFromParcel(parcel);
            }
            parcel.setDataPosition(start + size);
        }
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        return values;
    }

    /** Reads an object header; returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        // Always reads the length as a separate int; Play services reads it from the header's
        // upper 16 bits unless they are all ones.
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != SafeParcelWriter.OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }
}
