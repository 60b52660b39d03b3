package sync

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the selected tab in step with the pager (kind 22): a page the user swipes to and the pager
 * settles on is reported through the latest [onTabSelected] unless it is the selected one already.
 */
class PageSyncEffect(
    private val pagerState: PagerState,
    private val selectedIndex: State<Int>,
    private val onTabSelected: State<(Int) -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            if (page != selectedIndex.value) onTabSelected.value(page)
        }
    }
}
