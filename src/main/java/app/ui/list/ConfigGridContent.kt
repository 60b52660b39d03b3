package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The list of the server-selection dialog (app.ui.ServerSelectScreen variant 1): [title] heads the
 * list, one row per server of [configs] (its name and address); a tap hands the server to
 * [onSelect] and closes the dialog ([onDismiss]). With no servers the list shows [subtitle].
 */
class ConfigGridContent(
    private val configs: List<*>,
    private val theme: ThemeColors,
    private val title: String?,
    private val subtitle: String?,
    private val onSelect: Function1<Any?, *>,
    private val onDismiss: Function0<*>,
    @Suppress("unused") private val flags: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val servers = configs.filterIsInstance<VLESSConfig>()
        if (!title.isNullOrBlank()) {
            scope.item(key = "title") {
                Text(title, color = Color(theme.textSecondary.toULong()), fontSize = 13.sp, modifier = Modifier.padding(4.dp))
            }
        }
        if (servers.isEmpty() && !subtitle.isNullOrBlank()) {
            scope.item(key = "empty") {
                Text(subtitle, color = Color(theme.textSecondary.toULong()), fontSize = 13.sp, modifier = Modifier.padding(4.dp))
            }
        }
        scope.items(servers, key = { it.id }) { config ->
            Column(
                Modifier.fillMaxWidth().clickable { onSelect.invoke(config); onDismiss.invoke() }.padding(horizontal = 8.dp, vertical = 10.dp)
            ) {
                Text(config.displayName, color = Color(theme.textPrimary.toULong()), fontSize = 15.sp)
                Text(config.address + ":" + config.port, color = Color(theme.textSecondary.toULong()), fontSize = 12.sp)
            }
        }
    }
}
