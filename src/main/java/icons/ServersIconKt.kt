// Written from its caller, app.ui.connection.SubscriptionContent: the download cell's icon.
@file:JvmName("ServersIconKt")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.ui.graphics.vector.ImageVector

fun serversIcon(): ImageVector = Icons.Filled.ArrowDownward
