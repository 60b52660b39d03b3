/*
 * Polls providers for refresh timestamps, then sends refresh requests for subscriptions whose
 * stored request needs one. Enabled subscriptions are grouped by the provider key that
 * providerLookup returns for their URL. A persisted cursor rotates which providers go first, and
 * at most twelve due providers are polled per call. Returned timestamps update a map keyed by
 * subscription and provider, which is saved to the settings data store along with the cursor. A
 * mutex serializes calls to poll, and lastPolled lives only in memory, so throttling restarts with
 * each new instance.
 */
package app.routing

import android.util.Log
import app.callbacks.RequestCallback
import app.callbacks.requestProviderRefresh
import androidx.datastore.preferences.core.edit
import app.ordering.ProviderOrder
import app.settings.ProviderMonitorTask
import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.concurrent.CancellationException
import llc.itdev.incy.domain.model.ProviderRefreshRequest
import llc.itdev.incy.domain.model.Subscription

class ProviderRefresher @JvmOverloads constructor(
    private val subscription: SubscriptionRepository,
    private val settings: SettingsRepository,
    private val providerLookup: (String) -> String?,
    private val refreshAction: suspend (Set<String>) -> Map<String, String>,
    private val clock: () -> Long = ElapsedRealtimeRef,
    private val nowMillis: () -> Long = ClockMillis,
    private val requestSender: suspend (Subscription, RequestCallback) -> Boolean = { source, callback ->
        subscription.requestProviderRefresh(source, callback)
    },
) {
    private val mutex = Mutex()

    // Last poll time per provider key, measured with clock(). Keys for providers no longer present
    // are dropped on each poll.
    private val lastPolled = mutableMapOf<String, Long>()

    suspend fun poll(): Set<String> {
        return mutex.withLock {
            val subs = subscription.subscriptions.first()

            val byProvider = linkedMapOf<String, MutableList<Subscription>>()
            for (source in subs.filter { it.enabled }) {
                // Subscriptions whose URL maps to no provider are left out of both polling and
                // sending.
                val key: String = providerLookup.invoke(source.url) ?: continue
                byProvider.getOrPut(key) { mutableListOf() }.add(source)
            }

            val liveSubEntries = subs.mapTo(linkedSetOf()) { it.subscriptionId }
            val persisted = settings.providerSubscriptionRefreshFlow.first()
            // Keeps persisted entries only for subscriptions that still exist, whether enabled or
            // not.
            val state = persisted
                .filterValues { it.subscriptionId in liveSubEntries }
                .toMutableMap()
            lastPolled.keys.retainAll(byProvider.keys)

            val now = clock()
            val cursor = settings.providerSubscriptionRefreshCursorFlow.first()

            // Providers after the cursor come first, those up to it after them.
            val groupOrder = byProvider.keys.sorted()
            // Example: with keys a, b and c and cursor b, upToCursor is [a, b] and afterCursor is
            // [c], so the order is c, a, b. A null cursor puts every key in afterCursor.
            val (upToCursor, afterCursor) = groupOrder.partition { cursor != null && it <= cursor }
            val rotated = afterCursor + upToCursor

            val pollDue = rotated.filter { key ->
                val last = lastPolled[key]
                // A provider is due if this instance has never polled it, or last polled it at
                // least 300000 ms (five minutes) ago by clock().
                last == null || (now - last) >= REFRESH_POLL_INTERVAL_MS
            }
            val dueThisCycle = pollDue.take(MAX_PROVIDERS_PER_POLL).toSet()
            if (dueThisCycle.isNotEmpty()) {
                // Marked before the call, so a provider whose refresh throws still waits a full
                // interval before it is polled again.
                dueThisCycle.forEach { lastPolled[it] = now }

                try {
                    val results = refreshAction(dueThisCycle)
                    for ((key, value) in results) {
                        // Results are skipped for keys that were not requested and for timestamps
                        // that fail to parse or are not positive.
                        if (key !in dueThisCycle) continue
                        val requestedAt = parseTimestamp(value) ?: continue
                        for (source in byProvider[key] ?: emptyList()) {
                            val apiKey = buildKey(source, key)
                            val existing = state[apiKey]
                            state[apiKey] = if (existing != null) {
                                existing.withRequestedAt(requestedAt)
                            } else {
                                ProviderRefreshRequest(requestedAt, source.subscriptionId)
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w(TAG_FLAG, "Provider refresh poll failed (${e.javaClass.simpleName})")
                }
            }

            // Saved even when unchanged if providers were polled, so the cursor moves to the last
            // provider polled.
            if (state != persisted || dueThisCycle.isNotEmpty()) {
                // toSet keeps insertion order, so this is the last provider in rotated order. It
                // becomes the next cursor, or null when none were polled.
                val cursorProv = dueThisCycle.lastOrNull()
                settings.dataStore.edit(
                    ProviderMonitorTask(settings, state, cursorProv),
                )
            }

            val unique = byProvider.flatMap { (host, list) -> list.map { host to it } }
            val sorted = unique.sortedWith(ProviderOrder(state, this))

            val touchedSubEntries = linkedSetOf<String>()
            for ((key, source) in sorted) {
                val apiKey = buildKey(source, key)
                val refresh = state[apiKey] ?: continue
                // Wall-clock time, which is separate from the clock used for poll throttling.
                val now = nowMillis()
                if (!refresh.needsRefresh(now)) continue

                // The retry time is saved before sending, so it persists even if the send fails or
                // is cancelled.
                state[apiKey] = refresh.copy(retryAt = now + REFRESH_POLL_INTERVAL_MS)
                settings.dataStore.edit(ProviderMonitorTask(settings, state, null))

                // A failing request counts as not sent; cancellation still propagates.
                val ok = try {
                    requestSender(source, RequestCallback(this, key))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    false
                }
                if (ok) {
                    // After a successful send, the applied time catches up to the requested time
                    // and the retry time is cleared.
                    var request = refresh.copy(appliedAt = refresh.requestedAt, retryAt = null)
                    state[apiKey] = request
                    settings.dataStore.edit(ProviderMonitorTask(settings, state, null))

                    touchedSubEntries.add(source.subscriptionId)
                }
            }
            // Ids of subscriptions that had at least one successful request during this call.
            touchedSubEntries
        }
    }

    companion object {
        private const val TAG_FLAG = "ProviderSubRefresh"
        private const val REFRESH_POLL_INTERVAL_MS = 300_000L
        private const val MAX_PROVIDERS_PER_POLL = 12

        /**
         * For example, subscription id s1 with provider p gives "s1:p".
         */
        fun buildKey(entry: Subscription, supplier: String) = "${entry.subscriptionId}:$supplier"

        /**
         * Parses an ISO-8601 instant to epoch milliseconds. It returns null for unparsable text,
         * for instants that overflow Long milliseconds, and for times at or before the epoch.
         */
        fun parseTimestamp(raw: String): Long? = try {
            Instant.parse(raw).toEpochMilli()
                .takeIf { it > 0 }
        } catch (_: DateTimeParseException) {
            null
        } catch (_: ArithmeticException) {
            null
        }
    }
}
