/*
 * Touch constants: a zero slop, and the platform tap timeout read once when the class loads.
 */
package app.motion2;

import android.view.ViewConfiguration;

public abstract class TouchDefaults {
    public static final int DEFAULT_SLOP = 0;
    public static final long TAP_TIMEOUT = ((long) ViewConfiguration.getTapTimeout());
}
