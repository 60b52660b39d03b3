@file:JvmName("AboutRows")

package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.runComposable
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

// The rows SettingsSummaryText (the about screen's version card and the settings summaries) draws
// through ComposeUtils.RowDivider and SummaryText, called with the composer (its version rows are
// the first commit's AppScreensKt.InfoRow).

@androidx.compose.runtime.Composable
private fun colors(): ThemeColors = ThemeKt.ThemeLocal.current as ThemeColors

/** A 1 dp line in the outline colour between two rows of a card. */
fun rowDivider(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = runComposable(composer) {
    HorizontalDivider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = Color(colors().outline.toULong()))
}

/** A setting's current value under its title, in 13 sp in the secondary text colour. */
fun summaryText(text: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = runComposable(composer) {
    Text(text, color = Color(colors().textSecondary.toULong()), fontSize = 13.sp)
}
