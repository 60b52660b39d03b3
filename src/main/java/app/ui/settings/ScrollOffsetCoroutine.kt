/*
 * Suspend function object that scrolls the given scroll state by a fixed offset when launched.
 */
package app.ui.settings

import app.motion2.f2_2
import androidx.compose.foundation.gestures.scrollBy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScrollOffsetCoroutine(
    private val scrollState: f2_2,
    private val offset: Float,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** The shape KeyScrollHandler launches it with. */
    constructor(scrollState: f2_2, offset: Float, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(scrollState, offset, kind)

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            // Both branches make the same scrollBy call, so kind has no effect on the result.
            0 -> scrollState.scrollBy(offset)
            else -> scrollState.scrollBy(offset)
        }
    }
}
