@file:JvmName("StatRows")

package app.stats

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A connection statistic card (app.stats.ContentDispatcher kind 1), which the first commit names
 * widgets.RowKt.showRow: the first commit's StatRow (app/ui/settings/VpnScreensKt.kt). The name map
 * joins showRow here; this hands on.
 */
@JvmName("StatRow")
fun StatRow(icon: ImageVector, value: String, label: String, tint: Long, modifier: Modifier, composer: Composer, changed: Int) {
    app.ui.settings.StatRow(icon as p3.g_2, value, label, tint, modifier as c3.r_2, composer, changed)
}
