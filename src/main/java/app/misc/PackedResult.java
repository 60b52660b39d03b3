/*
 * A parcelable result holding a header, a title, a subtitle and arrays of images, links, tags and
 * steps. It is written field by field into one parcel section.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.startup.ParcelWriter;

public final class PackedResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PackedResult> CREATOR = new PackedResultCreator(18);

    public final PackedMeta header;

    public final String title;

    public final String subtitle;

    public final PackedImage[] images;

    public final PackedLink[] links;

    public final String[] tags;

    public final PackedStep[] steps;

    /**
     * Stores each argument as given. The arrays are kept by reference, so later changes made by
     * the caller show through these final fields.
     */
    public PackedResult(PackedMeta header, String title, String subtitle, PackedImage[] images, PackedLink[] links, String[] tags, PackedStep[] steps) {
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.images = images;
        this.links = links;
        this.tags = tags;
        this.steps = steps;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset returned by beginSection must be passed to endSection after the last field.
        // Every write in between uses its own id, 1 through 7, in field order.
        int startOffset = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.header, flags);
        ParcelWriter.writeString(parcel, this.title, 2);
        ParcelWriter.writeString(parcel, this.subtitle, 3);
        ParcelWriter.writeParcelableArray(parcel, 4, this.images, flags);
        ParcelWriter.writeParcelableArray(parcel, 5, this.links, flags);
        ParcelWriter.writeStringArray(parcel, 6, this.tags);
        ParcelWriter.writeParcelableArray(parcel, 7, this.steps, flags);
        ParcelWriter.endSection(parcel, startOffset);
    }
}
