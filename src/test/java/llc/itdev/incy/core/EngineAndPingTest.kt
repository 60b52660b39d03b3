/*
 * Checks the CalreNex engine binding under Robolectric. Before each test EngineState is reset, one
 * loopback socket is left listening, the port of a second socket that is closed at once is kept,
 * and CalreNex is initialised with the application, so every test has one port that accepts and
 * one that refuses. Server configs come from a vless share link that ConfigParser parses and
 * XrayConfigBuilder turns into engine JSON, pointed at either port. tearDown force-stops every
 * engine run before closing the socket, so no run carries into the next test.
 */
package llc.itdev.incy.core

import android.app.Application
import app.subscription2.ConfigParser
import app.telrovik.XrayConfigBuilder
import app.vpn.CoreException
import app.vpn.EmptyHolder
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.engine.EngineState

/** Servers from share links pinged, and engine runs, through the engine binding (CalreNex) on the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngineAndPingTest {
    /**
     * Loopback only, so every ping and connect in these tests stays on this machine.
     */
    private val loopback = InetAddress.getByName("127.0.0.1")
    private lateinit var listening: ServerSocket
    private var closedPort = 0

    // A server as the app gets it from a share link, turned into the engine config it pings with.
    private fun serverConfig(port: Int) = XrayConfigBuilder.buildFromConfig(
        ConfigParser().parseShareLink("vless://0b1c2d3e-0000-4000-8000-000000000001@127.0.0.1:$port?type=tcp&security=none#Local")!!,
        null,
    )

    // The engine only hands the tun descriptor through; these numbers name no open file.
    private var nextFd = 900_000
    /**
     * Each call gives a new number, so the lastTunFd checks can tell which start's descriptor was
     * recorded.
     */
    private fun tunFd(): Int = nextFd++

    @Before
    fun setUp() {
        EngineState.reset()
        listening = ServerSocket(0, 50, loopback)
        // Port 0 lets the system pick a free port, and use closes the socket at once, so nothing
        // in the test listens on closedPort.
        closedPort = ServerSocket(0, 50, loopback).use { it.localPort }
        assertTrue(CalreNex.init(RuntimeEnvironment.getApplication()))
    }

    @After
    fun tearDown() {
        CalreNex.forceStopAll()
        listening.close()
    }

    @Test
    fun failedOrRepeatedStartKeepsTheRunningEngine() = runBlocking {
        val first = EmptyHolder()
        // A config that is not JSON makes startVPN throw, and lastTunFd stays at -1: a failed
        // start records no tun descriptor.
        val bad = runCatching { CalreNex.startVPN("not json", tunFd(), EmptyHolder()) }.exceptionOrNull()
        assertNotNull(bad)
        assertEquals(-1, CalreNex.lastTunFd)

        val fd = tunFd()
        CalreNex.startVPN(serverConfig(listening.localPort), fd, first)
        assertTrue(CalreNex.ownsXrayRun(first))
        val second = EmptyHolder()
        // A second start while one runs fails, and ownership and lastTunFd stay with the first
        // run.
        assertNotNull(runCatching { CalreNex.startProxyOnly(serverConfig(closedPort), second) }.exceptionOrNull())
        assertTrue(CalreNex.ownsXrayRun(first))
        assertFalse(CalreNex.ownsXrayRun(second))
        assertEquals(fd, CalreNex.lastTunFd)

        CalreNex.stopXray()
        assertFalse(CalreNex.ownsXrayRun(first))
        // Once stopped, the engine makes a further stopXray throw rather than ignore it.
        try {
            CalreNex.stopXray()
            fail("stopping a stopped engine")
        } catch (expected: Exception) {
        }
        CalreNex.forceStopAll()
        // forceStopAll still resets lastTunFd to -1 after the engine has already stopped.
        assertEquals(-1, CalreNex.lastTunFd)
    }

    @Test
    fun amneziaWgStartRecordsItsTunAndReportsAFailedStartAsCoreException() = runBlocking {
        val fd = tunFd()
        assertTrue(CalreNex.startAmneziaWG(fd, "[Interface]\nPrivateKey = k"))
        assertEquals(fd, CalreNex.lastTunFd)
        // A blank config fails as CoreException, and lastTunFd keeps the descriptor of the earlier
        // successful start.
        assertTrue(runCatching { CalreNex.startAmneziaWG(tunFd(), " ") }.exceptionOrNull() is CoreException)
        assertEquals(fd, CalreNex.lastTunFd)
    }

    @Test
    fun pingMeasuresOpenPortsAndFailsClosedOnes() = runBlocking {
        assertTrue(CalreNex.testLatency("127.0.0.1", listening.localPort, 2000) > 0)
        assertNotNull(runCatching { CalreNex.testLatency("127.0.0.1", closedPort, 2000) }.exceptionOrNull())

        // The batch is a JSON array, and the results come back in the same order: the closed-port
        // config first, with a null delay.
        val batch = "[" + serverConfig(closedPort) + "," + serverConfig(listening.localPort) + "]"
        val results = CalreNex.pingConfigs(batch, 2, "http://127.0.0.1:${listening.localPort}/generate_204")
        assertEquals(2, results.size)
        assertNull(results[0].first)
        assertTrue(results[1].first!! > 0)
        // A malformed batch gives an empty list rather than throwing.
        assertTrue(CalreNex.pingConfigs("{broken", 2, "").isEmpty())

        // The running connection's own ping goes through the engine's proxy, so it needs a running engine.
        assertNotNull(runCatching { CalreNex.pingProxy(5, "http://127.0.0.1:${listening.localPort}/generate_204", "") }.exceptionOrNull())
        // This start passes no holder.
        CalreNex.startProxyOnly(serverConfig(listening.localPort))
        assertTrue(CalreNex.pingProxy(5, "http://127.0.0.1:${listening.localPort}/generate_204", "") > 0)
    }
}
