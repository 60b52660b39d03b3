/*
 * Runs a proxy-only session for ProxyOnlyService as a suspend action. It waits for the prior
 * connection job, initialises CalreNex and the geo files, starts the core and then publishes the
 * SOCKS port, address and CONNECTED state with a notification. After that it polls until the core
 * stops. Every exit except cancellation ends in service.disconnect(): init failure, start failure,
 * the core stopping or an exception.
 */
package app.telrovik

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import app.vpn2.ConnectionState
import app.vpn2.TunnelSettings
import app.vpn.EmptyHolder
import eh.PrepareCoroutine

import java.io.File
import kotlin.coroutines.Continuation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.service.ProxyOnlyService

/**
 * Запуск SOCKS5-прокси без системного VPN поверх [CalreNex]: дожидается [connection],
 * поднимает ядро и держит сервис, пока прокси работает; при сбое сервис останавливается.
 */
internal class StartProxyAction(
    private val connection: Job?,
    private val service: ProxyOnlyService,
    private val geoPathOverride: String?,
    private val configJson: String,
    // Снимок TunnelSettings на момент запуска.
    private val tunnelSettings: TunnelSettings,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = start(scope)

    suspend fun start(scope: CoroutineScope) {
        // The prior connection job must finish before the core is touched. A null job skips the
        // wait.
        connection?.join()
        try {
            val core = CalreNex
            if (!core.init(service)) {
                Log.e("ProxyOnlyService", "CalreNex.init failed")
                // Each disconnect is preceded by ensureActive, so a cancelled scope throws
                // CancellationException instead. That exception is rethrown below, so a cancelled
                // start never disconnects the service itself.
                scope.ensureActive()
                service.disconnect()
                return
            }
            // Путь гео-профиля: переданный явно либо сохранённый активный профиль.
            val activeGeoPath = geoPathOverride
                ?: service.getSharedPreferences("incy_prefs", Context.MODE_PRIVATE)
                    .getString("activeProfileGeoPath", null)
            // An explicit override wins over the stored profile path. When neither exists, null is
            // passed as the geo file.
            core.initGeoFiles(service, activeGeoPath?.let(::File))

            val callback = object : Callback {
                override fun onStateChange(state: String?, server: String?) {
                    Log.i("ProxyOnlyService", "Proxy state: $state (server=$server)")
                }
                override fun onTrafficUpdate(up: Long, down: Long) {
                    Log.v("ProxyOnlyService", "Proxy traffic: up=$up down=$down")
                }
                override fun error(method: String?, errorMsg: String?) {
                    Log.e("ProxyOnlyService", "Proxy error (fatal): $method — $errorMsg")
                }
                override fun needReconnect(errorMsg: String?) {
                    Log.e("ProxyOnlyService", "Proxy needReconnect: $errorMsg")
                }
            }

            val xrayRun = EmptyHolder()
            // xrayRun is shared: the core receives it here, and the network-change coroutine
            // launched below receives the same instance.
            val ok = core.startProxyOnly(configJson, xrayRun)
            scope.ensureActive()
            if (!ok) {
                Log.e("ProxyOnlyService", "startProxyOnly failed")
                service.disconnect()
                return
            }

            val systemConnectivityManager = service.getSystemService(ConnectivityManager::class.java)
            if (systemConnectivityManager != null) {
                scope.launch {
                    // Подписка на смену сети живёт, пока жива корутина прокси.
                    PrepareCoroutine(16, systemConnectivityManager, xrayRun).invoke(this)
                }
            }

            // This value is null when the config has no acceptable loopback inbound. The port and
            // address published below come from a separate parse.
            llc.itdev.incy.service.ProxyOnlyService.currentInstance = ProxyConfigParser.parse(configJson)

            val parsed = VlessConfigBuilder.build(configJson)
            VpnServiceManager.publishSocksPort(parsed.mixedPort)
            VpnServiceManager.publishSocksAddress(parsed.listenAddr)
            // The state uses the TunnelSettings snapshot taken at launch, and the current
            // wall-clock time serves as the connection start.
            VpnServiceManager.applyState(service, ConnectionState.CONNECTED, tunnelSettings, System.currentTimeMillis())
            val notification = service.buildNotification(false)
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(2, notification)
            // Пока прокси работает — держим сервис, проверяя раз в 5 секунд.
            while (CalreNex.isProxyRunning()) delay(5_000)
            // Once isProxyRunning turns false, the loop exits within about five seconds. The
            // service is then disconnected unless the scope was cancelled in the meantime.
            scope.ensureActive()
            service.disconnect()
        } catch (e: CancellationException) {
            // Отмену корутины прокидываем дальше.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from parsing or publishing, is logged and handled
            // like a failed start.
            Log.e("ProxyOnlyService", "startProxy crashed", e)
            scope.ensureActive()
            service.disconnect()
        }
    }
}
