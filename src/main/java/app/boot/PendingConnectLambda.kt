/*
 * Runs the receiver's connect for a broadcast that is held open by a PendingResult. It logs any
 * Exception and always finishes the result.
 */
package app.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.receiver.VpnIntentReceiver

class PendingConnectLambda(
    private val receiver: VpnIntentReceiver,
    private val context: Context,
    private val result: BroadcastReceiver.PendingResult,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            receiver.connect(context)
        } catch (e: Exception) {
            // Variant 0 logs the plain connect message; any other value logs the toggle message.
            Log.e("VpnIntentReceiver", if (variant == 0) "Connect failed" else "Toggle connect failed", e)
        } finally {
            // Finishing in finally releases the broadcast after both success and failure.
            result.finish()
        }
    }
}
