package app.subscription

import android.graphics.Bitmap
import android.util.Log
import app.animation.AppLog
import app.routing.SubscriptionResult
import app.subscription2.ConfigParser
import app.telrovik.sendConfig
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import app.datastore.BackgroundTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONArray
import org.json.JSONObject

// TelroVikViewModel's coroutine bodies (TV pairing, J?? "send to TV") and what its tasks share:
// importing what a phone sent, and the payload a phone sends.

/**
 * The TV's pairing screen once its socket is bound (kind 6): the QR code a phone scans, holding
 * the "incy_pairing" JSON that TelroVikViewModel.onQrScanned reads (port, code, name).
 */
class PairingTask(
    private val owner: TelroVikViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val content = JSONObject()
            .put("type", "incy_pairing")
            .put("port", owner.localPort)
            .put("code", owner.session.pairingCode)
            .put("name", android.os.Build.MODEL ?: "")
            .toString()
        // The first commit's PairingTask kind 16 renders the 512x512 code.
        val bitmap = withContext(Dispatchers.Default, app.ui.PairingTask(content, null, 16) as suspend CoroutineScope.() -> Bitmap?)
        if (bitmap != null) {
            owner.mutableQrBitmap.value?.recycle()
            owner.mutableQrBitmap.value = bitmap
        }
    }
}

/**
 * The phone's side of a scanned 8-character relay [code]: TvRelaySender sends the selected servers
 * (or the selected, else first, subscription) to the TV that shows the code, over the LAN and
 * through the relay at once.
 */
class RelayPairCoroutine(
    private val owner: TelroVikViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TvRelaySender(owner, code).send(scope)
    }
}

/**
 * The LAN half of SendRelayCodeCoroutine: the TVs found for [code] over NSD are tried in turn
 * until one accepts [configs] (no events: the caller reports); false on no TV or any failure.
 */
class LanConfigSendTask(
    private val viewModel: TelroVikViewModel,
    private val code: String,
    private val configs: List<VLESSConfig>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = runCatching {
        withContext(Dispatchers.IO) {
            val session = viewModel.session
            session.findTvConfigs(code).any { tv -> session.sendConfig(tv, configs, true) }
        }
    }.getOrDefault(false)
}

/** SendRelayCodeCoroutine's select clause for the LAN send: marks it done and answers its outcome. */
class DirectSendResultHandler(
    private val done: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Boolean) -> Boolean {
    override suspend fun invoke(sent: Boolean): Boolean {
        done.element = true
        return sent
    }
}

/** SendRelayCodeCoroutine's select clause for the relay send: marks it done and keeps its failure. */
class RelaySendResultHandler(
    private val done: Ref.BooleanRef,
    private val error: Ref.ObjectRef<Throwable?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Result<Unit>) -> Boolean {
    override suspend fun invoke(result: Result<Unit>): Boolean {
        done.element = true
        error.element = result.exceptionOrNull()
        return result.isSuccess
    }
}

/** A subscription a phone sent (LAN or relay): stored and fetched, unless its URL is stored already. */
suspend fun TelroVikViewModel.handleSubscription(url: String, name: String) {
    if (subscriptionRepository.containsUrl(url)) {
        AppLog.logInfo(R.string.toast_subscription_exists_name)
        return
    }
    when (val result = subscriptionRepository.saveSubscription(Subscription(name = name, url = url))) {
        is SubscriptionResult.Ok -> {
            val servers = subscriptionRepository.refreshSubscription(result.subscription, true).getOrNull()?.servers ?: emptyList()
            if (servers.isNotEmpty()) AppLog.logSuccess(R.string.toast_subscription_added_with_count, servers.size)
            else AppLog.logSuccess(R.string.toast_subscription_added_short)
        }
        SubscriptionResult.Duplicate -> AppLog.logInfo(R.string.toast_subscription_exists_name)
    }
}

/**
 * A server list a phone sent over the LAN (TelroVikService.buildConfigJson's "servers"): the first
 * commit's BackgroundTask kind 6 reads it and hands the servers to CoroutineTask kind 11.
 */
suspend fun TelroVikViewModel.handleJsonConfig(json: String) {
    coroutineScope(BackgroundTask(this, json, null, 6) as suspend CoroutineScope.() -> Unit)
}

/** A server list a phone sent through the relay. */
suspend fun TelroVikViewModel.handleServers(servers: List<JsonElement>) {
    importServers(JSONArray(servers.map { JSONObject(it.toString()) }))
}

/** Adds the servers that parse and are not stored yet. */
private suspend fun TelroVikViewModel.importServers(servers: JSONArray) {
    val parser = ConfigParser()
    saveReceivedServers((0 until servers.length()).mapNotNull { parser.parseJsonServer(servers.getJSONObject(it)) })
}

/** Stores the servers a phone sent that are not stored yet (CoroutineTask kind 11). */
suspend fun TelroVikViewModel.saveReceivedServers(servers: List<VLESSConfig>) {
    val added = ArrayList<VLESSConfig>()
    for (config in servers) {
        if (!configRepository.containsConfig(config)) added.add(config)
    }
    if (added.isEmpty()) {
        AppLog.logInfo(R.string.toast_servers_already_exist)
        return
    }
    configRepository.saveServers(added)
    AppLog.logSuccess(R.string.toast_servers_added_simple, added.size)
}
