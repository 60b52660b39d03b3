/*
 * Packs four unrelated suspend jobs into one launchable function object, selected by kind. Kind 0
 * scrolls a scroll state in steps of 100. Kind 1 runs a RepositoryCoroutine on the repository's
 * dispatcher. Kind 2 times a TCP connect and returns the milliseconds, or null. Any other kind
 * runs a suspend block, then logs value and clears the notification. The constructors fix how
 * target, value and port are read, and only kind 2 reads port.
 */
package app.ui.settings

import androidx.compose.foundation.gestures.scrollBy
import app.animation.AppLog
import app.tasks.RepositoryCoroutine
import app.telrovik.VpnServiceManager as VpnStatusStore
import app.subscription.MainViewModel
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import llc.itdev.incy.core.CalreNex

class PingCoroutine private constructor(
    private val kind: Int,
    private val target: Any?,
    private val value: Int,
    private val port: Int
) : suspend (CoroutineScope) -> Any? {

    /** Measures the TCP connect time to [host]:[port], giving up after [timeoutMs]. */
    constructor(host: String, port: Int, timeoutMs: Int) : this(2, host, timeoutMs, port)

    /**
     * Port is always 0 here, so a real kind 2 job has to come from the host constructor.
     */
    constructor(target: Any?, value: Int, kind: Int) : this(kind, target, value, 0)

    /** The shape the Java callers (KeyScrollHandler, ToggleHandler) launch it with. */
    constructor(target: Any?, value: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(kind, target, value, 0)

    /**
     * Kind 4 falls into the else branch, so the log and notification calls run only after the
     * block returns.
     */
    constructor(block: suspend () -> Any?, value: Int) : this(4, block, value, 0)

    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val scrollState = target as f1.f2_2
                // Clamping keeps the scroll inside its bounds. With value 2, position 150 and
                // maxValue 300, the destination 350 is cut to 300, so scrollBy moves 150; value -3
                // gives -150, cut to 0.
                val destination = (value * 100 + scrollState.value).coerceIn(0, scrollState.maxValue)
                scrollState.scrollBy((destination - scrollState.value).toFloat())
                return Unit
            }
            1 -> {
                val repository = (target as MainViewModel).repository
                withContext(repository.dispatcher, RepositoryCoroutine(repository, value, null, 3))
                return Unit
            }
            2 -> {
                return try {
                    val address = InetSocketAddress(target as String, port)
                    val start = System.currentTimeMillis()
                    Socket().use { socket ->
                        CalreNex.protectSocket(socket)
                        socket.connect(address, value)
                    }
                    val elapsed = (System.currentTimeMillis() - start).toInt()
                    // A time of 10000 ms or more is reported as null, the same as a failed resolve
                    // or connect; the measured time also includes opening the socket.
                    if (elapsed < 10000) elapsed else null
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                (target as suspend () -> Any?).invoke()
                AppLog.logInfo(value)
                VpnStatusStore.clearStaleNotification()
                return Unit
            }
        }
    }
}
