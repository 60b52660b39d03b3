/*
 * Holds two doubles and writes them to a Parcel inside one section, first before second; CREATOR
 * supplies the reading side.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.startup.ParcelWriter;

public final class DoublePairParcelable extends AbstractSafeParcelable {
    public double first;
    public double second;

    public static final Parcelable.Creator<DoublePairParcelable> CREATOR = new DhHelper(1);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must reach endSection, and both doubles must be written between
        // the two calls.
        int s = ParcelWriter.beginSection(dest, 20293);
        ParcelWriter.writeShortHeader(dest, 2, 8);
        dest.writeDouble(first);
        ParcelWriter.writeShortHeader(dest, 3, 8);
        dest.writeDouble(second);
        ParcelWriter.endSection(dest, s);
    }
}
