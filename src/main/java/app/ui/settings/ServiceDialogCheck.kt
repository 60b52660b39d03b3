package app.ui.settings

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import app.settings2.SettingsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The main screen's start-up check (kind 1): the battery optimisation prompt ([showDialog]) opens
 * when the system still optimises the app and the prompt was not answered before.
 */
class ServiceDialogCheck(
    private val settings: SettingsRepository,
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (settings.batteryOptDeclinedFlow.first()) return
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        if (!power.isIgnoringBatteryOptimizations(context.packageName)) showDialog.value = true
    }
}
