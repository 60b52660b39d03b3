/*
 * Parcelable record of an id, a name and twelve detail strings. CREATOR comes from DhHelper(27).
 * writeToParcel hands each string to hg.a_2.d with a field number from 2 to 15, between the value
 * returned by hg.a_2.i and the closing hg.a_2.j call.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactRecord extends aa.a_2 {
    public static final Parcelable.Creator<ContactRecord> CREATOR = new DhHelper(27);
    public String id;
    public String name;
    public String detail1;
    public String detail10;
    public String detail11;
    public String detail12;
    public String detail2;
    public String detail3;
    public String detail4;
    public String detail5;
    public String detail6;
    public String detail7;
    public String detail8;
    public String detail9;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginSection = hg.a_2.i(parcel, 20293);
        hg.a_2.d(parcel, this.id, 2);
        hg.a_2.d(parcel, this.name, 3);
        // detail1 through detail12 take numbers 4 through 15 in numeric order, not in declaration
        // order (detail1, detail10, detail11, ...), so each detailN gets N + 3; for example,
        // detail10 is written as 13.
        hg.a_2.d(parcel, this.detail1, 4);
        hg.a_2.d(parcel, this.detail2, 5);
        hg.a_2.d(parcel, this.detail3, 6);
        hg.a_2.d(parcel, this.detail4, 7);
        hg.a_2.d(parcel, this.detail5, 8);
        hg.a_2.d(parcel, this.detail6, 9);
        hg.a_2.d(parcel, this.detail7, 10);
        hg.a_2.d(parcel, this.detail8, 11);
        hg.a_2.d(parcel, this.detail9, 12);
        hg.a_2.d(parcel, this.detail10, 13);
        hg.a_2.d(parcel, this.detail11, 14);
        hg.a_2.d(parcel, this.detail12, 15);
        hg.a_2.j(parcel, beginSection);
    }
}
