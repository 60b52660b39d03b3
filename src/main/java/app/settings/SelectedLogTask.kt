package app.settings

import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The share job of the tunnel logs screen (ComposeUtils.shareSelectedLog, kind 0): checks on the IO
 * dispatcher that the selected log [file] can be read and puts the failure text in [shareError]
 * (null when the file is ready to be shared; a missing selection counts as an error).
 */
class SelectedLogTask(
    private val file: File?,
    private val shareError: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = withContext(Dispatchers.IO) {
            when {
                file == null -> "No log file selected"
                !file.exists() -> "${file.name}: not found"
                !file.canRead() -> "${file.name}: not readable"
                else -> null
            }
        }
        shareError.value = error
    }
}
