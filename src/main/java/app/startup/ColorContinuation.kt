package app.startup

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import llc.itdev.incy.MainActivity

/**
 * The onboarding's first-launch flag (settings "has_launched_before"): kind 0 (StartupCoroutine, at
 * the start) shows the onboarding while the app has not been launched before; kind 7
 * (ConfigCallbackLambda, when the onboarding ends) records the launch.
 */
class ColorContinuation(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = activity.settings
        if (kind == 0) {
            activity.deepLinkPending.value = !settings.hasLaunchedBeforeFlow.first()
        } else {
            settings.dataStore.edit { it[settings.hasLaunchedBeforeKey] = true }
        }
    }
}
