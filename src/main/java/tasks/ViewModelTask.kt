package tasks

import androidx.datastore.preferences.core.edit
import app.subscription.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * After the connection button style is picked on the settings screen (ButtonStyleSelector,
 * kind 8): records that the user chose it, so the provider's default no longer applies.
 */
class ViewModelTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.repository
        settings.dataStore.edit { it[settings.connectionButtonStyleUserOverrideKey] = true }
    }
}
