package app.vpn

import android.app.Application
import android.content.Context
import com.sun.net.httpserver.HttpsServer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.core.CalreNex
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The bundled geo refresh (GeoDataRefresher) downloads geoip.dat and geosite.dat from the
 * stand-in release server on this machine, installs them in files/geo and stamps the time; a
 * file under the size floor leaves the installed files and the stamp alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GeoRefreshStandInTest {
    private var server: HttpsServer? = null
    private val files = HashMap<String, ByteArray>()
    private val geo = "/Loyalsoldier/v2ray-rules-dat/releases/latest/download/"

    @Before
    fun start() {
        val https = StandInHttps.serve(files)
        assertTrue("stand-in hosts not mapped here or port 443 not free", https != null)
        server = https
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    private fun refresh(context: Context, now: Long) = runBlocking {
        val prefs = context.getSharedPreferences("incy_geo", Context.MODE_PRIVATE)
        @Suppress("UNCHECKED_CAST")
        val block = GeoDataRefresher(context, prefs, now, null) as suspend CoroutineScope.() -> Unit
        block(this)
        prefs.getLong("bundled_geo_refreshed_at", 0L)
    }

    @Test
    fun downloadsInstallsAndStamps() {
        val context = RuntimeEnvironment.getApplication()
        CalreNex.getGeoDir(context).mkdirs()
        files[geo + "geoip.dat"] = ByteArray(1_000_001) { (it % 251).toByte() }
        files[geo + "geosite.dat"] = ByteArray(1_200_000) { (it % 127).toByte() }

        assertEquals(42L, refresh(context, 42L))
        val dir = CalreNex.getGeoDir(context)
        assertArrayEquals(files[geo + "geoip.dat"], File(dir, "geoip.dat").readBytes())
        assertArrayEquals(files[geo + "geosite.dat"], File(dir, "geosite.dat").readBytes())
        assertFalse(File(dir, "geoip.dat.tmp").exists())

        // A too small download keeps the installed files and the old stamp.
        files[geo + "geoip.dat"] = ByteArray(10)
        assertEquals(42L, refresh(context, 99L))
        assertEquals(1_000_001L, File(dir, "geoip.dat").length())
    }
}
