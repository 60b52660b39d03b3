/*
 * Parcelable pair of label and value strings, written together as one section of a parcel.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.startup.ParcelWriter;

public final class SearchResultParcel extends AbstractSafeParcelable {
    /**
     * The creator is a DhHelper built with 25; Parcelable reading goes through this CREATOR.
     */
    public static final Parcelable.Creator<SearchResultParcel> CREATOR = new DhHelper(25);
    public final String label;
    public final String value;

    public SearchResultParcel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is what endSection needs to close the section, so both writes
        // must sit between these calls. The label goes under id 1 and the value under id 2.
        int section = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeString(parcel, this.label, 1);
        ParcelWriter.writeString(parcel, this.value, 2);
        ParcelWriter.endSection(parcel, section);
    }
}
