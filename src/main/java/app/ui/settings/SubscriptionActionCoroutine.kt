/*
 * Runs one settings action as a suspend lambda over a CoroutineScope, where an integer case code
 * fixed at construction picks the action. Cases 0, 1, 2 and 4 pass the stored index to a
 * view-model setter as the new value. The repository cases run their work on the repository's
 * dispatcher, and the two log-clearing cases then reload view-model state on the caller's context.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import app.subscription.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionActionCoroutine(
    private val viewModel: SettingsViewModel,
    private val index: Int,
    private val resumeCase: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Defaults index to 0, which only matters for the setter cases.
     */
    constructor(viewModel: SettingsViewModel, resumeCase: Int) : this(viewModel, 0, resumeCase)

    /** The shapes the Java callers (SettingsToggleHandler, ActionRunner) build it with. */
    constructor(viewModel: SettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, resumeCase: Int) :
        this(viewModel, 0, resumeCase)

    constructor(viewModel: SettingsViewModel, index: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, resumeCase: Int) :
        this(viewModel, index, resumeCase)

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        when (resumeCase) {
            0 -> { vm.setMtu(index) }
            1 -> { vm.setMaxRetries(index) }
            2 -> { vm.setConnectTimeout(index) }
            4 -> { vm.setPort(index) }
            6 -> { vm.updateSubscriptions() }
            7 -> {
                val repository = vm.repository
                withContext(repository.dispatcher) { repository.cycleTheme() }
            }
            8 -> { vm.logRepository.migrateProfiles() }
            9 -> {
                val repository = vm.repository
                withContext(repository.dispatcher) { repository.clearAllLogs() }
                // Runs after withContext returns, so the reload sees the cleared logs and happens
                // back on the invoking context.
                vm.reloadState()
            }
            10 -> {
                val repository = vm.repository
                withContext(repository.dispatcher) { repository.cycleRoutingMode() }
            }
            else -> {
                val repository = vm.repository
                withContext(repository.dispatcher) { repository.clearLogs() }
                vm.reloadState()
            }
        }
    }
}
