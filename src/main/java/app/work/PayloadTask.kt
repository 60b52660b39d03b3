package app.work

import app.animation.AppLog
import app.subscription.TelroVikViewModel
import app.telrovik.DiscoveredTv
import app.telrovik.QrParseResult
import app.telrovik.TelroVikSearch
import app.telrovik.sendConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import llc.itdev.incy.R

/**
 * The phone's LAN send to the TV whose QR or deep link was scanned (kind 12): the TV is found by
 * its pairing code over NSD, then gets the selected servers (sent on the IO dispatcher, as the
 * other sends are), or the selected (else first) subscription.
 */
class PayloadTask(
    private val owner: TelroVikViewModel,
    private val payload: QrParseResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = owner.session
        val configs = owner.selectedConfigs
        if (configs != null) {
            if (configs.isEmpty()) {
                AppLog.logError(R.string.toast_tv_no_servers)
                return
            }
            val tv: DiscoveredTv = session.findTvConfigs(payload.code).firstOrNull() ?: run {
                AppLog.logError(R.string.tv_scan_not_found)
                return
            }
            withContext(Dispatchers.IO) { session.sendConfig(tv, configs, false) }
            return
        }
        val subscription = owner.selectedSubscription ?: owner.subscriptionRepository.subscriptions.first().firstOrNull()
        if (subscription == null) {
            AppLog.logError(R.string.toast_tv_no_servers)
            return
        }
        // The first commit's TelroVikSearch tries each TV found for the code and reports none found.
        TelroVikSearch(session, payload.code, false, subscription.url, subscription.name).search()
    }
}
