// Written from its caller, app.ui.connection.SubscriptionContent: the bot link's icon (a paper plane).
@file:JvmName("TelegramIconKt")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

fun telegramIcon(): ImageVector = Icons.AutoMirrored.Filled.Send
