/*
 * Renders one row of the server list inside a lazy list item scope. The class captures the whole
 * list, the key sets that mark rows active, pending or testing, the current selection and every
 * row callback. invoke looks the row up by index, works out its flags and shape, and passes them
 * to ServerItem along with per-row closures. When showLatencyBadge is on, the row is in toggle
 * mode: a leading check icon appears and a tap toggles the row instead of selecting it.
 */
package app.ui.connection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeLocal
import icons.selectedIcon
import icons.unselectedIcon
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

internal class ServerListItemContent(
    private val items: List<HomeServerItem>,
    private val subscriptions: List<Subscription>,
    private val activeKeys: Set<String>,
    private val pendingKeys: Set<String>,
    private val listShape: Float,
    private val showLatencyBadge: Boolean,
    private val onToggle: (VLESSConfig) -> Unit,
    private val selectedServer: VLESSConfig?,
    private val testingKeys: Set<String>,
    private val isVpnActive: Boolean,
    private val subscription: Subscription?,
    private val onSelect: (VLESSConfig) -> Unit,
    private val onPingAll: (VLESSConfig) -> Unit,
    private val onRename: (VLESSConfig) -> Unit,
    private val onEdit: (VLESSConfig) -> Unit,
    private val onDetails: (VLESSConfig) -> Unit,
    private val showCopy: Boolean,
    private val onCopy: (VLESSConfig) -> Unit,
    private val showDelete: Boolean,
    private val onDelete: (VLESSConfig) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // items[index] throws for an index outside items.
        val server = items[index].server
        val colors = ThemeLocal.current
        // Only the last row is Bottom; every other row, the first included, is Middle (the card
        // above the rows is the Top).
        val position = when {
            index == items.size - 1 -> Placement.Bottom
            else -> Placement.Middle
        }
        // Active rows are matched by serverKey and pending rows by id, so the two sets hold
        // different kinds of keys.
        val isActive = server.serverKey in activeKeys
        val isPending = server.id in pendingKeys

        Row(
            modifier = cornerShape(position, listShape, colors),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon and its own click handler exist only in toggle mode; pending rows
            // get the selected icon in the primary tint.
            if (showLatencyBadge) {
                Icon(
                    imageVector = if (isPending) selectedIcon else unselectedIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(20.dp)
                        .clickable { onToggle(server) },
                    tint = if (isPending) colors.primary else colors.onSurfaceVariant
                )
            }
            val isSelected = selectedServer?.id == server.id
            val isTesting = server.id in testingKeys
            // isManual depends only on the shared subscription, so every row drawn by one instance
            // gets the same value.
            val isManual = subscription == null
            // The tap closure toggles the row in toggle mode and selects it otherwise; the last
            // argument passes the subscription name only when it is non-blank, and null otherwise.
            ServerItem(
                server,
                isActive,
                isSelected,
                isTesting,
                isVpnActive,
                isManual,
                { if (showLatencyBadge) onToggle(server) else onSelect(server) },
                { onPingAll(server) },
                { onRename(server) },
                { onEdit(server) },
                { onDetails(server) },
                showCopy,
                { onCopy(server) },
                showDelete,
                { onDelete(server) },
                subscription?.name?.takeUnless { it.isBlank() }
            )
        }
    }
}
