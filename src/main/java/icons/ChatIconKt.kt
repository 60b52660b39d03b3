// Written from its caller, app.ui.connection.SubscriptionContent: the channel link's icon.
@file:JvmName("ChatIconKt")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.ui.graphics.vector.ImageVector

fun chatIcon(): ImageVector = Icons.AutoMirrored.Filled.Chat
