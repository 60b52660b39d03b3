package app.subscription

import android.content.Context
import app.routing.RoutingProfileRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.RoutingType
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Routing profiles through the add-content flow: an incy://autorouting/add/ link naming a profile's URL on a local
 * server; AddContentViewModel2 hands it to ImportRoutingProfileJob, which fetches the profile's
 * share link, stores it with its source URL, selects it and turns routing profiles on.
 */
@RunWith(RobolectricTestRunner::class)
class AddContentRoutingUrlTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        app = AppEntry(context)
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        // Its geo files are not served: the failed geo download is only logged.
        val link = RoutingProfile(
            name = "Branch office", type = RoutingType.CUSTOM,
            geoipURL = "$base/geoip.dat", geositeURL = "$base/geosite.dat",
        ).toShareLink()
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/office.txt") link.toByteArray() else null
            if (body == null) exchange.sendResponseHeaders(404, -1) else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.close()
    }

    @Test
    fun profileBehindAUrlIsStoredAndSelected() {
        val vm: AddContentViewModel2 = GlobalContext.get().get()
        val url = "http://127.0.0.1:${server.address.port}/office.txt"
        assertTrue(onWorker { vm.importRoutingProfile("incy://autorouting/add/$url") })
        val repository: RoutingProfileRepository = GlobalContext.get().get()
        val stored = onWorker { repository.allProfiles.first() }.single { it.sourceURL == url }
        assertEquals("Branch office", stored.name)
        assertEquals(stored.id, onWorker { repository.selectedProfileId.first() })
        assertTrue(onWorker { app.settings.routingProfilesEnabledFlow.first() })
    }
}
