/*
 * Lists ten settings sections; their ordinals run from APPEARANCE at 0 to ABOUT at 9.
 */
package app.ui.settings;

public enum SettingsSection {
    APPEARANCE,
    CONNECTION,
    PER_APP_PROXY,
    TUNNEL,
    SUBSCRIPTIONS,
    PING,
    ADVANCED,
    TUNNEL_LOGS,
    RESET,
    ABOUT
}
