/*
 * Records one barcode-detection sample into the logger's aggregator for that event and, when the
 * logger's throttle allows, hands the aggregated data off for dispatch. run() creates the
 * aggregator on first use, records the options with the timestamp, then checks shouldLog against
 * the current elapsed-realtime clock. When that check passes, it stores that time in lastLogTimes
 * and queues a DispatchRunnable on the ML Kit worker thread executor.
 */
package app.misc;

import android.os.SystemClock;

import app.tasks2.DispatchRunnable;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.vision.barcode.internal.zzk;

import java.util.HashMap;

public final class AggregateEventTask implements Runnable {
    public final DetectionEventLogger detector;
    public final ScanOptions options;
    public final long timestampMs;
    public final zzk callback;

    public AggregateEventTask(DetectionEventLogger detector, ScanOptions options, long timestampMs, zzk callback) {
        ConnectionModel event = ConnectionModel.UNKNOWN_EVENT;
        this.detector = detector;
        this.options = options;
        this.timestampMs = timestampMs;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ConnectionModel event = ConnectionModel.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        DetectionEventLogger logger = this.detector;
        HashMap map = logger.aggregators;
        // The aggregator is created lazily, so the first sample for this event starts a fresh
        // LongZ2Continuation and later samples add to the same one.
        if (!map.containsKey(event)) {
            map.put(event, new LongZ2Continuation());
        }
        ((LongZ2Continuation) map.get(event)).record(this.options, Long.valueOf(this.timestampMs));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (logger.shouldLog(event, elapsedRealtime)) {
            // The log time is stored before dispatch is queued, so the next run within the
            // throttle window sees it and skips dispatch.
            logger.lastLogTimes.put(event, Long.valueOf(elapsedRealtime));
            MLTaskExecutor.workerThreadExecutor().execute(new DispatchRunnable(logger, this.callback));
        }
    }
}
