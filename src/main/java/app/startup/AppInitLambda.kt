package app.startup

import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import llc.itdev.incy.IncyApp
import kotlin.coroutines.Continuation

/**
 * StartupTask's blocking read of the haptic feedback setting: the first value of
 * SettingsRepository.hapticFeedbackEnabledFlow (the app's lazily injected settings store).
 */
class AppInitLambda(
    private val app: IncyApp,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val settings = (app.settingsRepository as Lazy<*>).value as SettingsRepository
        return settings.hapticFeedbackEnabledFlow.first()
    }
}
