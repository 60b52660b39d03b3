/*
 * Checks that ServerRepository.recordConnected stamps the connection time on one stored server
 * only. An in-memory Room database is built for the test and always closed in the finally block.
 * The test saves two servers, records a connection for the first on the repository's own
 * dispatcher, and then reads every row back through getAllServers.
 */
package data.sync

import android.app.Application
import androidx.room.Room
import app.vpn2.ProtocolType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import llc.itdev.incy.data.local.IncyDatabase
import llc.itdev.incy.data.local.entity.ServerEntity
import llc.itdev.incy.domain.model.VLESSConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The UI process records the server it connected to (IncyApp's StartupBlock kind 1 ->
 * EventCollector kind 7 -> ServerRepository.recordConnected on its dispatcher). Here the repository
 * runs over an in-memory Room database (the app's own file and key names are hidden strings).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordConnectedTest {

    @Test
    fun recordConnectedStampsOnlyThatServer() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IncyDatabase::class.java).build()
        try {
            val repository = ServerRepository(db)
            // Both servers share the same address, port and UUID and differ only in name. The size
            // check of 2 shows that each still got its own id.
            fun server(name: String) = ServerEntity.fromDomain(
                VLESSConfig(name = name, address = "203.0.113.7", port = 443, proxyProtocol = ProtocolType.VLESS,
                    uuid = "0b1c2d3e-0000-4000-8000-000000000001"),
            )
            val a = server("A")
            val b = server("B")
            repository.saveServers(listOf(a, b))
            // Taken before the call, this time is a lower bound that the stamp must reach.
            val before = System.currentTimeMillis()
            // recordConnected runs on repository.dispatcher, the same context the app uses for it.
            withContext(repository.dispatcher) { repository.recordConnected(a.id) }
            val stored = repository.getAllServers().first().associateBy { it.id }
            val stamp = stored.getValue(a.id).lastConnected
            assertTrue(stamp != null && stamp >= before)
            // Server B keeps a null lastConnected, so the update touched only A's row.
            assertNull(stored.getValue(b.id).lastConnected)
            assertEquals(2, stored.size)
        } finally {
            db.close()
        }
    }
}
