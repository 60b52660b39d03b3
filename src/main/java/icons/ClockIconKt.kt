// Written from its caller, app.ui.connection.SubscriptionContent: the session-time cell's icon.
@file:JvmName("ClockIconKt")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

fun clockIcon(): ImageVector = Icons.Filled.Schedule
