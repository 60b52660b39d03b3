package app.ui.settings

import androidx.lifecycle.viewModelScope
import app.subscription.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionActionCoroutine(
    private val viewModel: SettingsViewModel,
    private val index: Int,
    private val resumeCase: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Actions that take no argument use this constructor, so index is 0 for them.
     */
    constructor(viewModel: SettingsViewModel, resumeCase: Int) : this(viewModel, 0, resumeCase)

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        when (resumeCase) {
            0 -> { vm.setMtu(index) }
            1 -> { vm.setMaxRetries(index) }
            2 -> { vm.setConnectTimeout(index) }
            // Launched in viewModelScope, so invoke returns without waiting and the load is not
            // cancelled with the caller's scope.
            3 -> { vm.viewModelScope.launch { vm.loadPremiumConfig(index) } }
            4 -> { vm.setPort(index) }
            5 -> { vm.viewModelScope.launch { vm.importSubscriptionFromText(index, null) } }
            6 -> { vm.updateSubscriptions() }
            7 -> {
                val repository = vm.repository
                withContext(repository.dispatcher) { repository.cycleTheme() }
            }
            8 -> { vm.logRepository.migrateProfiles() }
            9 -> {
                val repository = vm.repository
                withContext(repository.dispatcher) { repository.clearAllLogs() }
                // Runs only after the clear on the repository dispatcher has finished, so the
                // reloaded state reflects it.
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
