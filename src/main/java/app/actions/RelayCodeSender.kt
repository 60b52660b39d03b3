package app.actions

import app.subscription.TelroVikViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.service.TvRelayClient
import org.json.JSONObject

/**
 * The relay half of SendRelayCodeCoroutine: the selected servers (TelroVikService.buildConfigJson's
 * "servers"), named [label], go end-to-end encrypted through the relay to the TV showing [code].
 * The outcome comes back as a result; a failure is kept inside it.
 */
class RelayCodeSender(
    private val viewModel: TelroVikViewModel,
    private val configs: List<VLESSConfig>,
    private val label: String,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = try {
        val servers = JSONObject(viewModel.session.buildConfigJson(configs)).getJSONArray("servers")
        val elements = (0 until servers.length()).map { Json.parseToJsonElement(servers.getJSONObject(it).toString()) }
        viewModel.relayWatcher.relayClient.sendEncryptedPayload(
            code, TvRelayClient.Payload(type = "config", name = label, servers = elements),
        )
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
