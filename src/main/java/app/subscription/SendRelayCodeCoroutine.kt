/*
 * Sends a pairing code over two paths at once, a direct LAN task and a relay sender, both as async
 * jobs in the caller's scope. The loop selects on whichever job is still pending, using Ref flags
 * handed to the result handlers. It stops at the first reported success or once both jobs are
 * done. The session's server state is refreshed before either the success or the error message is
 * logged.
 */
package app.subscription

import app.actions.RelayCodeSender
import app.animation.AppLog
import app.telrovik.AlreadySentError
import app.telrovik.CodeNotFoundError
import app.telrovik.TooManyAttemptsException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

internal class SendRelayCodeCoroutine(
    private val configs: List<VLESSConfig>,
    private val viewModel: TelroVikViewModel,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vpnManager = viewModel.session
        val activeConfig = configs.firstOrNull()

        // An empty list gives an empty relay label.
        val relayLabel = activeConfig?.name ?: ""

        val directJob = scope.async(block = LanConfigSendTask(viewModel, code, configs, null))
        val relayJob = scope.async(block = RelayCodeSender(viewModel, configs, relayLabel, code, null))

        val relayError = Ref.ObjectRef<Throwable?>()
        val directDone = Ref.BooleanRef()
        val relayDone = Ref.BooleanRef()

        // Wait until one of the senders reports success, or both have finished without it.
        do {
            if (directDone.element && relayDone.element) {
                vpnManager.updateServerState()
                // Only the relay's error chooses the message; without one, a plain Exception falls
                // through to the generic network error.
                val error = relayError.element ?: Exception()
                AppLog.logError(
                    when (error) {
                        is CodeNotFoundError -> R.string.tv_relay_error_code_not_found
                        is TooManyAttemptsException -> R.string.tv_relay_error_too_many_attempts
                        is AlreadySentError -> R.string.tv_relay_error_already_sent
                        else -> R.string.error_network
                    }
                )
                return
            }
            val finished = select<Boolean> {
                // A finished job is left out, so the select waits only on the job still running.
                if (!directDone.element) {
                    directJob.onAwait(DirectSendResultHandler(directDone, null))
                }
                if (!relayDone.element) {
                    relayJob.onAwait(RelaySendResultHandler(relayDone, relayError, null))
                }
            }
        } while (!finished)

        // The other sender may still be running, so both are cancelled once one succeeds.
        directJob.cancel()
        relayJob.cancel()
        vpnManager.updateServerState()
        AppLog.logSuccess(R.string.tv_relay_sent)
    }
}
