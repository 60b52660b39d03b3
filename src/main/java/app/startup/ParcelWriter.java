/*
 * Writes optional fields into a Parcel as tagged sections, each made of an int header, an int byte
 * count and the payload. beginSection writes the header and a zero placeholder, and endSection
 * later patches that placeholder with the payload length; every typed writer calls this pair
 * around its payload. A null value writes nothing at all, so the field is simply absent.
 */
package app.startup;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
    public static void writeBundle(Parcel parcel, int field, Bundle value) {
        if (value == null) {
            return;
        }
        int pos = beginSection(parcel, field);
        parcel.writeBundle(value);
        endSection(parcel, pos);
    }

    public static void writeByteArray(Parcel parcel, int field, byte[] value) {
        if (value == null) {
            return;
        }
        int pos = beginSection(parcel, field);
        parcel.writeByteArray(value);
        endSection(parcel, pos);
    }

    public static void writeParcelable(Parcel parcel, int field, Parcelable value, int parcelableFlags) {
        if (value == null) {
            return;
        }
        int pos = beginSection(parcel, field);
        value.writeToParcel(parcel, parcelableFlags);
        endSection(parcel, pos);
    }

    public static void writeString(Parcel parcel, String value, int fieldType) {
        if (value == null) {
            return;
        }
        int pos = beginSection(parcel, fieldType);
        parcel.writeString(value);
        endSection(parcel, pos);
    }

    public static void writeStringArray(Parcel parcel, int field, String[] value) {
        if (value == null) {
            return;
        }
        int pos = beginSection(parcel, field);
        parcel.writeStringArray(value);
        endSection(parcel, pos);
    }

    public static void writeParcelableArray(Parcel parcel, int field, Parcelable[] value, int parcelableFlags) {
        if (value == null) {
            return;
        }
        int pos = beginSection(parcel, field);
        // Array layout: the element count, then for each element an int that is 0 for null or the
        // element's byte length, followed by its bytes.
        parcel.writeInt(value.length);
        for (Parcelable element : value) {
            if (element == null) {
                parcel.writeInt(0);
            } else {
                // writeInt(1) reserves the length slot; after the element is written, the position
                // jumps back to overwrite it with dataEnd - dataStart and then returns to dataEnd.
                // With a slot at 200, a 40-byte element runs from 204 to 244, so 40 is written at
                // 200.
                int lengthPos = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                element.writeToParcel(parcel, parcelableFlags);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(lengthPos);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        endSection(parcel, pos);
    }

    public static void writeParcelableList(Parcel parcel, int field, List value) {
        if (value == null) {
            return;
        }
        int pos = beginSection(parcel, field);
        int size = value.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable element = (Parcelable) value.get(i);
            if (element == null) {
                parcel.writeInt(0);
            } else {
                int lengthPos = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                // List elements are always written with flags 0, whereas writeParcelableArray
                // forwards the caller's flags.
                element.writeToParcel(parcel, 0);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(lengthPos);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        endSection(parcel, pos);
    }

    public static void writeShortHeader(Parcel parcel, int field, int value) {
        // Writes a header with no size int: the value fills the upper 16 bits and the field the
        // lower 16, so the value must fit in 16 bits to survive the shift.
        parcel.writeInt((value << 16) | field);
    }

    // Writes a header with a placeholder size and returns the position where the data starts
    public static int beginSection(Parcel parcel, int field) {
        // -65536 is 0xFFFF0000, so the field number must fit in 16 bits; any higher bits are
        // absorbed by the all-ones upper half.
        parcel.writeInt(field | (-65536));
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the size placeholder written by beginSection
    public static void endSection(Parcel parcel, int dataSizePos) {
        int position = parcel.dataPosition();
        int dataSize = position - dataSizePos;
        // The size int sits four bytes before dataSizePos. Example: header at 100, size at 104 and
        // data from 108 to 128 gives 20 written at 104, and then the position returns to 128.
        parcel.setDataPosition(dataSizePos - 4);
        parcel.writeInt(dataSize);
        parcel.setDataPosition(position);
    }
}
