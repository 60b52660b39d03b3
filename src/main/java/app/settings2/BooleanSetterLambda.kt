package app.settings2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/**
 * Stores [value] under the boolean setting FlagSetterLambda writes for [code] (the settings
 * screen's switches, app.subscription.RefreshLambda), in one edit of the settings store.
 */
class BooleanSetterLambda(
    private val settings: SettingsRepository,
    private val value: Boolean,
    private val code: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        settings.dataStore.edit(FlagSetterLambda(settings, value, null, code) as suspend (MutablePreferences) -> Unit)
    }
}
