/*
 * Keeps a running count, minimum and maximum of values in microseconds. start2 stamps startTime,
 * and close hands it to recordSince, which measures the elapsed time and feeds it to recordValue.
 * recordValue clears the window after a one-second gap or after each 500 samples.
 */
package app.coroutines;

import android.os.SystemClock;
import app.logging.Logger2;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class FrameStats implements Closeable {
    private static final int LOG_EVERY_UPDATES = 50;
    private static final int TIMEOUT_UPDATES = 500;
    public static final HashMap instances = new HashMap<>();
    public int count;
    public long lastSampleTime;
    /**
     * The integer extremes act as sentinels, so the first sample sets both min and max.
     */
    public long maxValue = -2147483648L;
    public long minValue = 2147483647L;
    /**
     * Zero means start2 has not run since construction or since the last reset.
     */
    public long startTime;

    public FrameStats(String tag) {
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        long startedAt = this.startTime;
        if (startedAt != 0) {
            recordSince(startedAt);
        } else {
            Logger2.warn("Did you forget to call start()?");
        }
    }

    public void recordValue(long value) {
        // Microseconds, the same unit used by start2 and recordSince, so 1,000,000 below is one
        // second.
        long elapsedRealtimeMicros = SystemClock.elapsedRealtimeNanos() / 1000;
        // Zero means no earlier sample. Example: last 5,000,000 and now 6,200,000 give a gap of
        // 1,200,000, so the window restarts before this value counts.
        long lastSample = this.lastSampleTime;
        // Statistics are reset when no value arrived for a second.
        if (lastSample != 0 && elapsedRealtimeMicros - lastSample >= 1000000) {
            this.count = 0;
            this.startTime = 0;
            this.minValue = 2147483647L;
            this.maxValue = -2147483648L;
        }
        this.lastSampleTime = elapsedRealtimeMicros;
        this.count++;
        this.minValue = Math.min(this.minValue, value);
        this.maxValue = Math.max(this.maxValue, value);
        // Every 50th sample in a window calls EncoderConfig.ensureInstance.
        if (this.count % LOG_EVERY_UPDATES == 0) {
            Locale locale = Locale.US;
            EncoderConfig.ensureInstance();
        }
        // The 500th sample is counted first, and then the whole window, including startTime, is
        // cleared.
        if (this.count % TIMEOUT_UPDATES == 0) {
            this.count = 0;
            this.startTime = 0;
            this.minValue = 2147483647L;
            this.maxValue = -2147483648L;
        }
    }

    public void recordSince(long startedAt) {
        // startedAt must come from the same microsecond clock that start2 stores.
        recordValue((SystemClock.elapsedRealtimeNanos() / 1000) - startedAt);
    }

    public void start2() {
        this.startTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }
}
