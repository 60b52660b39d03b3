/*
 * Unchecked exception for parcel reads. Its Parcel constructor appends the parcel's current
 * position and total size to the message.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelReadException extends RuntimeException {
    public ParcelReadException() {}
    /**
     * Calling toString on a null message throws NullPointerException.
     */
    public ParcelReadException(String message) { super(message.toString()); }
    public ParcelReadException(String message, Parcel parcel) { super(describe(message, parcel)); }
    public ParcelReadException(int code) {}
    public ParcelReadException(String message, int code) { super(message); }
    public ParcelReadException(String message, Throwable cause) { super(message, cause); }
    public ParcelReadException(Throwable cause) { super(cause); }

    private static String describe(String message, Parcel parcel) {
        int pos = parcel.dataPosition();
        int size = parcel.dataSize();

        // For example, message "bad", pos 8 and size 32 give "bad Parcel: pos=8 size=32".
        return message + " Parcel: pos=" + pos + " size=" + size;
    }
}
