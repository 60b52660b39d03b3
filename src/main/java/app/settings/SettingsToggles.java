package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;

/** The settings rows with a switch, callable with a composer from the first commit's code. */
public final class SettingsToggles {
    private SettingsToggles() {
    }

    public static void SettingsToggle(ImageVector icon, String title, String subtitle, boolean checked, boolean enabled, Function1 onToggle, Composer composer, int changed) {
        SettingsTogglesUiKt.SettingsToggleRow(icon, title, subtitle, checked, enabled, onToggle, composer, changed);
    }
}
