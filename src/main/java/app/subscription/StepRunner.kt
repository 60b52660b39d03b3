/*
 * Kinds 0 to 7 each return the first value of one settings flow. Any other kind clears the
 * connected server flag and name and removes the connected-since key, returning Unit.
 */
package app.subscription

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

// Reads one settings value, or resets settings, depending on kind
class StepRunner constructor(
    private val owner: VpnViewModel,
    private val kind: Int
) {
    suspend fun run(): Any? {
        val s = owner.settingsStore
        return when (kind) {
            0 -> s.tunMtuFlow.first()
            1 -> s.tcpMaxConnectionsFlow.first()
            2 -> s.udpMaxConnectionsFlow.first()
            3 -> s.trueDefaultValue.first()
            4 -> s.useFragmentationFlow.first()
            5 -> s.hideVpnIconFlow.first()
            6 -> { s.useMuxFlow.first() }
            7 -> { s.useNoisesFlow.first() }
            8 -> {
                s.saveConnectedServerFlag(null)
                s.saveConnectedServerName(null)
                s.dataStore.edit { prefs -> prefs.remove(s.connectedSinceKey) }
                // Only kind 8 also writes false to wasConnectedKey; the else branch leaves it as
                // stored.
                s.dataStore.edit { prefs -> prefs[s.wasConnectedKey] = false }
                Unit
            }
            else -> {
                s.saveConnectedServerFlag(null)
                s.saveConnectedServerName(null)
                s.dataStore.edit { prefs -> prefs.remove(s.connectedSinceKey) }
                Unit
            }
        }
    }
}
