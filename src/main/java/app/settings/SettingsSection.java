/*
 * Nine settings sections, which ordinal() numbers 0 to 8 in this order.
 */
package app.settings;

public enum SettingsSection {
    NETWORK,
    ROUTING_PROFILES,
    TUNNEL_LOGS,
    THEME,
    PROVIDER_THEMES,
    USER_SETTINGS,
    TRAFFIC_STATS,
    DELETE_SERVERS,
    FULL_RESET;
}
