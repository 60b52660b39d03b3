/*
 * Starts the native core on a TUN file descriptor after stopping any running instance, and records
 * the descriptor, TUN tag and run holder on CalreNex. Native start failures propagate as
 * CoreException, while link errors and other exceptions are logged and give false.
 */
package app.vpn

import android.util.Log
import app.telrovik.ConfigRewriter
import app.logging.LogLevel
import calrenex.Calrenex
import java.util.concurrent.CancellationException
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import llc.itdev.incy.core.CalreNex

fun startNativeTunBlocking(
    tunFd: Int,
    success: Ref.BooleanRef,
    configJson: String,
    xrayInstance: EmptyHolder
): Boolean {
    return try {
        if (!CalreNex.isNativeLoaded()) return false
        CalreNex.forceStopAll()
        CalreNex.lastTunFd = tunFd
        success.element = true
        CalreNex.nativeTunTag = ConfigRewriter.findTunTag(configJson)
        if (CalreNex.nativeTunTag == null) {
            // This throw is outside the inner try, so it reaches the generic Exception handler and
            // yields false rather than a CoreException.
            throw IllegalArgumentException("Ferrum requires a TUN inbound")
        }
        try {
            CalreNex.xrayRunLock.withLock {
                Calrenex.startXrayWithTunFd(configJson, tunFd)
                CalreNex.xrayRun = xrayInstance
            }
        } catch (err: Exception) {
            // Wrapping the error here makes native start failures propagate to the caller instead
            // of returning false.
            throw CoreException(err.message ?: err.toString())
        }
        CalreNex.engineLog(LogLevel.INFO, "Ferrum", "Native TUN started")
        true
    } catch (err: CancellationException) {
        throw err
    } catch (err: CoreException) {
        throw err
    } catch (err: UnsatisfiedLinkError) {
        Log.e("CalreNex", "Ferrum native API is unavailable", err)
        false
    } catch (err: Exception) {
        Log.e("CalreNex", "Failed to start VPN", err)
        false
    }
}
