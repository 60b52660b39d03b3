package app.settings

import androidx.compose.foundation.lazy.LazyListState
import app.logging.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The tunnel logs screen's list effect (AppScreensKt.6): while no filter is active, the list
 * follows the end of the lines (the newest); with a filter it stays where the user is.
 */
class ScrollToEndEffect(
    private val lines: List<*>,
    private val filterActive: Boolean,
    private val listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!filterActive && lines.isNotEmpty()) {
            listState.scrollToItem(lines.size - 1)
        }
    }
}

/**
 * The tunnel logs screen's effect keyed on the capture level (AppScreensKt.6, kind 0): the level
 * the settings hold is what the log writers read on their own (IncyLog, TunnelLog), so the screen
 * has nothing to push; the effect only restarts with a new level.
 */
class LogLevelCapturePolicy(
    private val level: LogLevel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 0) { "LogLevelCapturePolicy kind $kind" }
        level.ordinal
    }
}
