/*
 * Parcelable holding an int code and a String array. Both are written inside one header-framed
 * object, with the code as field 2 and the names as field 3. CREATOR is a DhHelper built with 9.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.startup.ParcelWriter;

public final class StringArrayParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringArrayParcelable> CREATOR = new DhHelper(9);
    public int code;
    public String[] names;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int code = this.code;
        // Declares field 2 with length 4, the size of the single int written next.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        ParcelWriter.writeStringArray(parcel, 3, this.names);
        // Closes the frame, using the start position that the opening call returned.
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
