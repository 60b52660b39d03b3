/*
 * Wraps a Context in a final field and adds no further behavior.
 */
package app.telrovik;

import android.content.Context;

public final class VpnContext {
    public final Context context;

    public VpnContext(Context ctx) {
        this.context = ctx;
    }
}
