/*
 * Drives the Koin-provided routing view model on Robolectric through two imports and polls the
 * main looper between them until the view model's flows settle. First, a CUSTOM profile's share
 * link is imported. Then a plain sentence is imported, which must set the error to "invalid" and
 * leave the profile list, including its single Office entry, unchanged.
 */
package app.subscription

import android.os.Looper
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.RoutingType
import llc.itdev.incy.receiver.AppEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The routing screen's view model imports a routing profile from pasted text (share link or JSON) and refuses junk. */
@RunWith(RobolectricTestRunner::class)
class RoutingViewModelTest {
    private lateinit var app: AppEntry

    @Before fun setUp() { app = AppEntry(RuntimeEnvironment.getApplication()) }
    @After fun tearDown() = app.close()

    /** Runs the main looper (viewModelScope) until [done] holds; DataStore writes finish on other threads. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked again right after idling, so a condition met by the drained tasks returns
            // without the 20 ms sleep.
            if (done()) return
            // After 10 s without the condition, check throws IllegalStateException with "timed
            // out", so the test fails instead of hanging.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun importsAProfileFromTextAndRefusesJunk() {
        val vm: RoutingViewModel = GlobalContext.get().get()

        val office = RoutingProfile(name = "Office", type = RoutingType.CUSTOM)
        vm.importConfig(office.toShareLink())
        // Waits for both the Office entry and isLoading being false, so errorMessage is read only
        // once the import has finished.
        awaitMain { vm.profiles.value.any { it.name == "Office" } && !vm.isLoading.value }
        assertNull(vm.errorMessage.value)
        // Imported, not selected.
        assertFalse(vm.selectedName.value == "Office")

        // List size before the bad import; it is compared afterwards to show that nothing was
        // added.
        val count = vm.profiles.value.size
        vm.importConfig("this is not a routing profile")
        awaitMain { vm.errorMessage.value != null && !vm.isLoading.value }
        assertEquals("invalid", vm.errorMessage.value)
        assertEquals(count, vm.profiles.value.size)
        assertTrue(vm.profiles.value.count { it.name == "Office" } == 1)
    }
}
