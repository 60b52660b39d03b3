package app.tasks

import app.settings2.SettingsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A settings write run on the repository's dispatcher ([app.ui.settings.PingCoroutine] kind 1):
 * kind 3 stores [value] as the font size offset (the settings slider, -6..6).
 */
class RepositoryCoroutine(
    private val repository: SettingsRepository,
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            3 -> repository.setIntSetting(value)
            else -> throw IllegalStateException("RepositoryCoroutine kind $kind")
        }
        return Unit
    }
}
