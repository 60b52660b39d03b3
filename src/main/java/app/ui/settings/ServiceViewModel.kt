package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.importer.LocaleHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The feature switches the incy://mux/off and incy://noises/off links turn off
 * (LocaleHolder.applyFeatureLink): kind 1 stores Mux off, kind 2 the noises off.
 */
class ServiceViewModel(
    private val holder: LocaleHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = holder.settings
        settings.dataStore.edit { prefs ->
            if (kind == 1) prefs[settings.useMuxKey] = false else prefs[settings.useNoisesKey] = false
        }
    }
}
