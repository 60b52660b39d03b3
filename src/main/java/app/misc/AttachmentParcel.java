/*
 * Parcelable holder for a header, a title, a subtitle and arrays of items, entries, tags and
 * links. CREATOR comes from DhHelper(14). writeToParcel writes the fields between the value
 * returned by hg.a_2.i and the later hg.a_2.j call.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;

public final class AttachmentParcel extends aa.a_2 {
    public static final Parcelable.Creator<AttachmentParcel> CREATOR = new DhHelper(14);
    public String subtitle;
    public ItemInfo[] items;
    public EntryInfo[] entries;
    public String[] tags;
    public LinkInfo[] links;
    public String title;
    public HeaderInfo header;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginSection = hg.a_2.i(parcel, 20293);
        // Numbers 2 to 8 go to header, title, subtitle, items, entries, tags and links, which is
        // not the order the fields are declared in; hg.a_2.d takes the string before its number,
        // while c, e and f take the number first.
        hg.a_2.c(parcel, 2, this.header, i);
        hg.a_2.d(parcel, this.title, 3);
        hg.a_2.d(parcel, this.subtitle, 4);
        hg.a_2.f(parcel, 5, this.items, i);
        hg.a_2.f(parcel, 6, this.entries, i);
        hg.a_2.e(parcel, 7, this.tags);
        hg.a_2.f(parcel, 8, this.links, i);
        hg.a_2.j(parcel, beginSection);
    }
}
