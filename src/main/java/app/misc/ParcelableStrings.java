/*
 * Carries fourteen strings across a Parcel. writeToParcel brackets the fields with a header: i
 * opens it and returns the value that j needs to close it. In between, each string is written
 * under its own field id, text1 as 1 through text14 as 14. Parcels are read back through the
 * creator built with selector 19.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStrings extends aa.a_2 {
  public static final Parcelable.Creator<ParcelableStrings> CREATOR = new DhHelper(19);
  public final String text1;
  public final String text10;
  public final String text11;
  public final String text12;
  public final String text13;
  public final String text14;
  public final String text2;
  public final String text3;
  public final String text4;
  public final String text5;
  public final String text6;
  public final String text7;
  public final String text8;
  public final String text9;

  public ParcelableStrings(String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, String text13, String text14) {
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = hg.a_2.i(parcel, 20293);
    // Ids run 1 to 14 with no gaps or repeats. The fields are declared in a different order
    // (text10 right after text1), but each id follows the number in its field's name.
    hg.a_2.d(parcel, this.text1, 1);
    hg.a_2.d(parcel, this.text2, 2);
    hg.a_2.d(parcel, this.text3, 3);
    hg.a_2.d(parcel, this.text4, 4);
    hg.a_2.d(parcel, this.text5, 5);
    hg.a_2.d(parcel, this.text6, 6);
    hg.a_2.d(parcel, this.text7, 7);
    hg.a_2.d(parcel, this.text8, 8);
    hg.a_2.d(parcel, this.text9, 9);
    hg.a_2.d(parcel, this.text10, 10);
    hg.a_2.d(parcel, this.text11, 11);
    hg.a_2.d(parcel, this.text12, 12);
    hg.a_2.d(parcel, this.text13, 13);
    hg.a_2.d(parcel, this.text14, 14);
    hg.a_2.j(parcel, header);
  }
}
