package app.config.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import llc.itdev.incy.R

/** What the tab bar shows for each tab of [SubscriptionModel] (HOME, SERVERS, SETTINGS): its title and its icons. */
object TabItems {
    @JvmStatic
    fun titleRes(tab: SubscriptionModel): Int = when (tab.ordinal) {
        0 -> R.string.tab_home
        1 -> R.string.tab_servers
        else -> R.string.tab_settings
    }

    /**
     * The tab's icon as the tab bar asks for it (a function of the composer and its changed bits):
     * filled when [selected], outlined otherwise.
     */
    @JvmStatic
    fun icon(tab: SubscriptionModel, selected: Boolean): (Any?, Any?) -> ImageVector {
        // By ordinal: the enum's constants call this while the enum class is being set up.
        val icon = when (tab.ordinal) {
            0 -> if (selected) Icons.Filled.Home else Icons.Outlined.Home
            1 -> if (selected) Icons.Filled.Dns else Icons.Outlined.Dns
            else -> if (selected) Icons.Filled.Settings else Icons.Outlined.Settings
        }
        return { _, _ -> icon }
    }
}
