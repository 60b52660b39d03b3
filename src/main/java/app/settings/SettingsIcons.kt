package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.VpnLock
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the settings section entries (ScreenContent cases 9 and 10): the leading icon of the
 * connection and tunnel sections and the chevron they end with.
 */
object SettingsIcons {
    @JvmField val connection: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
    @JvmField val tunnel: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    @JvmStatic fun connectionIcon(): ImageVector = Icons.Filled.NetworkCheck
    @JvmStatic fun tunnelIcon(): ImageVector = Icons.Filled.VpnLock
}
