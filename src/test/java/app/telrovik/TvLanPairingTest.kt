package app.telrovik

import android.app.Application
import app.coroutines.AcceptCoroutine
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llc.itdev.incy.domain.model.VLESSConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.json.JSONObject

/**
 * Two pairing services in one process, a "TV" and a "phone", talk over a local socket with the
 * app's line protocol: the phone sends a subscription under the TV's code, then a server list.
 * (Written by helper remote2; its accept loop is app.coroutines.AcceptCoroutine now.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvLanPairingTest {

    @Test
    fun phoneSendsSubscriptionAndServersToTv() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val tv = TelroVikService(context)
        val phone = TelroVikService(context)
        val socket = ServerSocket(0)
        tv.serverSocket = socket
        tv.pairingCode = "AB12CD"
        tv.scope.launch { AcceptCoroutine(tv, socket, null, 19)(this) }
        val target = DiscoveredTv("INCY-TV-AB12CD", "127.0.0.1", socket.localPort, false)

        val received = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { tv.events.first() } }
        val sent = SubscriptionSender(phone, target, "AB12CD", "https://sub.example/s/1", "Home", false).send()
        assertTrue(sent)
        assertEquals(TvMessageEvent.SubscriptionReceived("https://sub.example/s/1", "Home"), received.await())

        val config = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { tv.events.first() } }
        val server = VLESSConfig(name = "nl-1", address = "203.0.113.5", port = 443, uuid = "0b3c2f5e-0000-4000-8000-000000000001")
        assertTrue(phone.sendConfig(target, listOf(server), silent = false))
        val json = JSONObject((config.await() as ConfigReceived).jsonConfig)
        assertEquals("nl-1", json.getJSONArray("servers").getJSONObject(0).getString("name"))

        // A wrong code is refused.
        assertTrue(!SubscriptionSender(phone, target, "ZZZZZZ", "https://x.example", "X", true).send())
        tv.shutdown()
    }
}
