/*
 * Runs the TUN cleanup job for the given descriptor on Dispatchers.IO.
 */
package app.vpn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun tunStop(success: Ref.BooleanRef, tunFd: Int) {
    withContext(Dispatchers.IO) {
        TunCleanupJob(success, tunFd = tunFd)
    }
}
