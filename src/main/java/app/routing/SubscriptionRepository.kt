package app.routing

import android.content.Context
import app.settings2.SettingsRepository
import app.subscription2.SubscriptionCache
import app.subscription2.SubscriptionFetchJob
import app.subscription2.SubscriptionService
import app.telrovik.SubscriptionExpiryNotifier
import data.sync.ServerRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import llc.itdev.incy.data.local.entity.ServerEntity
import llc.itdev.incy.data.local.entity.SubscriptionEntity
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionConfig
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The app's subscriptions: stored in the subscriptions table, refreshed over HTTP through
 * SubscriptionFetchJob, their servers kept in the servers table (matched against the stored ones so
 * that ids, latencies and the selection survive a refresh).
 */
class SubscriptionRepository(
    private val context: Context,
    private val subscriptionDao: data.sync.SubscriptionRepository,
    val repo: ServerRepository,
    private val subscriptionService: SubscriptionService,
    private val settings: SettingsRepository,
    private val premiumIntegrationLazy: Lazy<PremiumIntegration>,
    private val subscriptionCache: SubscriptionCache,
    private val routingProfileRepository: RoutingProfileRepository,
    private val expiryNotifierLazy: Lazy<SubscriptionExpiryNotifier>
) {
    /** Ids of the subscriptions whose refresh is running. */
    private val refreshing = ConcurrentHashMap.newKeySet<String>()

    /** Provider configs (premium) by subscription host, as cached by SubscriptionCache. */
    val configs: Map<String, SubscriptionConfig>
        get() = subscriptionCache.configs

    /** Every subscription, in list order, with its cached provider config attached. */
    val subscriptions: Flow<List<Subscription>> =
        subscriptionDao.observeSubscriptions().map { list ->
            list.map { applyConfig(it.toDomain()) }.sortedWith(compareBy({ it.orderIndex }, { it.createdAt }))
        }

    val subscriptionsFlow: Flow<List<Subscription>>
        get() = subscriptions

    /** Every stored server. */
    val serversFlow: Flow<List<VLESSConfig>> =
        @Suppress("UNCHECKED_CAST")
        (repo.getAllServers() as Flow<List<ServerEntity>>).map { list -> list.map { it.toDomain() } }

    fun premiumIntegration(): PremiumIntegration = premiumIntegrationLazy.value

    fun observeSubscription(id: String): Flow<Subscription?> =
        subscriptions.map { list -> list.firstOrNull { it.subscriptionId == id } }

    suspend fun getSubscription(id: String): Subscription? =
        subscriptionDao.findSubscriptionById(id)?.toDomain()?.let { applyConfig(it) }

    /** True when a stored subscription has this URL (compared trimmed). */
    suspend fun containsUrl(url: String): Boolean = subscriptionDao.containsUrl(url.trim())

    /**
     * Stores the subscription: a known id is updated in place, a new one is added at the end of
     * the list unless another subscription already has its URL.
     */
    suspend fun saveSubscription(subscription: Subscription): SubscriptionResult {
        val existing = subscriptionDao.findSubscriptionById(subscription.subscriptionId)
        if (existing == null) {
            if (containsUrl(subscription.url)) return SubscriptionResult.Duplicate
            val order = subscriptions.first().size
            val stored = subscription.copy(url = subscription.url.trim(), orderIndex = order)
            subscriptionDao.insertSubscription(SubscriptionEntity.fromDomain(stored))
            return SubscriptionResult.Ok(stored)
        }
        subscriptionDao.insertSubscription(SubscriptionEntity.fromDomain(subscription))
        return SubscriptionResult.Ok(subscription)
    }

    /** Stores the order the reorder sheet gives: each subscription's place in [ordered] is its orderIndex. */
    suspend fun reorderSubscriptions(ordered: List<Subscription>) {
        ordered.forEachIndexed { index, subscription -> subscriptionDao.updateOrderIndex(subscription.subscriptionId, index) }
    }

    /** Removes the subscription and its servers. */
    suspend fun deleteSubscription(id: String) {
        repo.deleteServersByGroup(id)
        subscriptionDao.deleteSubscription(id)
    }

    suspend fun removeSubscription(subscription: Subscription) = deleteSubscription(subscription.subscriptionId)

    /** Refresh on the user's behalf and by the background worker. */
    suspend fun updateSubscription(subscription: Subscription): Result<SubscriptionRefreshResult> =
        refreshSubscription(subscription, false)

    /**
     * Downloads the subscription, replaces its servers and stores what the reply says about it
     * (name, links, traffic, expiry, intervals). A refresh of the same subscription that is
     * already running makes this one fail with GeoStateException.
     */
    suspend fun refreshSubscription(subscription: Subscription, force: Boolean = false): Result<SubscriptionRefreshResult> {
        val id = subscription.subscriptionId
        if (!refreshing.add(id)) return Result.failure(GeoStateException())
        try {
            val current = getSubscription(id) ?: subscription
            val includeHwid = current.hwid != null || settings.sendHwidFlow.first() == true ||
                current.premiumConfig?.settings?.alwaysHwidEnable == true
            val domain = current.premiumConfig?.domain
            val fetched = SubscriptionFetchJob(includeHwid, current, subscriptionService, domain).fetch()
            val result = fetched.getOrElse { return Result.failure(it) }
            val metadata = result.profileMetadata

            val servers = result.configs.mapIndexed { index, config ->
                config.copy(subscriptionId = id, orderIndex = index)
            }
            // The servers stored before, to tell whether the refresh changed the list.
            val previous = repo.observeServersByGroup(id).first()
            val storedEntities = repo.refreshServers(id, servers.map { ServerEntity.fromDomain(it) }) { it.toDomain().cacheKey }
            val stored = storedEntities.map { it.toDomain() }

            val updated = current.copy(
                url = metadata.verifiedReplacementUrl ?: current.url,
                profileName = metadata.profileName ?: current.profileName,
                supportUrl = metadata.supportUrl ?: current.supportUrl,
                supportEmail = metadata.supportEmail ?: current.supportEmail,
                webPageUrl = metadata.webPageUrl ?: current.webPageUrl,
                announceUrl = metadata.announceUrl ?: current.announceUrl,
                announce = metadata.announce ?: current.announce,
                userInfo = metadata.userInfo ?: current.userInfo,
                updateInterval = metadata.updateInterval ?: current.updateInterval,
                hideUrl = metadata.hideUrl ?: current.hideUrl,
                hideCheck = metadata.hideCheck ?: current.hideCheck,
                premiumUrl = metadata.premiumUrl ?: current.premiumUrl,
                tunnelDns = metadata.tunnelDns ?: current.tunnelDns,
                tunnelMtu = metadata.tunnelMtu ?: current.tunnelMtu,
                routingProfileName = result.autoRouting?.name ?: current.routingProfileName,
                lastUpdated = System.currentTimeMillis(),
                serversCount = stored.size
            )
            subscriptionDao.insertSubscription(SubscriptionEntity.fromDomain(updated))
            result.autoRouting?.let { profile -> routingProfileRepository.saveProfile(profile) }
            return Result.success(
                SubscriptionRefreshResult(
                    servers = stored,
                    metadata = metadata,
                    subscription = updated,
                    changed = updated.copy(lastUpdated = current.lastUpdated) != current || storedEntities != previous
                )
            )
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        } finally {
            refreshing.remove(id)
        }
    }

    /**
     * The ids among [ids] whose servers are pinged right after each update: the provider's
     * pingOnUpdate where its config sets one (one of its defaults), else the user's "ping on update".
     */
    suspend fun getAutoPingIds(ids: List<String>): Set<String> {
        val userSetting = settings.pingOnUpdateFlow.first()
        return ids.filterTo(mutableSetOf()) { id -> getSubscription(id)?.premiumConfig?.settings?.pingOnUpdate ?: userSetting }
    }

    /**
     * Package names of a per-app proxy list (BackgroundTask kind 9): several per line, separated by
     * commas, semicolons or blanks; text after '#' is a comment; anything not shaped like a package
     * name is skipped.
     */
    fun parsePackageNames(text: String): Set<String> =
        text.lineSequence()
            .map { it.substringBefore('#') }
            .flatMap { line -> line.split(',', ';', ' ', '\t').asSequence() }
            .map { it.trim() }
            .filter { packageNamePattern.matches(it) }
            .toCollection(LinkedHashSet())

    private val packageNamePattern = Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z0-9_]+)+")

    private fun applyConfig(subscription: Subscription): Subscription {
        val host = SubscriptionCache.hostOf(subscription.url) ?: return subscription
        val config = configs[host] ?: return subscription
        return subscription.copy(premiumConfig = config)
    }
}
