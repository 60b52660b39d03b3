/*
 * Writes an enabled flag and a status code to a Parcel as one section of two numbered fields.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creators.ParcelCreator;
import app.startup.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

public final class StatusParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusParcel> CREATOR = new ParcelCreator(1);

    public final boolean enabled;
    public final int code;

    public StatusParcel(boolean enabled, int code) {
        this.enabled = enabled;
        this.code = code;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // The marker must reach endSection after both fields, or the section stays open.
        int marker = ParcelWriter.beginSection(out, 20293);
        // Field 1 carries enabled as the int 1 or 0, and field 2 carries code; each follows a
        // header with its id and a 4-byte length.
        ParcelWriter.writeShortHeader(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeShortHeader(out, 2, 4);
        out.writeInt(this.code);
        ParcelWriter.endSection(out, marker);
    }
}
