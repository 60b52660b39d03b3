package app.config.ui

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The onboarding text's scroll back to the top when the page changes (kind 0). */
class ServerWorkerJob(
    private val scroll: ScrollState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scroll.scrollTo(0)
    }
}

/**
 * The onboarding text's D-pad keys (TV): down and up scroll the text by [step] pixels while it can
 * scroll that way; other keys pass on.
 */
class KeyNavigationHandler(
    private val step: Float,
    private val scroll: ScrollState,
    private val scope: CoroutineScope,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown) return false
        val delta = when (event.key.nativeKeyCode) {
            AndroidKeyEvent.KEYCODE_DPAD_DOWN -> if (scroll.canScrollForward) step else return false
            AndroidKeyEvent.KEYCODE_DPAD_UP -> if (scroll.canScrollBackward) -step else return false
            else -> return false
        }
        scope.launch { scroll.animateScrollBy(delta) }
        return true
    }
}
