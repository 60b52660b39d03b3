package app.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.net.VpnService
import android.util.Log
import app.telrovik.ConnectPreparation
import app.telrovik.VpnServiceManager
import app.vpn2.TunnelMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import llc.itdev.incy.receiver.BootReceiver

/**
 * Waits briefly after boot, then, if the boot-connect flag is set and a last
 * connected or selected server can be resolved, connects the VPN with the stored
 * settings. The pending broadcast result is always finished at the end.
 */
suspend fun BootReceiver.autoConnectOnBoot(autoConnect: Boolean, context: Context, pendingResult: BroadcastReceiver.PendingResult) {
    try {
        delay(2000)
        val s = settings.value
        // With autoConnect set, the dedicated boot setting decides; otherwise the stored
        // wasConnected flag decides.
        val onBootFlag = if (autoConnect) {
            s.autoConnectOnBootFlow.first()
        } else {
            s.wasConnectedFlow.first()
        }
        if (!onBootFlag) return
        // Both values are read before falling back from the last connected to the selected server.
        val lastConnectedServerId = s.lastConnectedServerIdFlow.first()
        val selectedServerId = s.selectedServerIdFlow.first()
        val serverId = lastConnectedServerId ?: selectedServerId
        // If neither id is stored there is nothing to reconnect to, so boot handling ends without
        // a log.
        if (serverId == null) return
        val server = serverManager.value.getServerById(serverId)
        if (server == null) {
            Log.e("BootReceiver", "Server not found for auto-connect")
            return
        }
        val killSwitch = s.killSwitchFlow.first()
        val fragmentation = s.useFragmentationFlow.first()
        val hideVpnIcon = s.hideVpnIconFlow.first()
        // Without a hidden VPN icon, auto-connect only proceeds when VPN permission is already granted.
        if (!hideVpnIcon && VpnService.prepare(context) != null) {
            Log.w("BootReceiver", "VPN permission not granted, skipping auto-connect on boot")
            return
        }
        waitForValidatedNetwork(context, 15000)
        // Resolve the routing profile and subscription so the boot connect matches a manual one.
        val prep = ConnectPreparation.prepare(context, server, s, subscriptionRepo.value, routingRepo.value)
        val perApp = s.buildPerAppProxyConfig(prep.subscription)
        VpnServiceManager.connect(
            context, server, null,
            killSwitch, TunnelMode.TUN_PROXY, "", "ipv4",
            perApp.enabled,
            perApp.mode,
            perApp.apps,
            fragmentation,
            false, "8.8.8.8,8.8.4.4", null, null, null, hideVpnIcon,
            prep.routingProfile,
            prep.subscriptionOwnsGeo,
            "",
            16 or 32 or 64 or 2048 or 4096 or 8192 or 16384 or 32768 or 524288
        )
        // This is reached only when connect returned without throwing, so a failed connect saves
        // no name or flag.
        s.saveConnectedServerName(server.name)
        s.saveConnectedServerFlag(server.countryFlag)
    } catch (e: Exception) {
        Log.e("BootReceiver", "Error during auto-connect", e)
    } finally {
        // This also runs on every early return. A broadcast held open with goAsync must be
        // finished, or the system keeps it pending until it times out. A second finish throws, so
        // that case is only logged.
        try { pendingResult.finish() } catch (e: Exception) { Log.w("BootReceiver", "PendingResult already finished") }
    }
}
