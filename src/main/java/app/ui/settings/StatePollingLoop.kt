/*
 * Writes a fresh value into stateFlow forever, at a fixed interval picked by mode; run has no exit
 * path and stops only when its coroutine is cancelled during a delay.
 */
package app.ui.settings

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import app.ui.connection.readStatus
import kotlinx.coroutines.delay

// Mode 0: wall-clock time every second, 1: elapsed realtime every second, else: status every 3 s
class StatePollingLoop(
    val stateFlow: MutableState<Any?>,
    val mode: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // Only mode 0 waits before its first write, so stateFlow keeps its prior value for
                // that first second.
                delay(1000L)
                while (true) {
                    stateFlow.value = System.currentTimeMillis()
                    delay(1000L)
                }
            }
            1 -> {
                while (true) {
                    stateFlow.value = SystemClock.elapsedRealtime()
                    delay(1000L)
                }
            }
            else -> {
                while (true) {
                    stateFlow.value = readStatus()
                    delay(3000L)
                }
            }
        }
    }
}
