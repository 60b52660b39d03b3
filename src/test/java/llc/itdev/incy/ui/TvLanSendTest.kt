package llc.itdev.incy.ui

import android.Manifest
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.preferences.core.edit
import app.animation.AppLog
import app.animation.ExportUtils
import app.animation.SubscribeResult
import app.subscription.TelroVikViewModel
import app.telrovik.DiscoveryFailed
import app.vpn2.ProtocolType
import java.io.PrintWriter
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager

/**
 * TV pairing over the LAN: the camera reads a TV's pairing QR code (its JSON form); the TV, found over NSD
 * under that code, gets what the phone sends.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TvLanSendTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private val tv = LanTv()
    private val pairingQr = ExportUtils.createQrBitmap(640, """{"type":"incy_pairing","code":"AB12CD","port":${tv.port},"name":"Living room"}""")!!

    @After
    fun end() {
        tv.close()
        endAppTest()
    }

    /** Opens [node]'s TV sheet from its row on the servers tab, the app started with [node] stored. */
    private fun tvSheet(node: VLESSConfig): MainWindow {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            onWorker { entry.servers.addServer(node) }
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.awaitText(node.name)
        window.tap(text(R.string.servers_send_to_tv))
        return window
    }

    /** From a server row's TV sheet: the TV gets the server (the send leaves the main thread free). */
    @Test
    fun aTvsQrCodeInTheServersSheetSendsTheServer() {
        val node = VLESSConfig(
            name = "LAN node", address = "203.0.113.10", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000051",
        )
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val window = tvSheet(node)
        // the scan tab's camera button (the tab itself shows the same text)
        val camera = windowNodes().last { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text(R.string.add_content_scan) } }
        generateSequence(camera) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        window.camera(pairingQr)
        announce(window, "_incy-tv._tcp.")
        val line = tv.request(window)
        assertTrue(line, line.startsWith("CONFIG ") && line.contains(node.name))
        val end = System.currentTimeMillis() + 10_000
        while ((AppLog.logState.value as? SubscribeResult)?.messageId != R.string.toast_tv_servers_sent) {
            check(System.currentTimeMillis() < end) { "the send never succeeded: ${AppLog.logState.value}" }
            window.idle(5)
        }
    }

    /**
     * From the add sheet's scanner: an iOS TV (found under the iOS service type) gets the subscription
     * in its own form; the primary discovery's failure is reported.
     */
    @Test
    fun anIosTvGetsTheSubscriptionInItsForm() {
        val subscription = Subscription(name = "Home", url = "https://sub.example/s/1")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            onWorker { entry.subscriptions.saveSubscription(subscription) }
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.tap(text(R.string.add_server))
        tapInputRowButton(window, 2)
        window.camera(pairingQr)
        discovery(window, "_incy-tv._tcp.").forEach { it.onStartDiscoveryFailed("_incy-tv._tcp.", NsdManager.FAILURE_INTERNAL_ERROR) }
        window.idle()
        assertTrue(window.activity.getViewModel<TelroVikViewModel>().session.configState.value is DiscoveryFailed)
        announce(window, "_incyvpn._tcp.")
        assertEquals("AB12CD|https://sub.example/s/1|Home", tv.request(window))
    }

    /** The sheet's search for TVs can't start (NSD refuses the primary type): the sheet's state line says so. */
    @Test
    fun aSearchThatCantStartShowsInTheSheet() {
        val node = VLESSConfig(name = "LAN node", address = "203.0.113.11", port = 443, proxyProtocol = ProtocolType.VLESS)
        val window = tvSheet(node)
        discovery(window, "_incy-tv._tcp.").forEach { it.onStartDiscoveryFailed("_incy-tv._tcp.", NsdManager.FAILURE_INTERNAL_ERROR) }
        window.awaitText("Discovery failed: " + NsdManager.FAILURE_INTERNAL_ERROR)
    }

    private fun nsd(): ShadowNsdManager = Shadow.extract(app.getSystemService(NsdManager::class.java))

    /** The discovery listeners of [type] (waiting up to 10 s for the app to start them). */
    private fun discovery(window: MainWindow, type: String): List<NsdManager.DiscoveryListener> {
        val end = System.currentTimeMillis() + 10_000
        while (nsd().getDiscoveryListeners(type).isNullOrEmpty()) {
            check(System.currentTimeMillis() < end) { "no discovery of $type started" }
            window.idle(5)
        }
        return nsd().getDiscoveryListeners(type).orEmpty()
    }

    /** The network announces the TV under [type]; the app resolves it to [tv]'s address. */
    private fun announce(window: MainWindow, type: String) {
        val found = NsdServiceInfo().apply { serviceName = "INCY-TV-AB12CD"; serviceType = type }
        discovery(window, type).forEach { it.onServiceFound(found) }
        val resolved = NsdServiceInfo().apply {
            serviceName = found.serviceName; serviceType = type
            host = InetAddress.getByName("127.0.0.1"); port = tv.port
        }
        nsd().getResolveListeners(found).orEmpty().forEach { it.onServiceResolved(resolved) }
        window.idle()
    }

    /**
     * A TV on the LAN: it reads one request line and answers OK once the phone's main thread has run
     * a task (a device's main thread can't wait on the network: the send runs off it).
     */
    private class LanTv {
        private val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        private val line = CompletableFuture<String>()
        val port = server.localPort

        init {
            thread(isDaemon = true) {
                runCatching {
                    server.accept().use { client ->
                        line.complete(client.getInputStream().bufferedReader().readLine())
                        val mainFree = CountDownLatch(1)
                        Handler(Looper.getMainLooper()).post { mainFree.countDown() }
                        if (mainFree.await(15, TimeUnit.SECONDS)) PrintWriter(client.getOutputStream(), true).println("OK")
                    }
                }
            }
        }

        /** The line the phone sent (waiting up to 30 s). */
        fun request(window: MainWindow): String {
            val end = System.currentTimeMillis() + 30_000
            while (!line.isDone && System.currentTimeMillis() < end) window.idle(5)
            return line.get(1, TimeUnit.SECONDS)
        }

        fun close() = server.close()
    }
}
