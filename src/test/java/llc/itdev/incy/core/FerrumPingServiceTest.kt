/*
 * Drives the ping service through its binder, as the app does. Robolectric builds and creates
 * FerrumPingService0, onBind gives a CoreBridge, and configs for one open and one closed loopback
 * port are written to a cache file and handed over as a read-only ParcelFileDescriptor. The answer
 * is a JSON string holding one object per config, in input order. ShadowClosingPfd lets the
 * service close that descriptor on the host JVM. The same version is then read through a raw
 * binder transaction.
 */
package llc.itdev.incy.core

import android.app.Application
import android.content.Intent
import android.os.Parcel
import android.os.ParcelFileDescriptor
import app.subscription2.ConfigParser
import app.telrovik.XrayConfigBuilder
import app.vpn.CoreBridge
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.engine.EngineState

/** Servers pinged through a ping service of :ferrum_ping (FerrumPingService0 -> CoreBridgeStub) on the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowClosingPfd::class])
class FerrumPingServiceTest {
    private val loopback = InetAddress.getByName("127.0.0.1")
    private lateinit var listening: ServerSocket
    private var closedPort = 0

    private fun serverConfig(port: Int) = XrayConfigBuilder.buildFromConfig(
        ConfigParser().parseShareLink("vless://0b1c2d3e-0000-4000-8000-000000000001@127.0.0.1:$port?type=tcp&security=none#Local")!!,
        null,
    )

    @Before
    fun setUp() {
        EngineState.reset()
        listening = ServerSocket(0, 50, loopback)
        // The socket is closed at once, so this port refuses connections.
        closedPort = ServerSocket(0, 50, loopback).use { it.localPort }
    }

    @After
    fun tearDown() {
        CalreNex.forceStopAll()
        listening.close()
    }

    @Test
    fun pingServiceAnswersADelayForAnOpenPortAndAFailureForAClosedOne() {
        val controller = Robolectric.buildService(FerrumPingService0::class.java).create()
        val bridge = controller.get().onBind(Intent()) as CoreBridge
        assertEquals(CalreNex.getVersion(), bridge.version)

        // The app hands the configs to the ping process as a JSON array in a file descriptor.
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "ping-configs.json")
        file.writeText(JSONArray(listOf(serverConfig(listening.localPort), serverConfig(closedPort))).toString())
        // The arguments are the descriptor, a count of 3 and a probe URL. The reply is a string
        // that is parsed here as a JSON array.
        val answer = JSONArray(bridge.pingConfigs(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 3, "https://www.gstatic.com/generate_204"))

        assertEquals(2, answer.length())
        val open = answer.getJSONObject(0)
        // Each entry carries its config's host and port as "address", so answers can be matched to
        // servers.
        assertEquals("127.0.0.1:${listening.localPort}", open.getString("address"))
        assertTrue(open.getLong("delay") > 0)
        val closed = answer.getJSONObject(1)
        // A failed ping reports a delay of -1 with a non-empty error text, not a missing entry.
        assertEquals(-1L, closed.getLong("delay"))
        assertTrue(closed.getString("error").isNotEmpty())

        // The binder's own transaction (2 = engine version) answers the same.
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        // The token must name the binder's interface descriptor, or the stub refuses the
        // transaction.
        data.writeInterfaceToken("llc.itdev.incy.core.ICalreNexBridge")
        assertTrue(controller.get().onBind(Intent())!!.transact(2, data, reply, 0))
        // This throws if the service wrote an exception into the reply, so the string read below
        // is only reached on success.
        reply.readException()
        assertEquals(CalreNex.getVersion(), reply.readString())
        data.recycle()
        reply.recycle()
        // This runs the service's onDestroy after both binder calls are done.
        controller.destroy()
    }
}
