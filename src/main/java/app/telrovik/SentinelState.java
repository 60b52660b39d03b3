/*
 * Provides two separately created AbstractMarker instances, primary and secondary.
 */
package app.telrovik;

public final class SentinelState extends AbstractMarker {
    public static final SentinelState primary = new SentinelState();
    public static final SentinelState secondary = new SentinelState();
}
