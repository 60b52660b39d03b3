/*
 * Turns log calls into SubscribeResult records, publishes them through one Compose MutableState,
 * and first plays a haptic cue chosen by level. Calls that take a resource id go through
 * logWithLevel with copied arguments, and plain-text calls go through logMessage. Both paths drop
 * the message entirely while suppressionDepth is above zero. logState holds only the latest
 * record, so a second quick call replaces the first.
 */
package app.animation;

import java.util.Arrays;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.MutableState;

import app.keys.Haptics;

public final class AppLog {
    /**
     * Any positive value silences both logging paths, and volatile makes a change from another
     * thread visible to the next check.
     */
    public static volatile int suppressionDepth;
    public static final AppLog INSTANCE = new AppLog();
    /**
     * The state starts as null, so readers must handle the case where no record has been published
     * yet.
     */
    public static final MutableState logState = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);

    public static void publish(SubscribeResult subscribeResult) {
        // Setting the value replaces the previous record, and Compose readers of logState are
        // notified of the new one.
        logState.setValue(subscribeResult);
    }

    public static void logWithLevel(int i, LogLevel level, Object... args) {
        if (suppressionDepth > 0) {
            return;
        }
        routeToPlatform(level);
        // An empty argument list is stored as null rather than as an empty array, and the
        // remaining fields are passed as 0L and 17.
        publish(new SubscribeResult(null, Integer.valueOf(i), args.length == 0 ? null : Arrays.copyOf(args, args.length), level, 0L, 17, null));
    }

    public static void routeToPlatform(LogLevel level) {
        // WARNING and ERROR share the click vibration, SUCCESS uses the tick, and INFO stays
        // silent; an unmatched level throws NoWhenBranchMatchedException.
        switch (level) {
            case WARNING:
            case ERROR:
                Haptics.vibrateClick();
                break;
            case SUCCESS:
                Haptics.vibrateTick();
                break;
            case INFO:
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static void logInfo(int i, Object... args) {
        // The varargs array is copied before it is passed on, so later changes the caller makes to
        // its own array do not reach the published record.
        Object[] copyOf = Arrays.copyOf(args, args.length);
        logWithLevel(i, LogLevel.INFO, copyOf);
    }

    public static void logSuccess(int i, Object... args) {
        Object[] copyOf = Arrays.copyOf(args, args.length);
        logWithLevel(i, LogLevel.SUCCESS, copyOf);
    }

    public static void logError(int i, Object... args) {
        Object[] copyOf;
        copyOf = Arrays.copyOf(args, args.length);
        logWithLevel(i, LogLevel.ERROR, copyOf);
    }

    public static void logWarning(int i, Object... args) {
        Object[] copyOf = Arrays.copyOf(args, args.length);
        logWithLevel(i, LogLevel.WARNING, copyOf);
    }

    // Bit 2 of the flags replaces the given level with INFO.
    public static void logMessage(AppLog appLog, String str, LogLevel level, int i) {
        if ((i & 2) != 0) {
            level = LogLevel.INFO;
        }
        if (suppressionDepth > 0) {
            return;
        }
        routeToPlatform(level);
        publish(new SubscribeResult(str, null, null, level, 0L, 6, null));
    }

    public final void error(String str) {
        // Flags of 4 leave bit 2 clear (4 & 2 is 0), so the level stays ERROR and the click
        // vibration fires unless logging is suppressed.
        logMessage(this, str, LogLevel.ERROR, 4);
    }
}
