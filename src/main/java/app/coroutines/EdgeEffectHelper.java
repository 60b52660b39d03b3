/*
 * Gives EdgeEffect distance and pull calls one entry point, delegating to the API 31 helper when
 * it is available.
 */
package app.coroutines;

import android.os.Build;
import android.widget.EdgeEffect;
import app.widget.EdgeEffectApi31;

public abstract class EdgeEffectHelper {
    public static float getDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(effect);
        }
        // Earlier releases report no distance at all.
        return 0.0F;
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement);
        }
        // Older platforms only get onPull, and the full delta is returned as if it had all been
        // consumed.
        effect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }
}
