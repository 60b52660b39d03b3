/*
 * Writes a single PendingIntent to a Parcel as field 1 of one section.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.creators.ParcelCreator;
import app.startup.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

public final class PendingIntentParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreator(2);
    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        int marker = ParcelWriter.beginSection(out, 20293);
        // The caller's flags are passed through to the nested write. That write sits between
        // beginSection and endSection, so the closed section covers it.
        ParcelWriter.writeParcelable(out, 1, this.pendingIntent, flags);
        ParcelWriter.endSection(out, marker);
    }
}
