package app.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Helpers of the VPN settings rows: a haptic toggle (as RoutingScreensKt.toggleWithHaptic), the
 * reads of the custom-DNS and numeric-setting switches, and the rows the proxy cards draw.
 */
public abstract class VpnSettingsScreens {
    /** A short haptic tick, then onToggle gets the negation of value. */
    public static void performHapticToggle(Function1 onToggle, boolean value) {
        RoutingScreensKt.toggleWithHaptic(onToggle, value);
    }

    /** Whether the custom-DNS switch is on. */
    public static boolean isCustomDnsEnabled(MutableState toggle) {
        return (Boolean) toggle.getValue();
    }

    /** Whether a setting's switch is on. */
    public static boolean isEnabled(MutableState toggle) {
        return (Boolean) toggle.getValue();
    }

    /** A switch row of the VPN settings' cards (VpnSettingsItems.SwitchSettingItem). */
    public static void SwitchSettingItem(androidx.compose.ui.graphics.vector.ImageVector icon, long iconColor, String title,
            String subtitle, boolean checked, Function1 onCheckedChange, androidx.compose.runtime.Composer composer, int changed) {
        VpnSettingsItems.SwitchSettingItem(icon, iconColor, title, subtitle, checked, onCheckedChange, composer, changed);
    }

    /** The number card of the VPN settings (VpnSettingsItems.NumberSettingItem). */
    public static void NumberSettingItem(app.ui.theme.ThemeColors colors, int value, boolean enabled, Function1 onValueChange,
            Function1 onEnabledChange, androidx.compose.runtime.Composer composer, int changed) {
        VpnSettingsItems.NumberSettingItem(colors, value, enabled, onValueChange, onEnabledChange, composer, changed);
    }
}
