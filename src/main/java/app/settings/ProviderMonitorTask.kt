package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import app.settings2.SettingsRepository
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import llc.itdev.incy.domain.model.ProviderRefreshRequest

/**
 * The settings edit ProviderRefresher runs after a round: stores the per-provider refresh requests
 * as the JSON map providerSubscriptionRefreshFlow reads, and moves the round-robin cursor to
 * [cursor] when one is given (null leaves it where it is).
 */
class ProviderMonitorTask(
    private val settings: SettingsRepository,
    private val state: Map<String, ProviderRefreshRequest>,
    private val cursor: String?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[settings.providerSubscriptionRefreshKey] =
            Json.encodeToString(MapSerializer(String.serializer(), ProviderRefreshRequest.serializer()), state)
        if (cursor != null) {
            preferences[settings.providerSubscriptionRefreshCursorKey] = cursor
        }
    }
}
