package app.ui.theme

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color
import app.animation.AppDivider
import app.animation.SectionHeader
import app.animation.SettingsItem
import app.animation.VpnToggleButton
import app.animation.renderKeyValueRow
import app.animation.renderVlessFields
import app.animation.LabeledTextField
import app.ui.optionSelector
import app.ui.connection.MemoryUsageRow
import androidx.compose.ui.Modifier
import llc.itdev.incy.domain.model.VLESSConfig
import app.vpn2.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J2 theme: the palettes, provider themes, contrast, and the shared composables drawing in an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeComponentsTest {
    @Test
    fun palettesPerMode() {
        val light = ThemeColorsCompanion.fromMode(ThemeMode.LIGHT)
        val dark = ThemeColorsCompanion.fromMode(ThemeMode.DARK)
        assertEquals(ThemeMode.LIGHT, light.theme)
        assertNotEquals(light.background, dark.background)
        // Light text is dark on a light background and the other way round.
        assertTrue(Color(light.textPrimary.toULong()).red < Color(light.background.toULong()).red)
        assertTrue(Color(dark.textPrimary.toULong()).red > Color(dark.background.toULong()).red)
    }

    @Test
    fun providerThemeColoursAndContrast() {
        val provider = llc.itdev.incy.domain.model.ProviderTheme(
            enabled = true, darkMode = true, accent = "#FF5722", background = "#101010", textPrimary = "#151515"
        )
        val colors = ThemeColorsCompanion.fromProviderTheme(provider)
        assertTrue(colors.isProviderTheme)
        assertEquals(Color(0xFFFF5722).value.toLong(), colors.accent)
        // A near-black text on a near-black background is pushed to a readable colour.
        assertNotEquals(Color(0xFF151515).value.toLong(), colors.textPrimary)
        val fg = Color(colors.textPrimary.toULong())
        assertTrue(fg.red > 0.5f)
    }

    @Test
    fun sharedComposablesDraw() {
        var toggles = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                Column {
                    VpnToggleButton(ConnectionState.CONNECTED, { toggles++ }, null, 120f, false, false, false, false)
                    SectionHeader("Section") {
                        SettingsItem(Icons.Filled.Settings, "Title", null, "Subtitle", null, null) {}
                        AppDivider()
                        renderKeyValueRow("Key", "Value")
                    }
                    renderVlessFields(VLESSConfig(name = "Srv", address = "127.0.0.1", port = 443), true) { }
                    LabeledTextField("Server", "vpn.example.com:443", null, false, 5) { }
                    optionSelector("Ping", Icons.Filled.Settings, "tcp", listOf("tcp" to "TCP", "icmp" to "ICMP")) { }
                    MemoryUsageRow(Modifier)
                }
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        root.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        assertTrue(root.measuredHeight > 0)
        assertEquals(0, toggles)
    }
}
