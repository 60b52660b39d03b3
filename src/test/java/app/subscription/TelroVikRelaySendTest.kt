/*
 * Runs both pairing ends in one process over a local HTTPS relay. The TV end is a
 * RelayWatchCoroutine for a code on its own scope; the phone end is the view model's onQrScanned
 * with a pair link. Each round opens the TV watch and waits until it reports WAITING, then scans.
 * It then polls the main looper until the watch's callback completes a future with what arrived.
 * The first round sends the selected subscription and the second the selected servers.
 */
package app.subscription

import android.content.Context
import androidx.lifecycle.ViewModelStore
import app.telrovik.BaseHolder
import app.telrovik.RelayStatus
import app.telrovik.RelayStatusWatcher
import app.telrovik.RelayWatchCoroutine
import app.telrovik.ServerConfig
import app.telrovik.Subscription2
import app.vpn2.ProtocolType
import com.sun.net.httpserver.HttpsServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInHttps
import standin.relay.TvRelayServer

/**
 * TV pairing, the phone's side of a relay code: TelroVikViewModel.onQrScanned("incy://tv-pair/<8 chars>")
 * runs TvRelaySender, which races the LAN (no TV on the LAN here) and the relay stand-in; the TV's
 * relay watch receives the selected subscription (its display name), then the selected servers.
 */
@RunWith(RobolectricTestRunner::class)
class TelroVikRelaySendTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private var server: HttpsServer? = null
    private val store = ViewModelStore()
    /**
     * SupervisorJob keeps one failed watch from cancelling the other; tearDown cancels the scope
     * to stop any watch still open.
     */
    private val tvScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Before
    fun setUp() {
        app = AppEntry(context)
        val https = StandInHttps.create()
        // Fails immediately with this message when create() returns null, before any handler is
        // attached.
        assertTrue("stand-in hosts not mapped here or port 443 not free", https != null)
        // The relay handler is attached before start, so it is in place for the first request.
        TvRelayServer(1_000L).attach(https!!)
        https.start()
        server = https
    }

    @After
    fun tearDown() {
        tvScope.cancel()
        store.clear()
        server?.stop(0)
        app.close()
    }

    /** Opens the TV's side for [code]; the future completes with what the phone sent. */
    private fun tvWaits(code: String): CompletableFuture<BaseHolder> {
        val received = CompletableFuture<BaseHolder>()
        val tv = RelayStatusWatcher(tvScope)
        // The watch runs inside this launch, and its callback completes the future with the
        // BaseHolder it receives.
        tvScope.launch { RelayWatchCoroutine(code, tv, { received.complete(it) }, null)(this) }
        // Blocks up to 10 s until the watch reports WAITING, so the phone never sends before the
        // TV is listening; withTimeout throws if WAITING never comes.
        runBlocking { withTimeout(10_000) { tv.status.first { it == RelayStatus.WAITING } } }
        return received
    }

    private fun await(future: CompletableFuture<BaseHolder>): BaseHolder {
        val end = System.currentTimeMillis() + 30_000
        while (!future.isDone && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // get throws TimeoutException if the 30 s poll ended with the future still open.
        return future.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun aScannedRelayCodeGetsTheSubscriptionThenTheServers() {
        val vm: TelroVikViewModel = GlobalContext.get().get()
        store.put("tv", vm)

        vm.selectedSubscription = Subscription(name = "Home", url = "https://sub.example/s/7", customName = "My home")
        val first = tvWaits("ZXCV2345")
        // Scanned in lower case while the TV waits on the upper-case code, so the pairing must
        // match regardless of case.
        vm.onQrScanned("incy://tv-pair/zxcv2345")
        // The expected value carries customName ("My home"), not name ("Home").
        assertEquals(Subscription2("https://sub.example/s/7", "My home"), await(first))

        val node = VLESSConfig(name = "Node 4", address = "203.0.113.4", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000004")
        vm.selectedConfigs = listOf(node)
        val second = tvWaits("ASDF6789")
        vm.onQrScanned("incy://tv-pair/ASDF6789")
        // The cast throws ClassCastException if the second round delivered anything but a
        // ServerConfig.
        val config = await(second) as ServerConfig
        assertEquals("Node 4", config.name)
        assertEquals("203.0.113.4", config.servers.single().jsonObject["address"]!!.jsonPrimitive.content)
    }
}
