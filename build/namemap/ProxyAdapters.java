package namemap;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Adapters of the VPN settings' proxy cards (app.settings.ProxySettingsContent). */
public final class ProxyAdapters {
    private ProxyAdapters() {
    }

    /** lf.r_2.D(count, text): text repeated count times (StringsKt.repeat with its arguments swapped). */
    public static String repeat(int count, String text) {
        return kotlin.text.StringsKt.repeat(text, count);
    }

    /** The proxy-only card's icon. */
    public static ImageVector proxyOnlyIcon() {
        return androidx.compose.material.icons.filled.RouterKt.getRouter(Icons.Filled.INSTANCE);
    }
}
