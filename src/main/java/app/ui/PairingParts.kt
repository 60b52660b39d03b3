package app.ui

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.routing.RoutingProfileRepository
import app.subscription.TelroVikViewModel
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * PairingTask kind 20 (the routing profiles reset inside the routing store's edit) writes these two
 * keys of the repository: the saved profiles' list and the selected profile's id.
 */
internal val RoutingProfileRepository.profilesKey: Preferences.Key<String>
    get() = customProfilesKey

internal val RoutingProfileRepository.selectedProfileKey: Preferences.Key<String>
    get() = stringPreferencesKey("selected_profile_id")

/**
 * PairingTask kinds 22 and 23: what the TV sender sends, either one server (as a one-server list)
 * or, with null here, the selected subscription.
 */
@Suppress("UNCHECKED_CAST")
internal var TelroVikViewModel.selectedConfig: List<*>?
    get() = selectedConfigs
    set(value) {
        selectedConfigs = value as List<VLESSConfig>?
    }

/**
 * TaggedFunction kind 5 (the statistics list) shows the session card only while a session runs:
 * its start time stands for the session's details.
 */
internal val app.vpn2.ConnectionStats.details: Long?
    get() = connectedSince
