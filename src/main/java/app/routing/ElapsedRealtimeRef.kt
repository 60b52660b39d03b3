/*
 * Exposes the system elapsed-realtime clock as a Long-returning function object.
 */
package app.routing

import android.os.SystemClock

object ElapsedRealtimeRef : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
