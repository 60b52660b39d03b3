/*
 * Copies seven models out of a ComponentBuilder once, at construction, casting each to its
 * concrete type and storing it in a final field.
 */
package app.misc;

import app.component.ComponentBuilder;

public final class ComponentHolder {
    public final SettingsModel settings;
    public final ConnectionModel connection;
    public final DnsModel dns;
    public final RouteModel route;
    public final LogModel logs;
    public final PolicyModel policy;
    public final StatsModel stats;

    /**
     * A builder field holding another type makes this constructor throw ClassCastException; null
     * fields pass through as null.
     */
    public ComponentHolder(ComponentBuilder builder) {
        this.settings = (SettingsModel) builder.settings;
        this.connection = (ConnectionModel) builder.connection;
        this.dns = (DnsModel) builder.dns;
        this.route = (RouteModel) builder.route;
        this.logs = (LogModel) builder.logs;
        this.policy = (PolicyModel) builder.policy;
        this.stats = (StatsModel) builder.stats;
    }
}
