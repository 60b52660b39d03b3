package app.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Helpers of the VPN settings rows: a haptic toggle (as RoutingScreensKt.toggleWithHaptic) and the
 * reads of the custom-DNS and numeric-setting switches.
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
}
