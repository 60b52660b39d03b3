/*
 * Holds one detected barcode: raw and display values, raw bytes, corner points, format and a typed
 * payload object per kind of content. writeToParcel writes them as numbered fields 1 to 15 inside
 * one section, and CREATOR is the Parcelable.Creator that Parcel uses to read this type back. The
 * field numbers are what identify each value in the parcel, so renumbering or reusing one breaks
 * any reader of existing parcels.
 */
package app.misc;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.startup.ParcelWriter;

public final class BarcodeParcel extends ParcelableBase {

    /**
     * Parcel looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new DhHelper(15);

    public final int valueType;
    public final String rawValue;
    public final String displayValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int format;
    public final ParcelableStrings driverLicense;

    public final PackedLink contactInfo;
    public final PackedImage emailInfo;
    public final PhoneParcel phoneInfo;
    public final SmsParcel smsInfo;
    public final SearchResultParcel urlInfo;
    public final WifiParcel wifiInfo;
    public final GeoPointParcel geoPoint;
    public final PackedResult calendarEvent;

    /**
     * Stores every argument by reference; the rawBytes and cornerPoints arrays are shared with the
     * caller, not copied.
     */
    public BarcodeParcel(int valueType, String rawValue, String displayValue, byte[] rawBytes, Point[] cornerPoints, int format, PackedLink contactInfo, PackedImage emailInfo, PhoneParcel phoneInfo, SmsParcel smsInfo, SearchResultParcel urlInfo, WifiParcel wifiInfo, GeoPointParcel geoPoint, PackedResult calendarEvent, ParcelableStrings driverLicense) {
        this.valueType = valueType;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.format = format;
        this.contactInfo = contactInfo;
        this.emailInfo = emailInfo;
        this.phoneInfo = phoneInfo;
        this.smsInfo = smsInfo;
        this.urlInfo = urlInfo;
        this.wifiInfo = wifiInfo;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.driverLicense = driverLicense;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to endSection at the end, which closes the section
        // around all fields written in between.
        int start = ParcelWriter.beginSection(dest, 20293);
        // An int field is written as a header carrying field number 1 and a payload size of 4
        // bytes, followed by the int itself; field 6 below uses the same two steps.
        ParcelWriter.writeShortHeader(dest, 1, 4);
        dest.writeInt(valueType);
        ParcelWriter.writeString(dest, rawValue, 2);
        ParcelWriter.writeString(dest, displayValue, 3);
        ParcelWriter.writeByteArray(dest, 4, rawBytes);
        ParcelWriter.writeParcelableArray(dest, 5, cornerPoints, flags);
        ParcelWriter.writeShortHeader(dest, 6, 4);
        dest.writeInt(format);
        // Fields 7 to 15 hold the typed payloads, each written with its own field number through
        // writeParcelable.
        ParcelWriter.writeParcelable(dest, 7, contactInfo, flags);
        ParcelWriter.writeParcelable(dest, 8, emailInfo, flags);
        ParcelWriter.writeParcelable(dest, 9, phoneInfo, flags);
        ParcelWriter.writeParcelable(dest, 10, smsInfo, flags);
        ParcelWriter.writeParcelable(dest, 11, urlInfo, flags);
        ParcelWriter.writeParcelable(dest, 12, wifiInfo, flags);
        ParcelWriter.writeParcelable(dest, 13, geoPoint, flags);
        ParcelWriter.writeParcelable(dest, 14, calendarEvent, flags);
        ParcelWriter.writeParcelable(dest, 15, driverLicense, flags);
        // Must come after the last field, so every field falls inside the section opened by
        // beginSection.
        ParcelWriter.endSection(dest, start);
    }
}
