package llc.itdev.incy

import android.app.Application
import android.content.Context
import app.telrovik.IncyLog
import app.telrovik.VpnServiceManager
import app.telrovik.VpnStateReceiver
import llc.itdev.incy.core.CalreNex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.keystore.AndroidKeyStoreProvider
import java.io.File

/**
 * App start in the `:vpn` and `:ferrum_ping` processes. Robolectric starts IncyApp as the UI process before
 * each test; the test then names the process (ShadowApplication.setProcessName, which is what
 * Application.getProcessName() reads on API 28+) and runs a second IncyApp's onCreate on the same
 * base context, as that process would.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessStartTest {
    private val permission = "llc.itdev.incy.permission.INTERNAL_BROADCAST"
    private lateinit var ui: Application
    private var handler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        ui = RuntimeEnvironment.getApplication()
        // Let the UI process's deferred start finish, so it doesn't overlap the process under test.
        joinThread("deferred-init")
        // Each process starts its own Koin; the UI-process one is stopped first.
        GlobalContext.stopKoin()
        handler = Thread.getDefaultUncaughtExceptionHandler()
    }

    @After
    fun tearDown() {
        llc.itdev.incy.receiver.endAppTest()
        ShadowApplication.setProcessName(ui.packageName)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        VpnServiceManager.vpnProcessCache = null
    }

    private fun startAs(suffix: String): IncyApp {
        ShadowApplication.setProcessName(ui.packageName + suffix)
        val app = IncyApp()
        ReflectionHelpers.callInstanceMethod<Any>(app, "attach", ClassParameter.from(Context::class.java, ui.baseContext))
        app.onCreate()
        return app
    }

    private fun joinThread(name: String) {
        Thread.getAllStackTraces().keys.filter { it.name == name }.forEach { it.join(10_000) }
    }

    @Test
    fun vpnProcessStart() {
        VpnServiceManager.vpnProcessCache = null
        val tunnelPrefs = ui.getSharedPreferences("tunnel_logs_prefs", Context.MODE_PRIVATE)
        tunnelPrefs.edit().putString("tunnel_logs", "old").commit()
        val calreNexContext = CalreNex::class.java.getDeclaredField("appContext").apply { isAccessible = true }
        calreNexContext.set(CalreNex, null)

        val app = startAs(":vpn")

        // Koin runs in :vpn with the app module and this application.
        assertSame(app, GlobalContext.get().get<Context>())
        // The process flag is set, and the crash logger wraps the handler it found.
        assertEquals(true, VpnServiceManager.vpnProcessCache)
        assertTrue(VpnServiceManager.isInVpnProcess())
        assertSame(ui, VpnServiceManager.appContext)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is app.keys.CrashLogger)
        // The sync / reconnect receiver, reachable only with the internal permission.
        val receiver = shadowOf(ui).registeredReceivers.single {
            it.broadcastReceiver is VpnStateReceiver && it.intentFilter.hasAction("llc.itdev.incy.STATE.REQUEST_SYNC")
        }
        assertTrue(receiver.intentFilter.hasAction("llc.itdev.incy.STATE.REFRESH_RECONNECT"))
        assertFalse(receiver.intentFilter.hasAction("llc.itdev.incy.STATE.STATUS"))
        assertEquals(permission, receiver.broadcastPermission)
        // TunnelLog init drops the persisted tunnel log.
        assertFalse(tunnelPrefs.contains("tunnel_logs"))
        assertEquals(File(ui.filesDir, "logs"), IncyLog.logDir)
        // The calrenex-init-vpn thread initialises the engine (stand-in) with the app context.
        joinThread("calrenex-init-vpn")
        assertSame(ui, calreNexContext.get(CalreNex))
        val warnings = ShadowLog.getLogsForTag("IncyApp").map { it.msg }
        assertFalse(warnings.toString(), warnings.any { it.contains("calreNex", ignoreCase = true) || it.contains("Native libraries") })
    }

    @Test
    fun pingProcessOnlySetsTheLogDirectory() {
        IncyLog.logDir = null
        VpnServiceManager.vpnProcessCache = null
        val receiversBefore = shadowOf(ui).registeredReceivers.size

        startAs(":ferrum_ping")

        assertEquals(File(ui.filesDir, "logs"), IncyLog.logDir)
        // It returns right after: no Koin, no crash logger, no receivers, no process flag.
        assertNull(GlobalContext.getOrNull())
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler())
        assertEquals(receiversBefore, shadowOf(ui).registeredReceivers.size)
        assertNull(VpnServiceManager.vpnProcessCache)
    }
}
