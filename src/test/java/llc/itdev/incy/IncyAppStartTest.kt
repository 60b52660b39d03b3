package llc.itdev.incy

import android.app.NotificationManager
import androidx.core.content.pm.ShortcutManagerCompat
import app.settings2.SettingsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import app.telrovik.VpnStateReceiver
import standin.keystore.AndroidKeyStoreProvider

/**
 * App start, UI process: Robolectric creates the application the manifest names (IncyApp) and runs its
 * onCreate before each test. The test checks what onCreate sets up: Koin started with the app's
 * module (DatabaseFactory.databaseModule) and the application context, and the two notification
 * channels.
 */
@RunWith(RobolectricTestRunner::class)
class IncyAppStartTest {

    @Before
    fun keystore() {
        AndroidKeyStoreProvider.install()
    }

    @After
    fun stopKoin() {
        // Each test gets a new IncyApp, whose onCreate starts Koin again.
        llc.itdev.incy.receiver.endAppTest()
    }

    @Test
    fun onCreateStartsKoinWithTheAppModule() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is IncyApp)
        val koin = GlobalContext.get()
        assertEquals(app, koin.get<android.content.Context>())
        // A singleton of the app module that needs nothing but the context.
        val settings = koin.get<SettingsRepository>()
        assertNotNull(settings)
        assertTrue(settings === koin.get<SettingsRepository>())
    }

    @Test
    fun onCreateCreatesTheNotificationChannels() {
        val app = RuntimeEnvironment.getApplication()
        val nm = app.getSystemService(NotificationManager::class.java)!!
        val vpn = nm.getNotificationChannel("vpn_status")
        assertNotNull(vpn)
        assertEquals(NotificationManager.IMPORTANCE_LOW, vpn.importance)
        assertFalse(vpn.canShowBadge())
        val expiry = nm.getNotificationChannel("subscription_expiry")
        assertNotNull(expiry)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, expiry.importance)
        assertTrue(expiry.shouldVibrate())
    }

    @Test
    fun onCreateListensForVpnStateAndAsksForASync() {
        val app = RuntimeEnvironment.getApplication()
        // The UI process registers its state receiver for the :vpn broadcasts ...
        val receiver = shadowOf(app).registeredReceivers.single { it.broadcastReceiver is VpnStateReceiver }
        for (action in listOf("STATUS", "STATS", "CONNECTED_SINCE", "SOCKS", "RECONNECT_REQUEST", "XRAY_FAILED")) {
            assertTrue(action, receiver.intentFilter.hasAction("llc.itdev.incy.STATE.$action"))
        }
        // ... and asks a running :vpn process to send its state again, to this package only.
        val sync = shadowOf(app).broadcastIntents.single { it.action == "llc.itdev.incy.STATE.REQUEST_SYNC" }
        assertEquals(app.packageName, sync.`package`)
    }

    @Test
    fun startRegistersTheThreeLauncherShortcuts() {
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + 20_000
        while (ShortcutManagerCompat.getDynamicShortcuts(app).size < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app).sortedBy { it.id }
        assertEquals(
            listOf("llc.itdev.incy.VOICE_CONNECT", "llc.itdev.incy.VOICE_DISCONNECT", "llc.itdev.incy.VOICE_TOGGLE"),
            shortcuts.map { it.intent.action },
        )
        shortcuts.forEach { assertEquals("llc.itdev.incy.ShortcutActivity", it.intent.component?.className) }
    }
}
