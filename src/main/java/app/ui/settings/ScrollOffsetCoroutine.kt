package app.ui.settings

import app.motion2.f2_2
import app.tasks.z1_2
import kotlinx.coroutines.CoroutineScope

class ScrollOffsetCoroutine(
    private val scrollState: f2_2,
    private val offset: Float,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine scope argument is unused; only the stored state and offset are passed on.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> z1_2.a(scrollState, offset)
            else -> z1_2.a(scrollState, offset)
        }
    }
}
