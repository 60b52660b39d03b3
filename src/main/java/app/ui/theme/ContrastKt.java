package app.ui.theme;

import j3.b0_2;
import j3.u_2;

public abstract class ContrastKt {
    /**
     * Returns `fg` unchanged when its ratio against `bg` is already at least 4.5. Otherwise it
     * returns `b0_2.r(fg, targetMix, t)` with the smallest `t` found that reaches 4.5.
     */
    public static final long ensureContrast(long fg, long bg) {
        float bgL = b0_2.s(bg);
        float fgL = b0_2.s(fg);
        float currentContrast = (Math.max(fgL, bgL) + 0.05f) / (Math.min(fgL, bgL) + 0.05f);
        if (currentContrast >= 4.5f) {
            return fg;
        }
        long targetMix = bgL > 0.179f ? u_2.b : u_2.d;
        float low = 0.0f;
        float high = 1.0f;
        // Twelve halvings narrow `t` to within 1/4096. `high` only moves to passing values, so if
        // none pass it stays at 1.0.
        for (int i = 0; i < 12; i++) {
            float mid = (low + high) / 2.0f;
            long adjusted = b0_2.r(fg, targetMix, mid);
            float adjL = b0_2.s(adjusted);
            float ratio = (Math.max(adjL, bgL) + 0.05f) / (Math.min(adjL, bgL) + 0.05f);
            if (ratio >= 4.5f) {
                high = mid;
            } else {
                low = mid;
            }
        }
        return b0_2.r(fg, targetMix, high);
    }
}
