package app.config.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The main window's tabs, in pager order: page 0 home, 1 servers, 2 settings.
 */
public enum SubscriptionModel {
    HOME,
    SERVERS,
    SETTINGS;

    public static final EnumEntries<SubscriptionModel> entries = EnumEntriesKt.enumEntries(values());
}
