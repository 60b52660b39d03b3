package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.ui.graphics.vector.ImageVector

// The tick marks of a server list's selection mode (ConfigListItem's checkable rows).

/** A ticked row. */
val activeIcon: ImageVector
    get() = Icons.Filled.CheckCircle

/** A row not ticked. */
val inactiveIcon: ImageVector
    get() = Icons.Outlined.Circle
