@file:JvmName("AboutRows")

package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.runComposable
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

// The rows SettingsSummaryText (the about screen's version card and the settings summaries) draws
// through ComposeUtils.InfoRow, RowDivider and SummaryText, called with the composer.

@androidx.compose.runtime.Composable
private fun colors(): ThemeColors = ThemeKt.ThemeLocal.current as ThemeColors

/**
 * A [title] and [value] row, as the first commit's AppScreensKt.InfoRow (pending in
 * AppScreensKt.7.java) draws it: padded 16/14, the two texts in 16 sp splitting the width after a
 * 12 dp gap, the title in the text colour, the value after it.
 */
fun infoRow(title: String, value: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = runComposable(composer) {
    val theme = colors()
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = Color(theme.textPrimary.toULong()), fontSize = 16.sp)
        Spacer(Modifier.width(12.dp))
        Text(value, Modifier.weight(1f), color = Color(theme.textSecondary.toULong()), fontSize = 16.sp, textAlign = TextAlign.End)
    }
}

/** A 1 dp line in the outline colour between two rows of a card. */
fun rowDivider(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = runComposable(composer) {
    HorizontalDivider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = Color(colors().outline.toULong()))
}

/** A setting's current value under its title, in 13 sp in the secondary text colour. */
fun summaryText(text: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = runComposable(composer) {
    Text(text, color = Color(colors().textSecondary.toULong()), fontSize = 13.sp)
}
