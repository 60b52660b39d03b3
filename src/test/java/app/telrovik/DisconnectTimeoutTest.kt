package app.telrovik

import android.app.Application
import app.vpn2.ConnectionState
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J4: a disconnect that no service confirms falls back to DISCONNECTED after 3 s (VpnServiceManager.setStatus). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisconnectTimeoutTest {
    @Test
    fun stuckDisconnectFallsBackAfterThreeSeconds() {
        VpnServiceManager.appContext = RuntimeEnvironment.getApplication()
        VpnServiceManager.setStatus(ConnectionState.DISCONNECTING, null)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(ConnectionState.DISCONNECTING, VpnServiceManager.status.value)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(ConnectionState.DISCONNECTED, VpnServiceManager.status.value)
    }
}
