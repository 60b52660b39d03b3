/*
 * Draws the header row of a settings sub-screen: the caller's navigation icon, a 4 dp gap, then
 * the title at 20 sp in the theme's primary text colour.
 */
package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

/**
 * The header row of a settings sub-screen (ConnectionSettingsScreen): the [navigationIcon] (a back
 * button calling [onBack]) and the [title].
 */
@Composable
fun SettingsSectionLambda(title: String, @Suppress("UNUSED_PARAMETER") onBack: () -> Unit, navigationIcon: @Composable () -> Unit) {
    // The cast fails unless ThemeLocal supplies a ThemeColors, so this header only works under
    // that theme's provider.
    val theme = ThemeKt.ThemeLocal.current as ThemeColors
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Whatever navigationIcon draws, and any click it handles, comes from the caller; this row
        // only places it first.
        navigationIcon()
        Spacer(Modifier.width(4.dp))
        // textPrimary is a Long whose bits are reused as a packed Color.
        Text(title, color = Color(theme.textPrimary.toULong()), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    }
}
