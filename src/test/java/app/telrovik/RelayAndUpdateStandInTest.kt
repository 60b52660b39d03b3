package app.telrovik

import app.preferences.PreferencesManager
import com.sun.net.httpserver.HttpsServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llc.itdev.incy.service.TvRelayClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import standin.StandInHttps
import standin.relay.TvRelayServer

/**
 * TV pairing through the relay (RelayWatchCoroutine/RelayExchange on the TV side, RelayClient
 * on the phone side) and the update check (UpdateChecker) against the stand-ins on this
 * machine: the TV relay stand-in and a release file, served over HTTPS on 443 for the hosts the app
 * names.
 *
 * Needs the hosts mapped to this machine (-Djdk.net.hosts.file=src/test/resources/standin-hosts in
 * the test JVM's arguments) and the right to bind port 443; otherwise the tests are skipped.
 */
class RelayAndUpdateStandInTest {

    companion object {
        private var server: HttpsServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val release = """{"android":{"version":"9.9.9","download":"https://updates.example/incy.apk"}}"""
            val https = StandInHttps.serve(mapOf("/releases/main/RELEASE.json" to release.toByteArray()))
            assertTrue("stand-in hosts not mapped here or port 443 not free", https != null)
            TvRelayServer(1_000L).attach(https!!)
            server = https
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop(0)
        }
    }

    @Test
    fun phoneSendsAnEncryptedSubscriptionToTheTvThroughTheRelay() = runBlocking {
        val code = "QWER7890"
        val tv = RelayStatusWatcher(this)
        val received = CompletableDeferred<BaseHolder>()
        val watch = launch(Dispatchers.Default) {
            RelayWatchCoroutine(code, tv, { received.complete(it) }, null)(this)
        }
        withTimeout(10_000) { tv.status.first { it == RelayStatus.WAITING } }

        // The phone types the code in lower case; both sides derive the key from it (CPace).
        RelayClient(PreferencesManager()).sendEncryptedPayload(
            code.lowercase(), TvRelayClient.Payload(url = "https://sub.example/s/1", name = "Home"),
        )
        assertEquals(Subscription2("https://sub.example/s/1", "Home"), withTimeout(10_000) { received.await() })
        withTimeout(10_000) { tv.status.first { it == RelayStatus.RECEIVED } }
        watch.join()

        // The pair is closed once the TV fetched the reply: a second send finds no code.
        val again = runCatching {
            RelayClient(PreferencesManager()).sendEncryptedPayload(code, TvRelayClient.Payload(name = "x"))
        }.exceptionOrNull()
        assertTrue(again is CodeNotFoundError)
    }

    @Test
    fun updateCheckReadsTheLocalReleaseFile() {
        val info = UpdateChecker.fetchLatestRelease()
        assertNotNull(info)
        assertEquals("9.9.9", info!!.version)
        assertEquals("https://updates.example/incy.apk", info.downloadUrl)
        assertEquals("Nimbus 9.9.9", info.releaseName)
    }
}
