/*
 * Renders one row of a config list as a callable object. The class holds the list data, selection,
 * connection and subscription state, and the callbacks. invoke draws the config at a given index.
 * Each call works out the row's position, selection, connection and pin flags, binds every
 * callback to that row's config, and passes it all to renderConfigItem inside a Box. When the list
 * is dimmed, the row fades and the last row also shows a spinner.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import app.incy.tasks.StateSetter
import theme.ThemeLocal
import app.vpn2.ConnectionState

/**
 * Holds every input the row needs, so one instance can be invoked once per index; invoke indexes
 * into configs, while allConfigs only decides which index counts as last.
 */
internal class VlessConfigItem(
    val configs: ArrayList<VLESSConfig>,
    val allConfigs: ArrayList<VLESSConfig>,
    val selectedKeys: Set<String>,
    val weight: Float,
    val dimmed: Boolean,
    val connectedConfigId: String?,
    val connectionState: ConnectionState,
    val pinnedIds: Set<String>,
    val subscription: Subscription,
    val onSelect: BooleanSettingAction,
    val onEdit: BooleanSettingAction,
    val onCopy: ConfigHolder,
    val onMenu: BooleanAction,
    val showDetails: Boolean,
    val showBadge: Boolean,
    val onToggle: StateSetter,
    val onConfirm: ConfigActionLambda,
    val showFlag: Boolean,
    val onPing: StateSetter,
) {
    @Composable
    operator fun invoke(scope: n1.c_2, index: Int) {
        val config = configs[index]
        val t = ThemeLocal.current
        // With allConfigs of 5 entries, index 4 gets Bottom and indices 0 to 3 get Middle.
        val pos = when (index) {
            allConfigs.size - 1 -> ListItemPosition.Bottom
            else -> ListItemPosition.Middle
        }
        val cacheKey = config.cacheKey
        val id = config.id
        val isSelected = selectedKeys.contains(cacheKey)
        val shape = rememberVless(pos, weight, t)
        // Dimmed rows are drawn at 30% opacity on top of the remembered modifier.
        val alphaMod = shape.alpha(if (dimmed) 0.3f else 1f)
        Box(modifier = alphaMod) {
            val connectedToConfig = connectedConfigId == id
            // Unlike connectedToConfig, this also needs the state to be CONNECTED, so a matching
            // id in any other state gives connectedToConfig true and vpnConnected false.
            val vpnConnected = connectionState == ConnectionState.CONNECTED && connectedConfigId == id
            val isPinned = pinnedIds.contains(id)
            // A missing subscription config counts as not premium.
            val isPremium = subscription.config?.isPremium() == true
            renderConfigItem(
                config,
                connectedToConfig,
                vpnConnected,
                isPinned,
                isPremium,
                isSelected,
                remember(onSelect, config) { { onSelect(config) } },
                remember(onEdit, config) { { onEdit(config) } },
                remember(onCopy, config) { { onCopy(config) } },
                remember(onMenu, config) { { value: Boolean -> onMenu(config, value) } },
                false,
                null,
                showDetails,
                showBadge,
                remember(onToggle, config) { { onToggle(config) } },
                remember(onConfirm, config) { { onConfirm(config) } },
                null,
                showFlag,
                remember(onPing, config) { { onPing(config) } },
                subscription.name
            )
            // Loading indicator over the last item while the list is dimmed
            if (index == allConfigs.size - 1 && dimmed) {
                // Declared after the row content, so the Box draws it on top of the row, centred.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp).align(Alignment.Center).padding(6.dp),
                    color = t.accent,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
