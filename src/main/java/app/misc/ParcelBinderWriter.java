/*
 * Writes a DhHelper's binder into a Parcel as a strong binder.
 */
package app.misc;

import android.os.Parcel;
import app.binder.DhHelper;

public abstract class ParcelBinderWriter {
    static {
        ParcelBinderWriter.class.getClassLoader();
    }

    public static void writeBinder(Parcel parcel, DhHelper dhHelper) {
        // A null helper writes a null binder instead of calling asBinder.
        if (dhHelper == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(dhHelper.asBinder());
        }
    }
}
