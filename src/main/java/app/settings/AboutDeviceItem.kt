package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ClipboardManager
import app.animation.AppLog
import app.animation.LogLevel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Pieces of the about screen's device card (LaunchedEffectsBlock variant 0's last card) that no tree
// holds, written from their calls around the first commit's AboutDeviceContent and SendCommandAction.

/**
 * The about list's device card (LaunchedEffectsBlock makes it from the HWID [title] and the clipboard
 * [controller]): the first commit's AboutDeviceContent variant 0 (the titled card) in a column, as the
 * list's other ColumnScope pieces stand in their items (a reading).
 */
class NavHostControllerImpl(private val title: String, private val controller: ClipboardManager) :
    (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.emit {
            Column { (AboutDeviceContent(title, controller) as @Composable ColumnScope.() -> Unit)() }
        }
    }
}

/**
 * The message after a copy (SendCommandAction's follow-up on the main thread, kinds 0 and 1): [label]
 * in the app's message bar (AppLog), as a success.
 */
class ClipboardFollowUp(
    @Suppress("unused") private val kind: Int,
    private val label: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.logMessage(AppLog.INSTANCE, label, LogLevel.SUCCESS, 0)
    }
}
