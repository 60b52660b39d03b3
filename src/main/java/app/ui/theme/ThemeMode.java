package app.ui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The user's theme choice. `AUTO` follows the system's dark setting and is resolved to `DARK` or
 * `LIGHT` by `AppTheme`; the settings rows switch on the ordinals in this order.
 */
public enum ThemeMode {
    AUTO,
    GREEN,
    LIGHT,
    DARK;

    public static final EnumEntries<ThemeMode> ENTRIES = EnumEntriesKt.enumEntries(values());
}
