package app.config.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;

/**
 * The main window's tabs, in pager order: page 0 home, 1 servers, 2 settings.
 */
public enum SubscriptionModel {
    HOME,
    SERVERS,
    SETTINGS;

    /** The tab's title (TabItems). */
    public final int titleRes = TabItems.titleRes(this);
    /** The tab's icon, unselected and selected: functions of the composer and its changed bits. */
    public final Function2 icon = TabItems.icon(this, false);
    public final Function2 selectedIcon = TabItems.icon(this, true);

    public static final EnumEntries<SubscriptionModel> entries = EnumEntriesKt.enumEntries(values());
}
