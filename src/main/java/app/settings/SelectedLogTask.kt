package app.settings

import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the selected log of the tunnel logs screen (ComposeUtils.shareSelectedLog, the selection
 * loader, kind 0): the first commit's FileListLoader reads the tail of the selected [file] (no
 * selection: the tunnel's in-memory lines) as log entries on the IO dispatcher; they go in [logLines].
 */
class SelectedLogTask(
    private val file: File?,
    private val logLines: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        logLines.value = withContext(Dispatchers.IO, FileListLoader(file, null, 0) as suspend CoroutineScope.() -> Any?)
    }
}
