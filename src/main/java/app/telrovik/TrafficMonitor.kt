/*
 * Samples tunnel byte counters and turns each pair of readings into per-second speeds and running
 * totals. run fixes a liveness check from the protocol and tunnel mode, then loops until the scope
 * is cancelled or that check fails, sleeping one or three seconds per round. Totals accumulate on
 * the service, and each round's ConnectionStats is published under VpnServiceManager.lock.
 */
package app.telrovik

import android.os.Process
import app.vpn2.ConnectionState
import app.vpn2.ConnectionStats
import app.vpn2.TunnelMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.service.IncyVpnService

class TrafficMonitor(private val vpnService: IncyVpnService) {

    suspend fun run(scope: CoroutineScope) {
        // This check is chosen once, so a later change of protocol or tunnelMode is not seen by
        // this loop.
        val isRunning: () -> Boolean = when (vpnService.protocol) {
            "openconnect" -> { { CalreNex.isOpenConnectRunning() } }
            "amneziawg"   -> { { CalreNex.isAmneziaWGRunning() } }
            "sstp"        -> { { CalreNex.isSSTPRunning() } }
            else          -> if (vpnService.tunnelMode == TunnelMode.FULL)
                                 { { CalreNex.isXrayRunning() } }
                             else
                                 { { CalreNex.isProxyRunning() } }
        }

        var prevTx = 0L
        var prevRx = 0L
        var firstSample = true

        val initial = readTrafficStats(vpnService)
        prevTx = initial.first
        prevRx = initial.second
        // Stays true when both starting counters are zero, so the first later non-zero reading
        // becomes the baseline instead of being counted as traffic.
        firstSample = !(prevTx > 0L || prevRx > 0L)

        while (scope.isActive && isRunning()) {
            // fastPolling is read each round, so a change takes effect on the next sleep.
            val sampleIntervalMs = if (vpnService.fastPolling) 1_000L else 3_000L
            delay(sampleIntervalMs)

            val intervalSec = sampleIntervalMs / 1_000L
            val current = readTrafficStats(vpnService)
            val curTx = current.first
            val curRx = current.second

            // The first non-zero sample only sets the baseline
            if (firstSample && (curTx > 0L || curRx > 0L)) {
                firstSample = false
                prevTx = curTx
                prevRx = curRx
                continue
            }

            // A counter that went backwards was reset: count its whole value
            val deltaTx = if (curTx >= prevTx) curTx - prevTx else curTx
            val deltaRx = if (curRx >= prevRx) curRx - prevRx else curRx

            // This is integer division, so bytes per second come out whole: with a 3 s interval
            // and deltaTx 9000, upSpeed is 3000.
            val upSpeed = deltaTx / intervalSec
            val downSpeed = deltaRx / intervalSec

            vpnService.uploadTotal += deltaTx
            vpnService.downloadTotal += deltaRx

            prevTx = curTx
            prevRx = curRx

            val stats = ConnectionStats(
                uploadBytes = upSpeed,
                downloadBytes = downSpeed,
                totalUploadBytes = vpnService.uploadTotal,
                totalDownloadBytes = vpnService.downloadTotal,
                connectedSince = vpnService.connectedSince
            )

            // Stats are published only while this service is still the active one and CONNECTED,
            // so a loop left from a replaced service cannot overwrite current stats.
            synchronized(VpnServiceManager.lock) {
                if (VpnServiceManager.activeService === vpnService &&
                    VpnServiceManager.statusMutable.value == ConnectionState.CONNECTED
                ) {
                    VpnServiceManager.statsMutable.value = stats
                    IncyLog.broadcastStats(VpnServiceManager.getAppContext(), stats)
                }
            }

            if (vpnService.fastPolling) {
                // The speed notification is updated on the main dispatcher, and only in fast
                // polling mode.
                withContext(Dispatchers.Main) {
                    vpnService.updateSpeedNotification(upSpeed, downSpeed)
                }
            }
        }
    }

    companion object {
        /**
         * Native counters come first by protocol name, then the Xray proxy's while Xray runs;
         * otherwise the app UID's counters, giving (0, 0) when the tx counter is UNSUPPORTED.
         */
        fun readTrafficStats(service: IncyVpnService): Pair<Long, Long> {
            if (service.protocol == "amneziawg") return CalreNex.getAmneziaWGStats()
            if (service.protocol == "sstp") return CalreNex.getSSTPStats()
            if (service.protocol == "openconnect") return CalreNex.getOpenConnectStats()
            if (CalreNex.isXrayRunning()) return CalreNex.getXrayProxyStats()
            val uid = Process.myUid()
            val tx = android.net.TrafficStats.getUidTxBytes(uid)
            val rx = android.net.TrafficStats.getUidRxBytes(uid)
            return if (tx != android.net.TrafficStats.UNSUPPORTED.toLong())
                Pair(tx, rx)
            else
                Pair(0L, 0L)
        }
    }
}
