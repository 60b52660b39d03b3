package app.dispatch2

import app.telrovik.BackoffEntry
import java.util.concurrent.ConcurrentHashMap

/**
 * Failure backoff of RoutingAutoUpdater's geo refresh, keyed by profile and geo URLs; an entry
 * holds the consecutive failures and the time before which no new attempt is made. [kind] is the
 * number the callers pass (a merged-holder kind in the compiled build); this holder has one body.
 */
class BackoffCache(val kind: Int) {
    val entries: MutableMap<String, BackoffEntry> = ConcurrentHashMap()
}
