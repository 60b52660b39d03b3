/*
 * Serves two geo files from a local HTTP server and opens the app with the share link of a custom
 * routing profile whose geo URLs point at that server. It confirms the import, then polls the
 * routing repository until the profile's geo directory holds the files, and compares their bytes.
 * The server is stopped in a finally block, so it goes away even when the wait fails.
 */
package llc.itdev.incy.ui

import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.edit
import app.routing.RoutingProfileRepository
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.RoutingType
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A routing link whose profile names geo sources: its import fetches the profile's geoip.dat and
 * geosite.dat (LocaleHolder.downloadGeoAssets, the first commit's StartupTaskRunner.runDeepLinkGeo).
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RoutingLinkGeoTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun end() = endAppTest()

    @Test
    fun anImportedRoutingLinkFetchesItsGeoFiles() {
        // The two files differ in size and byte pattern, so each file is known by its contents.
        // Here geoip byte 251 wraps back to 0, while geosite wraps at 127.
        val geoip = ByteArray(20_000) { (it % 251).toByte() }
        val geosite = ByteArray(10_000) { (it % 127).toByte() }
        // Port 0 lets the system choose a free port, which the base URL reads back. A backlog of 0
        // uses the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        for ((path, body) in mapOf("/geoip.dat" to geoip, "/geosite.dat" to geosite)) {
            // Each path replies 200 with the body's exact length; use() closes the body stream,
            // which ends the exchange.
            server.createContext(path) { exchange ->
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            // This profile exists only in the test; it reaches the app through its share link and
            // is stored only once the import is confirmed.
            val profile = RoutingProfile(name = "Linked geo", type = RoutingType.CUSTOM,
                geoipURL = "$base/geoip.dat", geositeURL = "$base/geosite.dat")
            // A start past the onboarding, as a second launch is, with the link.
            val window = MainWindow(Intent(Intent.ACTION_VIEW, Uri.parse(profile.toShareLink()))) { entry ->
                runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            }
            window.awaitText(app.getString(R.string.import_confirm))
            window.tap(app.getString(R.string.import_confirm), exact = true)

            // The repository is taken from Koin's global context to read what the import stored.
            val routing: RoutingProfileRepository = GlobalContext.get().get()
            val end = System.currentTimeMillis() + 15_000
            // This re-reads the custom profiles on a worker on each call; it is null until the
            // import has saved the profile.
            fun stored() = onWorker { routing.customProfiles.first() }.firstOrNull { it.name == "Linked geo" }
            // The condition stays true while the profile is not stored (null) or geosite.dat is
            // short of 10,000 bytes. The loop therefore exits only with a stored profile, or fails
            // after 15 s.
            while (stored()?.let { File(routing.geoDirFor(it), "geosite.dat").length() } != geosite.size.toLong()) {
                check(System.currentTimeMillis() < end) { "the linked profile's geo files never came" }
                Thread.sleep(20)
            }
            // The non-null assertion cannot fail here, since the loop ended on a stored profile.
            val dir = routing.geoDirFor(stored()!!)
            assertArrayEquals(geoip, File(dir, "geoip.dat").readBytes())
            assertArrayEquals(geosite, File(dir, "geosite.dat").readBytes())
        } finally {
            server.stop(0)
        }
    }
}
