package llc.itdev.incy.ui

import android.content.Intent
import app.routing.RoutingProfileRepository
import java.io.File
import llc.itdev.incy.domain.model.RouteOrder
import llc.itdev.incy.domain.model.RoutingProfile
import org.robolectric.Shadows.shadowOf
import standin.StandInHttps
import kotlinx.coroutines.flow.first
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The routing profiles screen from the app's start. */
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
            onWorker { routing.customProfiles.first() }.any { it.name == text(R.string.routing_new_profile) }
        }
        assertEquals("bypass_lan", onWorker { routing.selectedProfileId.first() })
    }

    /**
     * The routing list is the first commit's (DelayDispatcher kind 2): a saved profile is a row of its
     * custom section (RoutingProfileItems' compact row), and a tap on it selects it (its ProfileAction,
     * RoutingProfileCallback kind 5).
     */
    @Test
    fun aSavedProfileIsListedAndSelectedFromItsRow() {
        val routing: RoutingProfileRepository = GlobalContext.get().get()
        val window = newProfileEditor("Listed rules")
        window.tap(text(R.string.common_save))
        await("the profile's row") { scrollTo(window, "Listed rules"); window.texts().contains("Listed rules") }
        assertTrue(window.texts().contains(text(R.string.routing_custom)))
        window.tap("Listed rules", exact = true)
        val id = onWorker { routing.customProfiles.first() }.first { it.name == "Listed rules" }.id
        await("the selection of the listed profile") { onWorker { routing.selectedProfileId.first() } == id }
    }

    /**
     * The remote DNS address row (SettingsSectionLambda kind 1 with ConfigUpdateFunction) and the route
     * order (kind 11) are saved by the top bar's save (RoutingProfileBuilder, which merges the typed
     * address into the profile's remote DNS).
     */
    @Test
    fun theEditorsDnsAndRouteOrderAreStored() {
        val routing: RoutingProfileRepository = GlobalContext.get().get()
        val window = newProfileEditor("Dns rules")
        scrollTo(window, "URL (DoH)")
        window.type("URL (DoH)", "https://dns.example.org/dns-query")
        scrollTo(window, text(R.string.route_order_direct_proxy_block))
        window.tap(text(R.string.route_order_direct_proxy_block))
        window.tap(text(R.string.common_save))
        await("the profile's save") { onWorker { routing.customProfiles.first() }.any { it.name == "Dns rules" } }
        val stored = onWorker { routing.customProfiles.first() }.first { it.name == "Dns rules" }
        assertEquals("https://dns.example.org/dns-query", stored.remoteDNSDomain)
        assertEquals(RouteOrder.DIRECT_PROXY_BLOCK, stored.routeOrder)
    }

    /** The editor's top-bar save (a text button with no fill, on the dark bar) can be read. */
    @Test
    fun theEditorsSaveCanBeRead() {
        val window = newProfileEditor("Readable rules")
        assertTrue(contrast(window.pixelsOf(text(R.string.common_save))) >= 3)
    }

    /** Scrolls the editor's list down until a row showing [shown] is composed. */
    private fun scrollTo(window: MainWindow, shown: String) {
        repeat(20) { if (window.texts().none { it.contains(shown) }) window.scroll(400f) }
    }

    /**
     * A custom row's second card opens the profile in the editor (RoutingProfileItems variant 1's
     * ProfileSelectAction on RoutingScreenKt's editor state); its save stores the edit over the same
     * profile (CallbackDispatcher kind 10).
     */
    @Test
    fun aListedProfileIsEditedFromItsRow() {
        val routing: RoutingProfileRepository = GlobalContext.get().get()
        val window = newProfileEditor("Edited rules")
        window.tap(text(R.string.common_save))
        await("the profile's row") { scrollTo(window, "Edited rules"); window.texts().contains("Edited rules") }
        val id = onWorker { routing.customProfiles.first() }.first { it.name == "Edited rules" }.id
        window.tapBeside("Edited rules", 1)
        window.awaitText(text(R.string.routing_edit_profile))
        window.enter("Renamed rules")
        window.tap(text(R.string.common_save))
        await("the edit's save") { onWorker { routing.customProfiles.first() }.any { it.name == "Renamed rules" } }
        val stored = onWorker { routing.customProfiles.first() }
        assertEquals(id, stored.first { it.name == "Renamed rules" }.id)
        assertTrue(stored.none { it.name == "Edited rules" })
    }

    /** Opens a new profile in the routing editor from the app's start, its name typed as [name]. */
    private fun newProfileEditor(name: String): MainWindow {
        val window = MainWindow()
        window.awaitText(text(R.string.onboarding_skip))
        window.tap(text(R.string.onboarding_skip))
        window.tap(text(R.string.tab_settings))
        ROUTING_ENTRY.forEach { window.tap(text(it)) }
        window.awaitText(text(R.string.routing_subtitle))
        window.tap(text(R.string.routing_create_profile))
        window.awaitText(text(R.string.routing_edit_profile))
        window.enter(name)
        return window
    }

    /**
     * The editor's rows are the first commit's (HomeScreenLaunchAction kind 0's app.ui.RoutingSettingsContent
     * rows): the rules typed in the direct section's domains row (its blank lines dropped) and the
     * fake-DNS switch are stored with the saved profile.
     */
    @Test
    fun theEditorsRowsStoreTheRules() {
        val routing: RoutingProfileRepository = GlobalContext.get().get()
        val window = newProfileEditor("Row rules")
        scrollTo(window, text(R.string.routing_fake_dns))
        window.tap(text(R.string.routing_fake_dns))
        scrollTo(window, "geosite:cn")
        window.type("geosite:cn", "domain:example.org\n\nfull:a.example.org")
        window.tap(text(R.string.common_save))
        await("the profile's save") { onWorker { routing.customProfiles.first() }.any { it.name == "Row rules" } }
        val stored = onWorker { routing.customProfiles.first() }.first { it.name == "Row rules" }
        assertEquals(listOf("domain:example.org", "full:a.example.org"), stored.directDomains)
        assertTrue(stored.enableFakeDNS)
    }

    /**
     * Share in the editor hands the profile's routing link to a share chooser (ActionDispatcher
     * kind 13); the link opened in the app (MainActivity's routing deep link, LocaleHolder's import,
     * confirmed) stores the profile as edited, which the editor had not saved.
     */
    @Test
    fun aSharedRoutingLinkImportsTheProfile() {
        val routing: RoutingProfileRepository = GlobalContext.get().get()
        val window = newProfileEditor("Shared rules")
        window.scroll(20_000f)
        window.tap(text(R.string.export_action_share))
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val link = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.startsWith("incy://routing/add/"))
        assertTrue(onWorker { routing.customProfiles.first() }.none { it.name == "Shared rules" })

        val opened = MainWindow.viewing(link)
        opened.awaitText(text(R.string.import_confirm))
        opened.tap(text(R.string.import_confirm), exact = true)
        await("the shared profile's import") {
            onWorker { routing.customProfiles.first() }.any { it.name == "Shared rules" }
        }
    }

    /**
     * QR in the editor opens the profile's QR sheet (AppScreensKt.ProfileQrCode): the code it shows
     * holds the profile's routing link as edited, the link share hands on. The link holds the whole profile, so its code is
     * dense (two pixels a module in the sheet's 512-pixel bitmap); the window's width and density
     * are those at which the sheet draws that bitmap pixel for pixel (272 dp, 8 dp padding, xhdpi).
     */
    @Test
    @Config(qualifiers = "w352dp-h891dp-xhdpi")
    fun theQrSheetShowsTheRoutingLink() {
        val window = newProfileEditor("Qr rules")
        window.scroll(20_000f)
        window.tap(text(R.string.export_action_share))
        @Suppress("DEPRECATION")
        val link = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        window.tap(text(R.string.export_action_show_qr))
        window.awaitText(text(R.string.profile_qr_copy_url))
        assertEquals(link, window.qrCode())
        assertEquals("Qr rules", RoutingProfile.fromShareLink(link.removePrefix("incy://routing/add/"))?.name)
    }

    /**
     * The editor's geo download fetches the profile's geoip.dat and geosite.dat from its sources (the
     * default ones, served by the stand-in on this machine) into the profile's geo directory.
     */
    @Test
    fun theEditorDownloadsTheProfilesGeoFiles() {
        val geo = "/Loyalsoldier/v2ray-rules-dat/releases/latest/download/"
        val geoip = ByteArray(40_000) { (it % 251).toByte() }
        val geosite = ByteArray(30_000) { (it % 127).toByte() }
        val server = StandInHttps.serve(mapOf(geo + "geoip.dat" to geoip, geo + "geosite.dat" to geosite))
        assertTrue("stand-in hosts not mapped here or port 443 not free", server != null)
        try {
            val routing: RoutingProfileRepository = GlobalContext.get().get()
            val window = newProfileEditor("Geo rules")
            window.scroll(20_000f)
            // Once the app's bundled geo files are unpacked they stand for a profile whose own are
            // not fetched yet, and the row offers the update (a forced fetch) instead of the download.
            val fetch = listOf(text(R.string.routing_download_geo_data), text(R.string.routing_update_geo_data))
            await("the geo row") { window.texts().any { it in fetch } }
            window.tap(window.texts().first { it in fetch }, exact = true)
            await("the geo files' download") {
                File(routing.geoDirFor(RoutingProfile.createCustom("Geo rules")), "geosite.dat").length() == geosite.size.toLong()
            }
            // The profile's own geo directory (by its geo sources) holds the served files.
            val dir = routing.geoDirFor(RoutingProfile.createCustom("Geo rules"))
            assertArrayEquals(geoip, File(dir, "geoip.dat").readBytes())
            assertArrayEquals(geosite, File(dir, "geosite.dat").readBytes())
        } finally {
            server!!.stop(0)
        }
    }

    private companion object {
        /** The taps from the settings tab to the routing screen: the tunnel section, its routing link. */
        val ROUTING_ENTRY = listOf(R.string.settings_section_tunnel, R.string.routing_title)
    }
}
