/*
 * Nine reset options, each pairing a title string resource with a subtitle resource that the
 * screen shows for it.
 */
package app.ui.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import llc.itdev.incy.R;

/**
 * What the reset screen resets, in the order of app.settings.SettingsSection (the jobs run per
 * ordinal: ViewHostCoroutine, ActionRunner): its title and the line under it.
 */
public enum DispatchMode {
    /**
     * Moving or inserting a constant shifts every later ordinal; for example, putting THEME before
     * NETWORK would make the THEME row run the network job.
     */
    NETWORK(R.string.reset_network, R.string.reset_network_subtitle),
    ROUTING_PROFILES(R.string.reset_routing_profiles, R.string.reset_routing_profiles_subtitle),
    TUNNEL_LOGS(R.string.reset_tunnel_logs, R.string.reset_tunnel_logs_subtitle),
    THEME(R.string.reset_theme, R.string.reset_theme_subtitle),
    PROVIDER_THEMES(R.string.reset_provider_themes, R.string.reset_provider_themes_subtitle),
    USER_SETTINGS(R.string.reset_user_settings, R.string.reset_user_settings_subtitle),
    TRAFFIC_STATS(R.string.reset_traffic_stats, R.string.reset_traffic_stats_subtitle),
    SERVERS(R.string.reset_delete_servers, R.string.reset_delete_servers_subtitle),
    FULL(R.string.reset_full_reset, R.string.reset_full_reset_subtitle);

    public final int titleRes;
    public final int descriptionRes;

    DispatchMode(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    /**
     * The constants as a list in declaration order, built once from values(), for code that walks
     * through all nine.
     */
    public static final EnumEntries<DispatchMode> entries = EnumEntriesKt.enumEntries(values());
}
