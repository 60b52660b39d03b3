/*
 * Suspends the caller and runs the blocking native TUN start on Dispatchers.IO, returning its true
 * or false result.
 */
package app.vpn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun startNativeTun(
    tunFd: Int,
    success: Ref.BooleanRef,
    configJson: String,
    xrayInstance: EmptyHolder
): Boolean = withContext(Dispatchers.IO) {
    startNativeTunBlocking(
        tunFd = tunFd,
        success = success,
        configJson = configJson,
        xrayInstance = xrayInstance
    )
}
