/*
 * Returns elapsed time since boot in nanoseconds. Mode 0 reads SystemClock.elapsedRealtimeNanos;
 * any other mode multiplies elapsedRealtime milliseconds by 1,000,000, which loses sub-millisecond
 * precision.
 */
package app.misc;

import android.os.SystemClock;

public final class ClockSource {
    public final int mode;

    public ClockSource(int i) {
        this.mode = i;
    }

    public final long nanoTime() {
        switch (this.mode) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return SystemClock.elapsedRealtime() * 1000000;
        }
    }
}
