/*
 * Picks a ClockSource once, at class load. If SystemClock.elapsedRealtimeNanos can be called it
 * uses mode 0; if that call throws, it falls back to mode 1, built on millisecond elapsedRealtime.
 */
package app.misc;

import android.os.SystemClock;

public abstract class ClockHolder {
    public static final ClockSource CLOCK;

    static {
        ClockSource clockSource;
        try {
            SystemClock.elapsedRealtimeNanos();
            clockSource = new ClockSource(0);
        } catch (Throwable th) {
            SystemClock.elapsedRealtime();
            clockSource = new ClockSource(1);
        }
        CLOCK = clockSource;
    }
}
