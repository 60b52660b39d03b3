/*
 * Writes a count and a flag to a Parcel as one section of two numbered fields.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creators.ParcelCreator;
import app.startup.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

public final class CountFlagParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountFlagParcel> CREATOR = new ParcelCreator(3);
    public final int count;

    public final boolean flag;

    public CountFlagParcel(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // The marker from beginSection must go to endSection after the last field, so the section
        // is closed around every field.
        int marker = ParcelWriter.beginSection(out, 20293);
        // Each field is written as a header with its id and a 4-byte length, followed by the int;
        // the flag is written as 1 or 0.
        ParcelWriter.writeShortHeader(out, 1, 4);
        out.writeInt(this.count);
        ParcelWriter.writeShortHeader(out, 2, 4);
        out.writeInt(this.flag ? 1 : 0);
        ParcelWriter.endSection(out, marker);
    }
}
