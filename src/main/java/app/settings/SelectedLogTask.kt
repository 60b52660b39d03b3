package app.settings

import app.keys.RouteLogParser

import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the selected log of the tunnel logs screen (ComposeUtils.shareSelectedLog, the selection
 * loader, kind 0): reads the tail of the selected [file] on the IO dispatcher and puts its lines,
 * as log entries (RouteLogParser), in [logLines]; no selection or a missing file gives no lines.
 */
class SelectedLogTask(
    private val file: File?,
    private val logLines: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entries = withContext(Dispatchers.IO) {
            if (file == null || !file.exists()) emptyList<Any?>()
            else RouteLogParser.toEntries(RouteLogParser.readLogTail(file))
        }
        logLines.value = entries
    }
}
