/*
 * Checks that a routing profile with a source URL is updated from the network. Each test starts a
 * fresh HTTPS server backed by the mutable `served` map and stops it afterwards. The test adds a
 * local profile, then fills the map, runs RoutingAutoUpdater.updateAll, and checks the saved
 * profile and the geo files on disk. The paths are added after the server has started, so the
 * server must read from this same map when each request arrives.
 */
package app.telrovik

import android.app.Application
import app.routing.RoutingProfileRepository
import com.sun.net.httpserver.HttpsServer
import java.io.File
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.domain.model.RoutingProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.StandInHttps

/**
 * A routing profile with a source URL (its auto-update): RoutingAutoUpdater fetches the profile's
 * JSON and its geo files from the stand-in server on this machine and saves the update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RoutingAutoUpdateStandInTest {
    private var server: HttpsServer? = null
    private val served = HashMap<String, ByteArray>()
    /**
     * The two geo payloads use different repeating byte patterns. A file that is swapped, cut
     * short or left empty then fails the byte-for-byte checks at the end.
     */
    private val geoip = ByteArray(4096) { (it % 13).toByte() }
    private val geosite = ByteArray(8192) { (it % 17).toByte() }

    @Before
    fun start() {
        val https = StandInHttps.serve(served)
        assertTrue("stand-in hosts not mapped here or port 443 not free", https != null)
        server = https
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    @Test
    fun profileSourceAndGeoFilesComeFromTheLocalServer() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val repository = RoutingProfileRepository(context)
        val profile = RoutingProfile(
            name = "Remote",
            sourceURL = "https://updates.example/routing/remote.json",
            updateInterval = 3600,
            geoipURL = "https://updates.example/geo/geoip.dat",
            geositeURL = "https://updates.example/geo/geosite.dat",
            geoUpdateIntervalHours = 24,
        )
        repository.addProfile(profile, false)
        // The remote JSON supplies a new name and a direct-site list, which the save below maps to
        // name and directDomains. It has no source URL of its own.
        served["/routing/remote.json"] = """
            {"Name":"Remote v2","DirectSites":["example.org"],
             "Geoipurl":"https://updates.example/geo/geoip.dat",
             "Geositeurl":"https://updates.example/geo/geosite.dat"}
        """.trimIndent().toByteArray()
        served["/geo/geoip.dat"] = geoip
        served["/geo/geosite.dat"] = geosite

        RoutingAutoUpdater(repository).updateAll()

        val saved = repository.findProfile(profile.id)
        assertNotNull(saved)
        assertEquals("Remote v2", saved!!.name)
        assertEquals(listOf("example.org"), saved.directDomains)
        // The source URL is kept from the local profile, because the remote JSON does not carry
        // one.
        assertEquals(profile.sourceURL, saved.sourceURL)
        assertNotNull(saved.sourceLastUpdated)

        // Every file under geo_profiles is searched, so the check does not depend on the subfolder
        // the updater picks. It only needs a file with the right name and the exact bytes.
        val geoFiles = File(context.filesDir, "geo_profiles").walk().filter { it.isFile }.toList()
        assertTrue(geoFiles.any { it.name == "geoip.dat" && it.readBytes().contentEquals(geoip) })
        assertTrue(geoFiles.any { it.name == "geosite.dat" && it.readBytes().contentEquals(geosite) })
    }
}
