package app.subscription

import app.settings2.BooleanSetterLambda
import app.settings2.FlagSetterLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RefreshLambda(
    private val owner: SettingsViewModel,
    private val refresh: Boolean,
    private val caseId: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = owner.settings
        // Both branches store refresh under code 17. Every caseId except 0 first stores it under
        // flag code 6.
        when (caseId) {
            0 -> {
                withContext(settings.ioDispatcher, BooleanSetterLambda(settings, refresh, 17))
                // syncWorker runs only when enabling and autoConnect is still null. Once it holds
                // a value, later calls do not rerun the worker.
                if (refresh && owner.autoConnect.value == null) {
                    owner.autoConnect.value = owner.syncWorker.run()
                }
            }
            else -> {
                withContext(settings.ioDispatcher, FlagSetterLambda(settings, refresh, 6))
                withContext(settings.ioDispatcher, BooleanSetterLambda(settings, refresh, 17))
                if (refresh && owner.autoConnect.value == null) {
                    owner.autoConnect.value = owner.syncWorker.run()
                }
            }
        }
    }
}
