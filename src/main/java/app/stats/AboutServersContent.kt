package app.stats

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.body3
import app.ui.theme.ThemeColors

/**
 * The card body of the statistics history ([DetailComponents.showSummaryList]): one row per day of
 * [days] (its weekday label), with [maxCount] the largest value of the list (1 when empty).
 */
class AboutServersContent(
    private val colors: ThemeColors,
    private val days: List<*>,
    private val maxCount: Long,
) : (ColumnScope, Composer, Int) -> Unit by body3({ HistoryRows(colors, days) })

@Composable
private fun HistoryRows(colors: ThemeColors, days: List<*>) {
    for (day in days) {
        val label = (day as DayStat).label
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
            Text(label, color = Color(colors.textPrimary.toULong()), fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
    }
}
