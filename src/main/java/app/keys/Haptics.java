/*
 * Gives short haptic feedback through one shared Vibrator. init must set it first, and until then
 * both vibrate methods do nothing; they also do nothing when no vibrator service is found. The
 * volatile enabled flag switches all feedback off. On API 29 and newer each method plays a
 * predefined system effect, and on older releases it falls back to timed pulses.
 */
package app.keys;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;


public abstract class Haptics {
    /**
     * Volatile so that a change made on one thread is seen by the next vibrate call on any other
     * thread.
     */
    public static volatile boolean enabled = true;
    public static Vibrator vibrator;

    /**
     * On API 31 and newer the default vibrator comes from VibratorManager. Older releases use the
     * "vibrator" system service and keep it only if it really is a Vibrator, so vibrator ends up
     * null rather than throwing when neither is available.
     */
    public static void init(Context context) {
        Vibrator found;
        if(Build.VERSION.SDK_INT >= 31) {
            VibratorManager manager = (VibratorManager)context.getSystemService(VibratorManager.class);
            found = manager != null?manager.getDefaultVibrator():null;
        } else {
            lookup: {
                Object service = context.getSystemService("vibrator");
                if(service instanceof Vibrator) {
                    found = (Vibrator)service;
                    break lookup;
                }

                found = null;
            }
        }

        vibrator = found;
    }

    public static void vibrateClick() {
        if(enabled) {
            long[] pattern;
            if(Build.VERSION.SDK_INT >= 29) {
                // Copied to a local so the null check and the call use the same reference, even if
                // init runs again in the meantime.
                Vibrator current = vibrator;
                if(current != null) {
                    current.vibrate(VibrationEffect.createPredefined(1));
                }
            } else {
                // Read as a 0 ms delay, 50 ms on, 50 ms off and 50 ms on, giving two pulses; the
                // -1 below plays the pattern once without repeating.
                pattern = new long[]{0L, 50L, 50L, 50L};
                Vibrator current = vibrator;
                if(current != null) {
                    current.vibrate(pattern, -1);
                }
            }
        }

    }

    public static void vibrateTick() {
        if(enabled) {
            int sdk = Build.VERSION.SDK_INT;
            if(sdk >= 29) {
                Vibrator current = vibrator;
                if(current != null) {
                    current.vibrate(VibrationEffect.createPredefined(2));
                }
            } else if(enabled) {
                Vibrator current = vibrator;
                if(current != null) {
                    // Devices without vibration hardware return here before any vibrate call is
                    // made.
                    if(!current.hasVibrator()) {
                        return;
                    }

                    try {
                        if(sdk >= 26) {
                            // coerceIn keeps the amplitude within 1..255, the range createOneShot
                            // accepts; 100 passes through unchanged, so this plays a 50 ms pulse
                            // at amplitude 100. Before API 26 only a plain 50 ms duration can be
                            // given.
                            current.vibrate(VibrationEffect.createOneShot(50L, kotlin.ranges.RangesKt.coerceIn(100, 1, 255)));
                        } else {
                            current.vibrate(50L);
                        }
                    } catch (Exception ignored) {
                        // Haptic feedback is optional
                    }
                }
            }
        }

    }
}
