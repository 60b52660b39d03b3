package app.subscription

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import app.animation.AppLog
import app.routing.SubscriptionResult
import app.subscription2.ConfigParser
import app.telrovik.AlreadySentError
import app.telrovik.CodeNotFoundError
import app.telrovik.TooManyAttemptsException
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.service.TvRelayClient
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
        val bitmap = withContext(Dispatchers.Default) { renderQr(content) }
        if (bitmap != null) {
            owner.mutableQrBitmap.value?.recycle()
            owner.mutableQrBitmap.value = bitmap
        }
    }
}

/** [text] as a 512x512 QR code (null when it cannot be encoded). */
internal fun renderQr(text: String): Bitmap? = try {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512)
    val width = matrix.width
    val height = matrix.height
    val pixels = IntArray(width * height) { idx -> if (matrix.get(idx % width, idx / width)) Color.BLACK else Color.WHITE }
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { it.setPixels(pixels, 0, width, 0, 0, width, height) }
} catch (e: Exception) {
    Log.e("QRCodeScanner", "Error generating QR code", e)
    null
}

/**
 * The phone's side of the relay for a scanned 8-character [code]: the selected subscription (or
 * the selected servers) goes end-to-end encrypted through the relay to the TV that shows the code.
 */
class RelayPairCoroutine(
    private val owner: TelroVikViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val payload = owner.outgoingPayload() ?: run {
            AppLog.logError(R.string.toast_tv_no_servers)
            return
        }
        try {
            owner.relayWatcher.relayClient.sendEncryptedPayload(code, payload)
            AppLog.logSuccess(R.string.tv_relay_sent)
        } catch (e: Exception) {
            AppLog.logError(
                when (e) {
                    is CodeNotFoundError -> R.string.tv_relay_error_code_not_found
                    is TooManyAttemptsException -> R.string.tv_relay_error_too_many_attempts
                    is AlreadySentError -> R.string.tv_relay_error_already_sent
                    else -> R.string.error_network
                }
            )
        } finally {
            owner.session.updateServerState()
        }
    }
}

/**
 * What the phone sends to a TV: the selected servers as a server list, else the selected
 * subscription (else the first stored one) as its URL; null when there is nothing to send.
 */
internal suspend fun TelroVikViewModel.outgoingPayload(): TvRelayClient.Payload? {
    val configs = selectedConfigs
    if (configs != null) {
        if (configs.isEmpty()) return null
        val servers = JSONObject(session.buildConfigJson(configs)).getJSONArray("servers")
        val elements = (0 until servers.length()).map { Json.parseToJsonElement(servers.getJSONObject(it).toString()) }
        return TvRelayClient.Payload(type = "config", name = configs.first().name, servers = elements)
    }
    val subscription = selectedSubscription ?: subscriptionRepository.subscriptions.first().firstOrNull() ?: return null
    return TvRelayClient.Payload(url = subscription.url, name = subscription.name)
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

/** A server list a phone sent over the LAN (TelroVikService.buildConfigJson's "servers"). */
suspend fun TelroVikViewModel.handleJsonConfig(json: String) {
    try {
        importServers(JSONObject(json).getJSONArray("servers"))
    } catch (e: Exception) {
        Log.e("TelroVikService", "Error parsing JSON config", e)
        AppLog.logError(R.string.toast_tv_add_error)
    }
}

/** A server list a phone sent through the relay. */
suspend fun TelroVikViewModel.handleServers(servers: List<JsonElement>) {
    importServers(JSONArray(servers.map { JSONObject(it.toString()) }))
}

/** Adds the servers that parse and are not stored yet. */
private suspend fun TelroVikViewModel.importServers(servers: JSONArray) {
    val parser = ConfigParser()
    val added = ArrayList<VLESSConfig>()
    for (index in 0 until servers.length()) {
        val config = parser.parseJsonServer(servers.getJSONObject(index)) ?: continue
        if (!configRepository.containsConfig(config)) added.add(config)
    }
    if (added.isEmpty()) {
        AppLog.logInfo(R.string.toast_servers_already_exist)
        return
    }
    configRepository.saveServers(added)
    AppLog.logSuccess(R.string.toast_servers_added_simple, added.size)
}
