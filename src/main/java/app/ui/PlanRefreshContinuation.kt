package app.ui

import llc.itdev.incy.R

/**
 * The update intervals a subscription's settings screen offers (`SubscriptionSettingsContent`'s two
 * chip rows: 30 min, 1 h, 2 h and 6 h, 12 h, 24 h). Written from its callers: the chips show
 * [labelRes]; `SubscriptionSaver` stores [selectedMillis] as the subscription's `updateInterval`
 * (milliseconds, as `Subscription.updateIntervalDuration` reads it).
 */
enum class PlanRefreshContinuation(@JvmField val labelRes: Int, val selectedMillis: Long) {
    INTERVAL_30_MIN(R.string.interval_30min_short, 30 * MINUTE),
    INTERVAL_1_HOUR(R.string.interval_1hour_short, HOUR),
    INTERVAL_2_HOURS(R.string.interval_2hours_short, 2 * HOUR),
    INTERVAL_6_HOURS(R.string.interval_6hours_short, 6 * HOUR),
    INTERVAL_12_HOURS(R.string.interval_12hours_short, 12 * HOUR),
    INTERVAL_24_HOURS(R.string.interval_24hours_short, 24 * HOUR);

    companion object {
        /** The interval stored as [updateInterval] milliseconds, or null when none matches. */
        fun of(updateInterval: Long?): PlanRefreshContinuation? = entries.firstOrNull { it.selectedMillis == updateInterval }
    }
}

private const val MINUTE = 60_000L
private const val HOUR = 3_600_000L
