/*
 * Starts auto-connect after the device boots (the standard boot action or either quick-boot
 * action) or after this app's package is replaced, handing off to autoConnectOnBoot on a
 * background coroutine. onReceive filters the action, calls goAsync so work can outlive the
 * callback, and passes the pending result plus a boot flag onward. waitForValidatedNetwork returns
 * at once when the active network already has validated internet, and otherwise suspends on
 * PrepareCoroutine until it yields or the timeout passes. Both paths continue to the connect
 * attempt.
 */
package llc.itdev.incy.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import app.boot.autoConnectOnBoot
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import eh.PrepareCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BootReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin's inject returns a Lazy, so each of these four repositories is resolved on first
     * access, not when the receiver is built.
     */
    val settings                      = inject<SettingsRepository>()
    val serverManager                 = inject<ServerManager>()
    val subscriptionRepo              = inject<SubscriptionRepository>()
    val routingRepo                   = inject<RoutingProfileRepository>()
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope or other launches
     * in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val isBoot = action == Intent.ACTION_BOOT_COMPLETED ||
                action == "android.intent.action.QUICKBOOT_POWERON" ||
                action == "com.htc.intent.action.QUICKBOOT_POWERON"
        // MY_PACKAGE_REPLACED fires after an in-place update (Play Update / APK install).
        val isReplaced = action == Intent.ACTION_MY_PACKAGE_REPLACED
        // Other actions return before goAsync, so no pending result is left open.
        if (!isBoot && !isReplaced) return

        // goAsync keeps the broadcast alive after onReceive returns, until the pending result is
        // finished.
        val pending = goAsync()
        scope.launch {
            try {
                // autoConnectOnBoot finishes the pending result on every path.
                autoConnectOnBoot(isBoot, context, pending)
            } catch (e: Exception) {
                Log.w(TAG, "Auto-connect failed: ${e.message}")
            }
        }
    }

    // Waits for connectivity to become genuinely usable or times out.
    suspend fun waitForValidatedNetwork(context: Context, timeoutMs: Long) {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return
        // Fast path: no waiting when connectivity is already validated.
        if (cm.hasValidatedNetwork()) return

        System.currentTimeMillis()
        // withTimeoutOrNull yields null when timeoutMs elapses, so resumed is true only if the
        // block itself returned true; false and null both reach the warning branch.
        val resumed = withTimeoutOrNull(timeoutMs) {
            PrepareCoroutine(12, this@BootReceiver, cm).invoke(this)
        }
        if (resumed == true) {
            System.currentTimeMillis()
        } else {
            Log.w(TAG, "Timed out waiting for validated network — connecting anyway, xray will retry")
        }
    }

    // True when the active network has internet access that the system has validated.
    private fun ConnectivityManager.hasValidatedNetwork(): Boolean {
        // No active network, or no capabilities for it, counts as not validated.
        val network: Network = activeNetwork ?: return false
        val caps = getNetworkCapabilities(network) ?: return false
        // Both capabilities are required, so a network that claims internet but has not passed the
        // system's check still returns false.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    companion object {
        private const val TAG = "BootReceiver"
    }
}
