package llc.itdev.incy.service

import android.app.Application
import android.content.Intent
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J5: a proxy-only start without a config stops the service at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProxyOnlyServiceTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun aStartWithoutConfigStopsAtOnce() {
        VpnServiceManager.appContext = app
        VpnServiceManager.vpnProcessCache = false
        VpnServiceManager.activeService = null
        VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
        val start = Intent(app, ProxyOnlyService::class.java).setAction("llc.itdev.incy.action.PROXY_START")
        val controller = Robolectric.buildService(ProxyOnlyService::class.java, start).create().startCommand(0, 1)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertEquals(ConnectionState.DISCONNECTING, VpnServiceManager.status.value)
        controller.destroy()
        assertEquals(ConnectionState.DISCONNECTED, VpnServiceManager.status.value)
    }
}
