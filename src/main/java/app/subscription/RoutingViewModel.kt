/*
 * Holds the routing screen's state as StateFlows over a RoutingProfileRepository. The profile list
 * and the selection are shared eagerly from repository flows. The routing-enabled and last-update
 * values are copied into local flows and refreshed by refreshStatus. applyProfile raises
 * isApplying around the repository call, and importConfig hands text to a coroutine in
 * viewModelScope.
 */
package app.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.routing.RoutingProfileRepository
import app.settings2.SettingsRepository
import app.telrovik.RoutingAutoUpdater
import app.telrovik.VpnContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import llc.itdev.incy.domain.model.RoutingProfile
import kotlinx.coroutines.launch

class RoutingViewModel(
    val settings: RoutingProfileRepository,
    val coreController: SettingsRepository,
    vpnContext: VpnContext,
    val zapretManager: RoutingAutoUpdater,
) : ViewModel() {
    /**
     * Eagerly starts collecting at construction, not on first subscriber. The list reads
     * RoutingProfile.presets() until the repository first emits.
     */
    val profiles: StateFlow<List<RoutingProfile>> =
        settings.profilesFlow.stateIn(viewModelScope, SharingStarted.Eagerly, RoutingProfile.presets())
    val _routingEnabled = MutableStateFlow(settings.isRoutingEnabled())
    val routingEnabled: StateFlow<Boolean> = _routingEnabled.asStateFlow()
    /**
     * Seeded with getLastUpdate(null), while refreshStatus later passes the selected profile.
     */
    val _lastUpdate = MutableStateFlow(settings.getLastUpdate(null))
    val lastUpdate: StateFlow<Long?> = _lastUpdate.asStateFlow()
    val isApplying = MutableStateFlow(false)
    val selectedProfile: StateFlow<RoutingProfile> =
        settings.selectedProfileFlow.stateIn(viewModelScope, SharingStarted.Eagerly, RoutingProfile.createGlobal())
    val selectedName: StateFlow<String> =
        settings.selectedNameFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "default")

    /**
     * The selected profile's id, which the routing screen marks in its list (its rows read it as a
     * String): the global profile's until one is chosen, as [selectedProfile] reads the selection.
     */
    @JvmField
    val activeProfile: StateFlow<String> =
        settings.selectedProfileFlow.map { it.id }.stateIn(viewModelScope, SharingStarted.Eagerly, RoutingProfile.createGlobal().id)

    /**
     * Kotlin runs initializers in declaration order, so the fields above are set before this
     * launch and the fields below are set after it.
     */
    init {
        viewModelScope.launch(block = ResetDefaultsCoroutine(this, 0))
    }

    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** The custom profile just created on the routing screen (TaskDispatcher kind 8), for its editor. */
    val routingProfile = MutableStateFlow<RoutingProfile?>(null)

    /** Raised once [routingProfile] holds a new profile. */
    val profileChanged = MutableStateFlow(false)
    val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    companion object {}

    /**
     * The finally block resets isApplying even when the repository call throws. A failure returned
     * inside Result still reaches refreshStatus.
     */
    suspend fun applyProfile(profile: RoutingProfile, force: Boolean): Result<Unit> {
        isApplying.value = true
        try {
            val result = settings.applyProfile(profile, force)
            refreshStatus()
            return result
        } finally {
            isApplying.value = false
        }
    }

    /**
     * Re-reads both values from the repository synchronously on the calling thread.
     */
    fun refreshStatus() {
        _routingEnabled.value = settings.isRoutingEnabled()
        _lastUpdate.value = settings.getLastUpdate(selectedProfile.value)
    }

    fun importConfig(text: String) {
        // Returns at once, and the import runs in viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(block = RoutingTextLambda(this, text, 2))
    }
}
