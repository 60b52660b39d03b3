/*
 * Runs two suspend jobs. The first auto-connects: it reads the auto-connect setting and the
 * selected server config, checks that VpnServiceManager reports DISCONNECTED both before and after
 * a 500 ms pause, then hands the config to activity.nodes. The second prepares geo files for a
 * routing profile, reports the result through AppLog, and requests a reconnect when the VPN is
 * active. Invoking the class as a function runs the auto-connect, and both jobs catch and log
 * exceptions.
 */
package app.settings

import android.util.Log
import app.animation.AppLog
import app.importer.LocaleHolder
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import llc.itdev.incy.MainActivity
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.VLESSConfig

/** Launched from the start-intent task (PairingTask kind 13) with the activity: the auto-connect on launch. */
class StartupTaskRunner(
    private val activity: MainActivity? = null,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Throws if the runner was built without an activity; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = runAutoConnect(activity!!)

    suspend fun runAutoConnect(activity: MainActivity) {
        try {
            // first() takes only the flow's current value and does not keep collecting.
            val settingsValue = activity.settings.autoConnectFlow.first()
            val autoConnectEnabled = settingsValue

            if (!autoConnectEnabled) {
                return
            }

            // Check connection state before connecting
            if (VpnServiceManager.status.value != ConnectionState.DISCONNECTED) {
                return
            }

            // A non-null config that is not a VLESSConfig throws ClassCastException here, which
            // the catch below logs.
            val serverConfig = activity.mainViewModel.value.selectedConfig.first() as VLESSConfig?

            if (serverConfig == null) {
                return
            }

            kotlinx.coroutines.delay(500)

            // Re-check connection state after delay
            if (VpnServiceManager.status.value != ConnectionState.DISCONNECTED) {
                return
            }

            // The activity is assigned before connect is called.
            activity.nodes.activity = activity
            activity.nodes.connect(serverConfig)
        } catch (e: Exception) {
            Log.e(activity.logTag, "Error during auto-connect", e)
        }
    }

    suspend fun runDeepLinkGeo(
        holder: LocaleHolder,
        profile: RoutingProfile,
        isVpnActive: Boolean
    ) {
        try {
            // Failures carried in the returned Result go to onFailure; only thrown exceptions
            // reach the catch.
            holder.routingRepository.prepareGeoFiles(profile, false)
                .onSuccess {
                    AppLog.logSuccess(R.string.toast_geo_loaded)
                    if (isVpnActive) {
                        // A running tunnel is asked to reconnect only after the files are prepared
                        // successfully.
                        VpnServiceManager.requestReconnect()
                    }
                }.onFailure { error ->
                    AppLog.logError(R.string.toast_loading_error_detail, error.localizedMessage ?: "")
                }
        } catch (error: Exception) {
            Log.e("DeepLinkHandler", "Failed to download geo data", error)
            AppLog.logError(R.string.toast_geo_loading_error)
        }
    }
}
