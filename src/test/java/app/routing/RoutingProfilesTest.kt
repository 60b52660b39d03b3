/*
 * Tests the routing profile repository against a loopback HTTP server that serves geo files out of
 * the mutable `served` map, keyed by request path. Each test builds a profile whose geo URLs point
 * at that server. It then drives the repository through applying, refreshing, selecting, saving,
 * copying and removing profiles, and checks the files on disk and the repository's flows. `start`
 * must run before `profile()`, because the URLs take the server's port. `stop` removes saved
 * profiles, clears the selection and turns routing off so the next test starts from that state.
 */
package app.routing

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.domain.model.RoutingProfile
import org.junit.After
import org.junit.Assert.assertArrayEquals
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

/** Routing profiles (RoutingProfileRepository): apply one with geo files from a local server, edit, copy, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutingProfilesTest {
    private lateinit var server: HttpServer
    /**
     * Paths mapped to response bodies; a test can replace or remove an entry at any time, and the
     * handler answers a later request with 404 for a missing path.
     */
    private val served = HashMap<String, ByteArray>()
    private lateinit var repository: RoutingProfileRepository
    /**
     * Non-constant patterns (bytes 0..6 and 0..4 repeating) so a byte-for-byte comparison can tell
     * the two files apart and catch a truncated copy.
     */
    private val geoip = ByteArray(4096) { (it % 7).toByte() }
    private val geosite = ByteArray(2048) { (it % 5).toByte() }

    /**
     * Lowercase hex digest, two characters per byte, giving 64 characters for SHA-256.
     */
    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun profile(name: String = "Work") = RoutingProfile(
        name = name, type = llc.itdev.incy.domain.model.RoutingType.CUSTOM,
        geoipURL = "http://127.0.0.1:${server.address.port}/geoip.dat",
        geositeURL = "http://127.0.0.1:${server.address.port}/geosite.dat",
    )

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { exchange ->
            val body = served[exchange.requestURI.path]
            if (body == null) {
                // A length of -1 sends a response with no body.
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // Closing the exchange ends the response, including the 404 case, which writes no
            // body.
            exchange.close()
        }
        server.start()
        served["/geoip.dat"] = geoip
        // Checksum in the two-space "hash  name" layout used by sha256sum output; only geoip gets
        // one, so a request for geosite.dat.sha256 gets 404.
        served["/geoip.dat.sha256"] = "${sha256(geoip)}  geoip.dat\n".toByteArray()
        served["/geosite.dat"] = geosite
        repository = RoutingProfileRepository(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = runBlocking {
        repository.customProfiles.first().forEach { repository.removeProfile(it.id) }
        repository.clearSelectedProfile()
        repository.setRoutingEnabled(false)
        server.stop(0)
    }

    @Test
    fun applyingAProfileFetchesItsGeoFilesSelectsItAndTurnsRoutingOn() = runBlocking {
        val work = profile()
        // The second argument is false here; in the failure test the refresh passes true to
        // `prepareGeoFiles`.
        assertTrue(repository.applyProfile(work, false).isSuccess)
        val dir = repository.geoDirFor(work)
        assertArrayEquals(geoip, File(dir, "geoip.dat").readBytes())
        assertArrayEquals(geosite, File(dir, "geosite.dat").readBytes())
        assertEquals(work.id, repository.selectedProfileFlow.first().id)
        assertTrue(repository.isRoutingEnabled())
        assertEquals(listOf(work.id), repository.customProfiles.first().map { it.id })
    }

    @Test
    fun aBadOrMissingGeoFileFailsAndKeepsThePreviousOnes() = runBlocking {
        val work = profile()
        assertTrue(repository.applyProfile(work, false).isSuccess)
        val dir = repository.geoDirFor(work)

        // Same size but different content, so the served checksum no longer matches; the test
        // expects this refresh to fail.
        served["/geoip.dat"] = ByteArray(4096) { 1 }
        assertTrue(repository.prepareGeoFiles(work, true).isFailure)
        // Now the download itself gets 404; after both failures the file from the first apply must
        // be unchanged and no `.tmp` file may remain.
        served.remove("/geoip.dat")
        assertTrue(repository.prepareGeoFiles(work, true).isFailure)
        assertArrayEquals(geoip, File(dir, "geoip.dat").readBytes())
        assertFalse(File(dir, "geoip.dat.tmp").exists())
    }

    /** The start's geo cleanup keeps the geo files a preset fetched (the presets are no saved profiles). */
    @Test
    fun theGeoCleanupKeepsAPresetsGeoFiles() = runBlocking {
        // Preset index 1 is used as a profile that is not saved; its geo directory is filled by
        // hand instead of fetched.
        val preset = RoutingProfile.presets()[1]
        val dir = repository.profileGeoDir(preset)
        dir.mkdirs()
        File(dir, "geoip.dat").writeBytes(geoip)
        File(dir, "geosite.dat").writeBytes(geosite)
        repository.selectProfile(preset.id)
        repository.cleanupProfileGeoDirs()
        assertArrayEquals(geoip, File(dir, "geoip.dat").readBytes())
        assertArrayEquals(geosite, File(dir, "geosite.dat").readBytes())
    }

    @Test
    fun savedProfilesAreTrimmedCopiedAndRemoved() = runBlocking {
        // Padded and blank entries: the stored profile is expected to keep only trimmed, non-blank
        // values.
        val work = profile().copy(directDomains = listOf(" example.org ", "", "  "), blockIP = listOf("10.0.0.0/8 "))
        val id = repository.saveProfile(work)
        val stored = repository.findProfile(id)!!
        assertEquals(listOf("example.org"), stored.directDomains)
        assertEquals(listOf("10.0.0.0/8"), stored.blockIP)

        val copy = repository.duplicateProfile(id)!!
        val second = repository.duplicateProfile(id)!!
        // The first copy gets the suffix in the escaped text; the second copy of the same source
        // gets that suffix plus " 2", so names stay unique.
        assertEquals("Work (\u043a\u043e\u043f\u0438\u044f)", copy.name)
        assertEquals("Work (\u043a\u043e\u043f\u0438\u044f) 2", second.name)
        assertFalse(copy.isBuiltIn)

        repository.selectProfile(copy.id)
        repository.removeProfile(copy.id)
        assertNull(repository.customProfiles.first().firstOrNull { it.id == copy.id })
        // Removing the selected profile falls back to the global profile, compared here by name.
        assertEquals(RoutingProfile.createGlobal().name, repository.selectedProfileFlow.first().name)
    }

    /** The routing editor's geosite: suggestions (CoroutineScopeHolder.refresh) are the codes of files/geo/geosite.dat. */
    @Test
    fun theGeoFilesCodesAreReadForTheEditor() = runBlocking {
        // Builds one entry in protobuf wire format: 0x0A is field 1 (the code, length-delimited)
        // and 0x12 is field 2 (a domain); "cn" gives 0A 02 c n 12 05 a.com, which is 11 bytes.
        fun entry(code: String) = byteArrayOf(0x0A, code.length.toByte()) + code.toByteArray() + byteArrayOf(0x12, 5) + "a.com".toByteArray()
        // Wraps each entry as field 1 of the file ("cn" becomes 0A 0B plus its 11 bytes);
        // single-byte lengths hold only while each entry stays under 128 bytes.
        val dat = listOf("cn", "google", "ru").map(::entry).fold(ByteArray(0)) { all, e -> all + byteArrayOf(0x0A, e.size.toByte()) + e }
        val context = RuntimeEnvironment.getApplication()
        File(context.filesDir, "geo").apply { mkdirs() }.resolve("geosite.dat").writeBytes(dat)
        app.coroutines.CoroutineScopeHolder.refresh(context)
        // The codes are expected upper-cased and in file order.
        assertEquals(listOf("CN", "GOOGLE", "RU"), app.keys.ContinuationRunner.geositeCategories.value)
    }
}
