package app.vpn

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// Runs the starter once; tears the TUN down if it fails or throws.
suspend fun runUntilSuccess(tunStop: suspend () -> Unit, starter: suspend () -> Boolean): Boolean {
    val success = try {
        starter()
    } catch (cause: Throwable) {
        // NonCancellable lets teardown finish even during cancellation; then the error is
        // rethrown.
        withContext(NonCancellable) { tunStop() }
        throw cause
    }
    if (!success) {
        // A false result tears the TUN down too.
        withContext(NonCancellable) { tunStop() }
    }
    return success
}
