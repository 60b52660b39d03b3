package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings2.SettingsRepository
import app.settings2.StateSuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * When the battery optimization exemption is asked for from the connection settings (kind 1): the
 * settings record that the question was asked (StateSuspendLambda kind 7), so the reminder stops.
 */
class IgnoreBatteryCoroutine(
    private val settings: SettingsRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        settings.dataStore.edit(StateSuspendLambda(settings, null, 7) as suspend (MutablePreferences) -> Unit)
    }
}
