package namemap;

import androidx.compose.ui.graphics.Brush;
import java.util.List;

/** Adapters of the vpnscreens part: made-up members whose shape differs from the real call. */
public final class vpnscreensAdapters {
    private vpnscreensAdapters() {}

    /**
     * {@code hd.e_2.l(colors, startY, endY, mask)}: {@code Brush.verticalGradient(colors, startY, endY)}
     * through its $default helper with the caller's mask (R8 dropped the always-default tile mode).
     */
    public static Brush verticalGradient(List colors, float startY, float endY, int mask) {
        return Brush.Companion.verticalGradient_8A_3gB4$default(Brush.Companion, colors, startY, endY, 0, mask, null);
    }
}
