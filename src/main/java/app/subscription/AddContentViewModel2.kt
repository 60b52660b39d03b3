/*
 * Turns pasted or scanned text into stored servers, subscriptions and routing profiles, and
 * reports each outcome through AppLog messages. The public entry points launch on viewModelScope
 * and hand off to addByType, which picks a handler by AddItemType. Server share links go through
 * ConfigParser and are checked against ServerManager for duplicates before being added.
 * Subscription URLs are saved, refreshed and then rolled back on failure. Routing profiles are
 * either fetched from an HTTP(S) link or decoded in place. addBulk runs many items through the
 * same handlers while AppLog is suppressed, then prints a single summary.
 */
package app.subscription

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.AddItemType
import llc.itdev.incy.core.CalreNex
import app.telrovik.OutboundResolver
import app.subscription2.ConfigParser
import app.routing.GeoStateException
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.routing.SubscriptionResult
import app.settings2.SettingsRepository
import app.animation.AppLog
import app.animation.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONArray
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

/**
 * ViewModel для добавления VPN серверов
 */
class AddContentViewModel2(
    private val outboundResolver: OutboundResolver,
    val context: Context,
    private val serverRepository: ServerManager,
    private val subscriptionRepository: SubscriptionRepository,
    val routingRepository: SettingsRepository
) : ViewModel() {

    private companion object

    /**
     * Добавить контент из строки заданного типа
     */
    /** Adds pasted or scanned text, decoding crypt1 lines first (see addPastedContent). */
    fun startImport(input: String, type: AddItemType, forceUpdate: Boolean = false) {
        viewModelScope.launch { addPastedContent(input, type, forceUpdate) }
    }

    /**
     * Fire-and-forget wrapper: the Boolean result from addByType is dropped, so callers see the
     * outcome only through AppLog. replaceExisting is passed on as the overwrite argument.
     */
    fun addContent(
        content: String,
        type: AddItemType,
        replaceExisting: Boolean = false
    ) {
        viewModelScope.launch {
            addByType(content, type, null, replaceExisting)
        }
    }

    /**
     * Пинг всех серверов
     */
    suspend fun pingAll(serverIds: ArrayList<String>): Map<String, Int?> {
        // Converting to a set collapses repeated ids, so each server appears in the result once.
        // LinkedHashMap keeps the first-seen order of the input list.
        val unique = serverIds.toSet()
        val results = LinkedHashMap<String, Int?>()
        withContext(Dispatchers.IO) {
            unique.forEach { results[it] = null }
        }
        return results
    }

    /**
     * TCP пинг сервера
     */
    suspend fun tcpPing(server: String, port: Int, timeoutMs: Int): Int? {
        // Returns the TCP connect time in milliseconds, or null on any exception, such as a failed
        // lookup, a refused connection or a timeout.
        return try {
            // The host name is resolved before the timer starts, so lookup time is not part of the
            // measured delay.
            val socketAddr = InetSocketAddress(InetAddress.getByName(server), port)
            val start = System.nanoTime()
            Socket().use { socket ->
                CalreNex.protectSocket(socket)
                // protectSocket is called before connect, so the protection is in place before any
                // traffic leaves the socket.
                socket.connect(socketAddr, timeoutMs)
            }
            // Nanoseconds are converted to milliseconds by integer division. For example,
            // 45,800,000 ns becomes 45 ms.
            val delay = ((System.nanoTime() - start) / 1_000_000).toInt()
            // A measured time of 10,000 ms or more is reported as null, the same as a failure. So
            // 9,999 ms is kept and 10,000 ms is dropped.
            if (delay < 10000) delay else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * onComplete runs only after addServer returns, inside the same coroutine.
     */
    fun launchConfigSave(config: VLESSConfig, onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            serverRepository.addServer(config)
            onComplete()
        }
    }

    private val configParser = ConfigParser()

    // ====== Основные типы контента ======

    suspend fun addSingleServer(link: String): Boolean {
        // The link is trimmed here, so callers such as addByType can pass raw input.
        val content = link.trim()
        val config = configParser.parseShareLink(content, null)
            ?: run {
                AppLog.logError(R.string.toast_parse_error)
                return false
            }
        // A duplicate is reported at INFO level and returns false without changing the repository.
        val isDuplicate = serverRepository.containsConfig(config)
        if (isDuplicate) {
            AppLog.logWithLevel(R.string.toast_server_exists, LogLevel.INFO)
            return false
        }
        serverRepository.addServer(config)
        AppLog.logSuccess(R.string.toast_servers_added_count, 1)
        return true
    }

    suspend fun addServerLines(text: String): Boolean {
        // Blank lines are removed after trimming. Lines that fail to parse are silently ignored
        // and are counted neither as added nor as duplicates.
        val unique = text.lines()
            .map { it.trim() }
            .filter { !it.isBlank() }
        var added = 0
        var dups = 0
        unique.forEach { line ->
            configParser.parseShareLink(line, null)?.let {
                if (serverRepository.containsConfig(it)) {
                    dups++
                } else {
                    serverRepository.addServer(it)
                    added++
                }
            }
        }
        // Branch order matters. For example, 2 added and 1 duplicate gives
        // toast_servers_added_skipped(2, 1), while 0 added and 0 duplicates, meaning every line
        // was unparseable, falls through to the error.
        return when {
            added == 0 && dups > 0 -> { AppLog.logWithLevel(R.string.toast_all_servers_exist, LogLevel.INFO); false }
            added > 0 && dups > 0 -> { AppLog.logSuccess(R.string.toast_servers_added_skipped, added, dups); true }
            added > 0 -> { AppLog.logSuccess(R.string.toast_servers_added_count, added); true }
            else -> { AppLog.logError(R.string.toast_servers_add_error); false }
        }
    }

    suspend fun addSubscription(url: String, name: String?, updateServers: Boolean): Boolean {
        val normalized = url
        // The URL is checked exactly as given. addByType trims it before calling, but there is no
        // other normalisation.
        val dup = subscriptionRepository.containsUrl(normalized)
        if (dup) {
            AppLog.logWithLevel(R.string.toast_subscription_exists_name, LogLevel.INFO)
            return false
        }
        val subscription = Subscription(
            name = name ?: "Subscription",
            url = normalized
        )
        // The repository can still report Duplicate at save time, even after the containsUrl check
        // above. That case is handled the same way as the early duplicate.
        val saved = when (val result = subscriptionRepository.saveSubscription(subscription)) {
            is SubscriptionResult.Ok -> result.subscription
            SubscriptionResult.Duplicate -> {
                AppLog.logWithLevel(R.string.toast_subscription_exists_name, LogLevel.INFO)
                return false
            }
        }
        try {
            // The refresh runs right after saving. The saved record is deleted if the refresh
            // fails, unless the failure is a GeoStateException.
            val refreshResult = subscriptionRepository.refreshSubscription(saved, true)
            if (refreshResult.isFailure) {
                val error = refreshResult.exceptionOrNull()
                // A GeoStateException means the refresh is still in progress. The subscription is
                // kept and the call counts as success.
                if (error is GeoStateException) {
                    AppLog.logInfo(R.string.toast_subscription_refresh_in_progress)
                    return true
                }
                Log.e("AddContentViewModel", "Refresh failed: ${error?.message}", error)
                subscriptionRepository.deleteSubscription(saved.subscriptionId)
                AppLog.logError(R.string.toast_subscription_load_error, error?.message ?: "")
                return false
            }
            val refresh = refreshResult.getOrNull()
            val servers = refresh?.servers ?: emptyList()
            val updated = refresh?.subscription
            // An empty server list still counts as success and keeps the subscription. Only the
            // name shown in the message changes: the refreshed displayName is used when available.
            if (servers.isEmpty()) {
                val displayName = if (updated != null) updated.displayName else subscription.name
                AppLog.logWithLevel(R.string.toast_subscription_servers_unavailable, LogLevel.INFO, displayName)
                return true
            }

            // Если выбранного сервера нет — выбираем первый из подписки
            val selectedId = routingRepository.selectedServerIdFlow.first()
            // A selected id that no longer resolves to a server is treated the same as having
            // nothing selected.
            val selected = if (selectedId != null) serverRepository.getServerById(selectedId) else null
            val hasSelected = selected != null
            if (!hasSelected) {
                // The first server of the new subscription becomes the selection only when no
                // valid server is selected.
                servers.firstOrNull()?.id?.let { serverRepository.setSelectedId(it) }
            }

            // Pinging happens only when this subscription id is among the auto-ping ids returned
            // by the repository.
            val pingIds = subscriptionRepository.getAutoPingIds(listOf(saved.subscriptionId))
            if (pingIds.contains(saved.subscriptionId)) {
                val pings = withContext(Dispatchers.IO) { pingAll(ArrayList(servers.map { it.id })) }
                // A null ping is stored as -1, so every pinged id gets an integer value.
                serverRepository.serverRepository.updateServers(pings.map { (id, ping) -> id to (ping ?: -1) })
            }
            withContext(Dispatchers.IO) {
                outboundResolver.prepare(subscription, servers)
            }
            delay(100)

            val displayName = if (updated != null) updated.displayName else subscription.name
            AppLog.logSuccess(R.string.toast_subscription_added_count, displayName, servers.size)
            return true
        } catch (e: Exception) {
            subscriptionRepository.deleteSubscription(saved.subscriptionId)
            AppLog.logError(R.string.toast_error_generic, e.message ?: "")
            return false
        }
    }

    // ====== Маршрутизация ======

    suspend fun importRoutingProfile(text: String): Boolean {
        val cleaned = text.trim()
        // The autorouting markers set autoApply, while the plain routing markers do not. Because
        // fallback is searched first, "://routing/add/" is tried before "://autorouting/add/". The
        // earlier marker cannot match inside the later one, because "://" must come directly
        // before "routing".
        val prefixes = listOf("://autorouting/onadd/", "://autorouting/add/")
        val fallback = listOf("://routing/onadd/", "://routing/add/")
        var autoApply = false

        // Если после префикса передан HTTP(S) URL — загружаем профиль по ссылке
        val lower = cleaned.lowercase()
        var profileUrl: String? = null
        // Only the first marker found is examined. After it, the loop breaks whether or not the
        // remainder is a URL.
        for (marker in fallback + prefixes) {
            val idx = lower.indexOf(marker)
            if (idx < 0) continue
            // The rest of the text after the marker is URL-decoded and then tested for an http or
            // https scheme.
            val decoded = Uri.decode(cleaned.substring(idx + marker.length).trim())
            val decodedLower = decoded.lowercase()
            if (decodedLower.startsWith("http://") || decodedLower.startsWith("https://")) {
                autoApply = prefixes.contains(marker)
                profileUrl = decoded
            }
            break
        }
        if (profileUrl != null) {
            // Removing "/refs/heads/" turns a path like ".../repo/refs/heads/main/p.json" into
            // ".../repo/main/p.json".
            val url = profileUrl.replace("/refs/heads/", "/")
            return withContext(Dispatchers.IO) {
                // The fetch runs on the IO dispatcher, and its Boolean result becomes the return
                // value of this call. autoApply is passed in wrapped in a BooleanRef.
                ImportRoutingProfileJob(url, this@AddContentViewModel2, Ref.BooleanRef().also { it.element = autoApply }).run()
            }
        }

        // Пытаемся получить профиль (через deep link или JSON)
        var payload = cleaned
        // With no marker, the whole trimmed text is the payload. With a marker whose remainder is
        // not a URL, the payload is that remainder.
        for (prefix in fallback + prefixes) {
            val idx = lower.indexOf(prefix)
            if (idx >= 0) {
                payload = cleaned.substring(idx + prefix.length).trim()
                break
            }
        }
        // The share-link form is tried first, and JSON is used only when it returns null.
        val profile = RoutingProfile.fromShareLink(payload) ?: RoutingProfile.fromJson(payload)

        if (profile == null) {
            AppLog.logError(R.string.toast_routing_profile_decode_failed)
            return false
        }

        val profileRepository = KoinJavaComponent.get<RoutingProfileRepository>(RoutingProfileRepository::class.java)
        // Routing is switched on before the profile is added, so the imported profile takes effect
        // straight away.
        routingRepository.setRoutingEnabled(true)
        profileRepository.addProfile(profile, true)

        // Скачиваем гео-файлы профиля
        if (!(profile.geoipURL.isBlank() && profile.geositeURL.isBlank())) {
            profileRepository.prepareGeoFiles(profile).onFailure { e ->
                Log.w("AddContentViewModel", "Geo download failed: ${e.message}")
            }
        }

        AppLog.logSuccess(R.string.toast_routing_profile_imported_name, profile.name)
        return true
    }

    // ====== Интеллектуальный бульк-импорт ======

    suspend fun addBulk(items: ArrayList<String>, apply: Boolean): Boolean {
        // Raising suppressionDepth makes the nested handlers below run while AppLog is suppressed,
        // so only the summary at the end is reported.
        AppLog.suppressionDepth++
        var subscriptionsAdded = 0
        var subscriptionsSkipped = 0
        var subscriptionsFailed = 0
        var serversAdded = 0
        var serversSkipped = 0
        var serversFailed = 0
        var routingAdded = 0
        var routingFailed = 0
        var unknownCount = 0

        try {
            for (item in items) {
                // The type is found before the try block, so the catch block can still credit a
                // thrown exception to the right category.
                val itemType = AddItemType.fromContent(item)
                try {
                    when (itemType) {
                        AddItemType.VLESS, AddItemType.VMESS, AddItemType.TROJAN, AddItemType.SHADOWSOCKS -> {
                            val config = configParser.parseShareLink(item.trim())
                            if (config == null) {
                                serversFailed++
                            } else if (serverRepository.containsConfig(config)) {
                                serversSkipped++
                            } else {
                                serverRepository.addServer(config)
                                serversAdded++
                            }
                        }
                        AddItemType.SUBSCRIPTION_URL -> {
                            val url = item.trim()
                            if (subscriptionRepository.containsUrl(url)) {
                                subscriptionsSkipped++
                            } else if (addSubscription(url, null, apply)) {
                                subscriptionsAdded++
                            } else {
                                subscriptionsFailed++
                            }
                        }
                        AddItemType.MULTILINE_SERVERS -> {
                            // Формируем несколько серверов на нескольких строках внутри одного элемента
                            val lines = item.lines()
                                .map { it.trim() }
                                .filter { !it.isBlank() }
                            for (line in lines) {
                                // Each unparseable line inside a multiline item counts as one
                                // failure. A single item can therefore add to several counters.
                                val config = configParser.parseShareLink(line)
                                if (config == null) {
                                    serversFailed++
                                    continue
                                }
                                if (serverRepository.containsConfig(config)) {
                                    serversSkipped++
                                } else {
                                    serverRepository.addServer(config)
                                    serversAdded++
                                }
                            }
                        }
                        AddItemType.ROUTING_PROFILE -> {
                            if (importRoutingProfile(item)) routingAdded++ else routingFailed++
                        }
                        // Unknown items belong to none of the three groups. They appear only in
                        // the failed figure of the combined summary.
                        AddItemType.UNKNOWN -> unknownCount++
                    }
                } catch (e: Exception) {
                    // A failure in one item is logged and counted, and the loop moves on to the
                    // next item.
                    Log.e("AddContentViewModel", "Bulk item failed: ${e.message}", e)
                    when (itemType) {
                        AddItemType.SUBSCRIPTION_URL -> subscriptionsFailed++
                        AddItemType.ROUTING_PROFILE -> routingFailed++
                        else -> serversFailed++
                    }
                }
            }
        } finally {
            // The guard keeps the depth from dropping below zero. The finally block restores it
            // even if the loop throws.
            if (AppLog.suppressionDepth > 0) {
                AppLog.suppressionDepth--
            }
        }

        val subscriptionsTotal = subscriptionsAdded + subscriptionsSkipped + subscriptionsFailed
        val serversTotal = serversAdded + serversSkipped + serversFailed
        val routingTotal = routingAdded + routingFailed
        // Counts how many of the subscription, server and routing groups saw any item. Exactly one
        // group selects a detailed message. Zero groups, for example when every item is unknown,
        // or two or more groups get the combined summary.
        val nonEmptyGroups = listOf(subscriptionsTotal, serversTotal, routingTotal).count { it > 0 }
        val anyAdded = subscriptionsAdded > 0 || serversAdded > 0 || routingAdded > 0

        // Одна категория — подробное уведомление, иначе сводное
        if (nonEmptyGroups == 1) {
            when {
                subscriptionsTotal > 0 -> when {
                    subscriptionsAdded > 0 && subscriptionsSkipped == 0 && subscriptionsFailed == 0 ->
                        AppLog.logSuccess(R.string.toast_bulk_subscriptions_added, subscriptionsAdded)
                    subscriptionsAdded > 0 ->
                        AppLog.logSuccess(
                            R.string.toast_bulk_subscriptions_mixed,
                            subscriptionsAdded, subscriptionsSkipped, subscriptionsFailed
                        )
                    subscriptionsSkipped > 0 && subscriptionsFailed == 0 ->
                        AppLog.logWithLevel(R.string.toast_bulk_subscriptions_skipped, LogLevel.INFO, subscriptionsSkipped)
                    else ->
                        AppLog.logError(R.string.toast_bulk_subscriptions_failed, subscriptionsFailed)
                }
                serversTotal > 0 -> when {
                    serversAdded > 0 && serversSkipped == 0 && serversFailed == 0 ->
                        AppLog.logSuccess(R.string.toast_servers_added_count, serversAdded)
                    // For example, 3 added, 1 skipped and 0 failed matches here. With 3 added, 0
                    // skipped and 2 failed, the next branch applies instead.
                    serversAdded > 0 && serversSkipped > 0 ->
                        AppLog.logSuccess(R.string.toast_servers_added_skipped, serversAdded, serversSkipped)
                    serversAdded > 0 ->
                        AppLog.logSuccess(R.string.toast_bulk_servers_mixed, serversAdded, serversSkipped, serversFailed)
                    serversSkipped > 0 ->
                        AppLog.logWithLevel(R.string.toast_all_servers_exist, LogLevel.INFO)
                    else ->
                        AppLog.logError(R.string.toast_servers_add_error)
                }
                routingTotal > 0 -> {
                    if (routingFailed == 0) {
                        AppLog.logSuccess(R.string.toast_bulk_routing_added, routingAdded)
                    } else {
                        AppLog.logSuccess(R.string.toast_bulk_routing_mixed, routingAdded, routingFailed)
                    }
                }
            }
        } else {
            // The level is SUCCESS if anything at all was added, and INFO otherwise. The figures
            // given are subscriptions added, servers added, total skipped and total failed.
            AppLog.logWithLevel(
                R.string.toast_bulk_mixed,
                if (anyAdded) LogLevel.SUCCESS else LogLevel.INFO,
                subscriptionsAdded,
                serversAdded,
                subscriptionsSkipped + serversSkipped,
                subscriptionsFailed + serversFailed + routingFailed + unknownCount
            )
        }

        // Returns true when at least one subscription, server or routing profile was added, even
        // if other items failed.
        return anyAdded
    }

    // ====== Добавление серверов из JSON-массива ======

    suspend fun addJsonServers(payload: String): Boolean {
        // Text that is not a JSON array returns false without logging anything.
        val json = try {
            JSONArray(payload)
        } catch (e: Exception) {
            return false
        }
        var skipped = 0
        var count = 0
        for (i in 0 until json.length()) {
            // Entries that are not JSON objects are skipped without being counted. Each object is
            // passed to parseShareLink in its string form.
            json.optJSONObject(i)?.let {
                val cfg = configParser.parseShareLink(it.toString(), null)
                // Parse failures and duplicates share the skipped counter.
                if (cfg == null) {
                    skipped++
                } else if (serverRepository.containsConfig(cfg)) {
                    skipped++
                } else {
                    serverRepository.addServer(cfg)
                    count++
                }
            }
        }
        // Success is decided by count alone. If every object was a duplicate, the parse-error
        // message is still shown.
        return if (count > 0) {
            AppLog.logSuccess(R.string.toast_servers_added_count, count)
            true
        } else {
            AppLog.logError(R.string.toast_parse_error)
            false
        }
    }

    // ====== Добавление по типу ======

    suspend fun addByType(
        content: String,
        type: AddItemType,
        name: String?,
        overwrite: Boolean
    ): Boolean = try {
        // Only subscription URLs are trimmed at this point. The other handlers trim or split the
        // text themselves.
        when (type) {
            AddItemType.VLESS, AddItemType.VMESS, AddItemType.TROJAN, AddItemType.SHADOWSOCKS ->
                addSingleServer(content)
            AddItemType.SUBSCRIPTION_URL -> addSubscription(content.trim(), name, overwrite)
            AddItemType.MULTILINE_SERVERS -> addServerLines(content)
            AddItemType.ROUTING_PROFILE -> importRoutingProfile(content)
            AddItemType.UNKNOWN -> {
                AppLog.logError(R.string.toast_unknown_format)
                false
            }
        }
    } catch (e: Exception) {
        Log.e("AddContentViewModel", "Error adding content", e)
        AppLog.logError(R.string.toast_add_error, e.message ?: "")
        false
    }
}
