/*
 * Renders one row of a lazy list of VLESS configs as the item content lambda, which receives the
 * list scope and an index. Each call reads the config at that index and derives its flags from the
 * passed key sets. It then hands them to renderConfigItem inside a positioned container, with each
 * user action bound to that config.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.activeIcon
import app.icons.inactiveIcon
import app.incy.tasks.StateSetter
import app.theme.LocalAppColors
import app.ui.settings.asColor
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * One instance serves every index; configs and positions are indexed separately, and the index
 * must be valid for configs.
 */
class ConfigListItem(
    val configs: ArrayList<VLESSConfig>,
    val positions: ArrayList<*>,
    val selectedKeys: Set<String>,
    val activeKeys: Set<String>,
    val alpha: Float,
    val expanded: Boolean,
    val callbacks: ConfigActionHandler,
    val compact: Boolean,
    val selectedName: String?,
    val favoriteKeys: Set<String>,
    val onClick: ConfigEventLambda,
    val onLongClick: ConfigEventLambda,
    val onSelect: ConfigActionHandler,
    val onMenu: ConfigNameCallback,
    val onCopy: ConfigActionHandler,
    val onShare: StateSetter,
    val onDelete: ConfigActionLambda,
    val onAction: (VLESSConfig) -> Unit,
    val onOpen: StateSetter
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val config = configs[index]
        val colors = LocalAppColors.current
        // Only index positions.size - 1 gets Bottom styling: with five positions, index 4 is
        // Bottom and 0 to 3 are Middle.
        val position = if (index == positions.size - 1) ListItemPosition.Bottom else ListItemPosition.Middle
        val cacheKey = config.cacheKey
        val id = config.id
        // Selection is matched on cacheKey, while the active, chosen and favorite states are
        // matched on id.
        val selected = selectedKeys.contains(cacheKey)
        val activeConfig = activeKeys.contains(id)
        // A null selectedName never equals an id, so no item is chosen then.
        val isSelected = selectedName == id
        val favorite = favoriteKeys.contains(id)

        Box(modifier = listItemModifier(position, alpha, colors)) {
            if (expanded) {
                // Expanded mode shows a checkable row and returns before the regular item.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { callbacks.invoke(config) }
                        .padding(start = if (compact) 10.dp else 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and its tint both follow activeConfig: activeIcon with the accent
                    // color, or inactiveIcon with the secondary color.
                    Icon(
                        imageVector = if (activeConfig) activeIcon else inactiveIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = (if (activeConfig) colors.accent else colors.secondary).asColor()
                    )
                    Box(modifier = Modifier.weight(1f)) {
                        // In this mode the bound actions all invoke callbacks with this config,
                        // and the remaining handlers are empty.
                        renderConfigItem(
                            config, false, false, favorite, false, selected,
                            { callbacks.invoke(config) }, { callbacks.invoke(config) }, { callbacks.invoke(config) },
                            {}, false, {}, compact, false,
                            { callbacks.invoke(config) }, {}, {},
                            false, {}, null
                        )
                    }
                }
                return
            }
            // Each handler here receives this config, and the menu handler also forwards the value
            // it is given.
            renderConfigItem(
                config, isSelected, false, favorite, false, selected,
                { onClick(config) }, { onLongClick(config) }, { onSelect.invoke(config) },
                { value -> onMenu.invoke(config, value) }, true, { onCopy.invoke(config) }, compact, true,
                { onShare.invoke(config) }, { onDelete.invoke(config) }, { onAction(config) },
                true, { onOpen.invoke(config) }, null
            )
        }
    }
}
