/*
 * Holds seven strings and writes them to a Parcel in one section, in the order first to seventh,
 * passing 2 to 8 alongside them.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.startup.ParcelWriter;

public final class StringFieldsParcelable extends AbstractSafeParcelable {
    public String seventh;
    public String sixth;
    public String first;
    public String third;
    public String fourth;
    public String second;
    public String fifth;

    public StringFieldsParcelable() {
    }

    public static final Parcelable.Creator<StringFieldsParcelable> CREATOR = new DhHelper(2);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int s = ParcelWriter.beginSection(dest, 20293);
        // Write order follows the names first to seventh, not the order the fields are declared
        // in; null strings are handed to writeString as they are.
        ParcelWriter.writeString(dest, first, 2);
        ParcelWriter.writeString(dest, second, 3);
        ParcelWriter.writeString(dest, third, 4);
        ParcelWriter.writeString(dest, fourth, 5);
        ParcelWriter.writeString(dest, fifth, 6);
        ParcelWriter.writeString(dest, sixth, 7);
        ParcelWriter.writeString(dest, seventh, 8);
        ParcelWriter.endSection(dest, s);
    }
}
