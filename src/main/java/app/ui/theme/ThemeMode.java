package app.ui.theme;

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

    /**
     * Typed with the first commit's name of EnumEntries (ve.EntryList, joined in the name map) that
     * app.settings.SettingsScreenContent stores it in.
     */
    @SuppressWarnings("unchecked")
    public static final ve.EntryList<ThemeMode> ENTRIES = (ve.EntryList<ThemeMode>) EnumEntriesKt.enumEntries(values());
}
