package llc.itdev.incy.ui

import app.routing.RoutingProfileRepository
import kotlinx.coroutines.flow.first
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J14: the routing profiles screen from the app's start. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RoutingTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "$what never happened" }
            Thread.sleep(20)
        }
    }

    /**
     * A tap on a profile selects it: the routing store's selection is the profile the connect's
     * routing preparation (ConnectPreparation, RoutingProfileRepository.selectedProfileFlow) takes;
     * a profile created on the screen and saved in its editor is stored among the user's profiles.
     */
    @Test
    fun aProfileIsSelectedAndACreatedOneStored() {
        val window = MainWindow()
        val routing: RoutingProfileRepository = GlobalContext.get().get()
        window.awaitText(text(R.string.onboarding_skip))
        window.tap(text(R.string.onboarding_skip))
        window.tap(text(R.string.tab_settings))
        ROUTING_ENTRY.forEach { window.tap(text(it)) }
        window.awaitText(text(R.string.routing_subtitle))

        window.tap("Обход LAN")
        await("the selection of bypass_lan") { onWorker { routing.selectedProfileFlow.first().id } == "bypass_lan" }

        window.tap(text(R.string.routing_create_profile))
        window.awaitText(text(R.string.routing_edit_profile))
        window.tap(text(R.string.common_save))
        await("the new profile's save") {
            onWorker { routing.customProfiles.first() }.map { it.name } == listOf(text(R.string.routing_new_profile))
        }
        assertEquals("bypass_lan", onWorker { routing.selectedProfileId.first() })
    }

    private companion object {
        /** The taps from the settings tab to the routing screen: the tunnel section, its routing link. */
        val ROUTING_ENTRY = listOf(R.string.settings_section_tunnel, R.string.routing_title)
    }
}
