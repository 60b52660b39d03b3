package app.config.ui

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Emits the tab the user taps again while it is already selected (the screens scroll to top).
 */
object TabReselectEvents {
    @JvmField
    val flow: MutableSharedFlow<SubscriptionModel> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
