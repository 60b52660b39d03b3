package app.settings

import android.util.Log
import app.animation.AppLog
import app.importer.LocaleHolder
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import h3.u_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.first
import llc.itdev.incy.MainActivity
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import n1.x_2
import o2.j_2
import o2.z0_2

class StartupTaskRunner {

    suspend fun runComposeTasks(
        tasks: List<*>,
        autoReset: Boolean,
        scope: x_2
    ) {
        // An empty list does nothing, so size - 1 never yields index -1.
        if (tasks.isNotEmpty()) {
            // First item when autoReset is set, otherwise the last one
            if (autoReset) {
                scope.l(0)
            } else {
                scope.f(tasks.size - 1)
            }
        }
    }

    suspend fun runFrameUpdate(
        settings: u_2,
        needsUpdate: Boolean,
        showUpdateDialog: z0_2<Boolean>
    ) {
        // Without a pending update, this returns at once and no frame is awaited.
        if (!needsUpdate) return
        // Wait for the first frame
        j_2.r(coroutineContext).withFrameNanos { }

        settings.a()
        showUpdateDialog.value = true
    }

    suspend fun runAutoConnect(activity: MainActivity) {
        try {
            // Only the first emitted value is read; this suspends until the flow emits.
            val settingsValue = activity.settings.autoConnectEnabled.first()
            val autoConnectEnabled = settingsValue

            if (!autoConnectEnabled) {
                return
            }

            // Check connection state before connecting
            if (VpnServiceManager.status.connectionState.value != ConnectionState.DISCONNECTED) {
                return
            }

            val serverConfig = activity.lazyConfigViewModel.value.currentConfig.first()

            if (serverConfig == null) {
                return
            }

            // State may change during the 500 ms wait, so it is checked again below to avoid
            // connecting twice.
            kotlinx.coroutines.delay(500)

            // Re-check connection state after delay
            if (VpnServiceManager.status.connectionState.value != ConnectionState.DISCONNECTED) {
                return
            }

            activity.nodes.hostActivity = activity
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
            holder.geoManager.prepareGeoFiles(profile, false)
                .onSuccess {
                    AppLog.logSuccess(R.string.toast_geo_loaded)
                    // A reconnect is requested only while the VPN is active.
                    if (isVpnActive) {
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
