package app.telrovik

import app.xray.XrayInstance
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import llc.itdev.incy.core.CalreNex

/**
 * Asks Xray for a refresh after a network handover, once the change has stayed
 * the latest one for a second.
 */
internal suspend fun handoverRefresh(
    tracker: NetworkTracker,
    lastSeenCapabilityChangeTimeHolder: Ref.LongRef,
    connectedSince: Long,
    xray: XrayInstance,
    capabilityChangeTime: Long,
) {
    // Waits a second; if the holder no longer matches capabilityChangeTime afterwards, this
    // refresh is skipped.
    delay(1000L)
    val currentCoroutineContext = currentCoroutineContext()
    // The check, consume and reset run together under the tracker lock, after one more
    // cancellation check.
    synchronized(tracker) {
        currentCoroutineContext.ensureActive()
        if (
            capabilityChangeTime == lastSeenCapabilityChangeTimeHolder.element &&
            tracker.consumePending(connectedSince) &&
            CalreNex.resetXrayAfterHandover(xray) == true
        ) {
            TunnelLog.info(
                "Proxy network: requested BurstObservatory refresh after handover",
            )
        }
    }
}
