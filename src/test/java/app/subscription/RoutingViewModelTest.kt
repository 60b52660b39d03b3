package app.subscription

import android.app.Application
import android.os.Looper
import app.routing.RoutingProfileRepository
import app.settings2.SettingsRepository
import app.telrovik.RoutingAutoUpdater
import app.telrovik.VpnContext
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.RoutingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J14: the routing screen's view model imports a routing profile from pasted text (share link or JSON) and refuses junk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutingViewModelTest {

    /** Runs the main looper (viewModelScope) until [done] holds; DataStore writes finish on other threads. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun importsAProfileFromTextAndRefusesJunk() {
        val app = RuntimeEnvironment.getApplication()
        val repository = RoutingProfileRepository(app)
        val vm = RoutingViewModel(repository, SettingsRepository(app), VpnContext(app), RoutingAutoUpdater(repository))

        val office = RoutingProfile(name = "Office", type = RoutingType.CUSTOM)
        vm.importConfig(office.toShareLink())
        awaitMain { vm.profiles.value.any { it.name == "Office" } && !vm.isLoading.value }
        assertNull(vm.errorMessage.value)
        // Imported, not selected.
        assertFalse(vm.selectedName.value == "Office")

        val count = vm.profiles.value.size
        vm.importConfig("this is not a routing profile")
        awaitMain { vm.errorMessage.value != null && !vm.isLoading.value }
        assertEquals("invalid", vm.errorMessage.value)
        assertEquals(count, vm.profiles.value.size)
        assertTrue(vm.profiles.value.count { it.name == "Office" } == 1)
    }
}
