package app.keys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The route a tunnel log line was classified into, and the filter chips of the logs screen: ALL
 * passes every line, NETWORK the DIRECT, PROXY and REJECT lines too (RouteLogParser.filterEntries).
 */
public enum ListItem {
    ALL,
    NETWORK,
    DIRECT,
    PROXY,
    REJECT,
    DNS,
    CORE;

    public static final EnumEntries<ListItem> ENTRIES = EnumEntriesKt.enumEntries(values());
}
