/*
 * Tests the server manager over an in-memory Room database and the settings store, with servers
 * built by `server()` that differ by id, port, latency and subscription group. Each test adds or
 * saves servers, sets a selected id, then edits or deletes, and checks the server flows and the
 * stored selected id. Every deletion path is expected to clear the stored selection when it
 * removes the selected server.
 */
package app.routing

import android.app.Application
import androidx.room.Room
import app.settings2.SettingsRepository
import app.vpn2.ProtocolType
import data.sync.ServerRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.data.local.IncyDatabase
import llc.itdev.incy.domain.model.VLESSConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The server list behind the Servers screen (ServerManager): add, select, edit, delete and the selection it keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerManagerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var db: IncyDatabase
    private lateinit var settings: SettingsRepository
    private lateinit var servers: ServerManager

    /**
     * All servers share address and UUID, so port is what tells two configs apart in
     * `containsConfig`; `group` becomes the subscription id.
     */
    private fun server(id: String, port: Int, latency: Int? = null, group: String? = null) = VLESSConfig(
        id = id, name = "Server $id", address = "127.0.0.1", port = port, proxyProtocol = ProtocolType.VLESS,
        uuid = "0b1c2d3e-0000-4000-8000-000000000001", latency = latency, subscriptionId = group,
    )

    @Before
    fun setUp() {
        // A fresh in-memory database per test, so no server rows carry over; it is closed in
        // `tearDown`.
        db = Room.inMemoryDatabaseBuilder(app, IncyDatabase::class.java).build()
        settings = SettingsRepository(app)
        servers = ServerManager(ServerRepository(db), settings)
        // Stores null before each test; the assertions expect no selected server id left over from
        // an earlier test.
        runBlocking { settings.saveStringSettingNow(null) }
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun addSelectEditAndDeleteTheSelectedServer() = runBlocking {
        servers.addServer(server("a", 1001))
        servers.addServer(server("b", 1002))
        servers.setSelectedId("b")
        assertEquals("b", servers.serverFlow.first()?.id)
        assertEquals(setOf("a", "b"), servers.serverState.first().map { it.id }.toSet())

        servers.updateServer(server("b", 1002).copy(name = "Renamed"))
        assertEquals("Renamed", servers.getServerById("b")?.name)

        // Deleting a server that is not selected leaves the selection on "b".
        servers.deleteServer("a")
        assertEquals("b", settings.selectedServerIdFlow.first())
        servers.deleteServer("b")
        assertNull(settings.selectedServerIdFlow.first())
        assertNull(servers.serverFlow.first())
        assertNull(servers.getServerById("b"))
    }

    @Test
    fun deletingFailedServersTakesOnlyOwnServersWithANegativePing() = runBlocking {
        // Latencies -1, none, 0 and -1 with group "g1": only "failed" is both negative and without
        // a subscription, so the count is 1.
        servers.saveServers(arrayListOf(server("failed", 1, -1), server("unpinged", 2), server("zero", 3, 0), server("sub", 4, -1, "g1")))
        servers.setSelectedId("failed")
        assertEquals(1, servers.deleteFailedServers())
        assertNull(settings.selectedServerIdFlow.first())
        assertEquals(setOf("unpinged", "zero", "sub"), servers.serverState.first().map { it.id }.toSet())

        servers.setSelectedId("sub")
        // Group deletion also clears the selection when the selected server is in that group.
        servers.deleteServersByGroup("g1")
        assertNull(settings.selectedServerIdFlow.first())
        assertNull(servers.getServerById("sub"))
    }

    @Test
    fun theSameServerUnderAnotherIdCountsAsPresent() = runBlocking {
        servers.addServer(server("a", 1001))
        // Same address and port under another id counts as present; a different port does not.
        assertTrue(servers.containsConfig(server("copy", 1001)))
        assertFalse(servers.containsConfig(server("other", 1002)))
        servers.setSelectedId("a")
        servers.deleteAllServers()
        assertNull(settings.selectedServerIdFlow.first())
        assertTrue(servers.serverState.first().isEmpty())
    }
}
