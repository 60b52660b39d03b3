/*
 * Decides whether a failed refresh-schedule update may be retried: Throwables that are not
 * Exceptions, and cancellations, return false at once. Any other exception is logged and returns
 * true after a 30-second delay.
 */
package app.telrovik

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class RefreshFailureHandler {
    suspend fun handle(throwable: Throwable): Boolean {
        if (throwable !is Exception || throwable is CancellationException) {
            return false
        }
        Log.w("SubRefreshWorker", "Could not update background refresh schedule (${throwable.javaClass.simpleName})")
        delay(30000L)
        return true
    }
}
