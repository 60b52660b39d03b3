package app.telrovik

import app.preferences.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the TV side of the relay for the pairing screen: the relay client, the running watch
 * ([job], one at a time) and its [status].
 */
class RelayStatusWatcher(val scope: CoroutineScope) {
    val relayClient = RelayClient(PreferencesManager())
    var job: Job? = null
    val mutableStatus = MutableStateFlow(RelayStatus.IDLE)
    val status: StateFlow<RelayStatus> = mutableStatus.asStateFlow()
}
