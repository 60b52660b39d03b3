package resolvers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Locale

/**
 * Written from its caller, app.ui.connection.SubscriptionContent: the icon of a header link. A
 * provider's config may name one (SubscriptionConfig.PremiumSettings botIconKey, channelIconKey,
 * supportIconKey); a key it knows gives that icon, anything else the built-in [default].
 */
object IconResolver {
    private val byKey: Map<String, ImageVector> by lazy {
        mapOf(
            "telegram" to Icons.AutoMirrored.Filled.Send,
            "bot" to Icons.AutoMirrored.Filled.Send,
            "chat" to Icons.AutoMirrored.Filled.Chat,
            "channel" to Icons.AutoMirrored.Filled.Chat,
            "support" to Icons.Filled.SupportAgent,
            "web" to Icons.Filled.Public,
            "globe" to Icons.Filled.Public,
            "mail" to Icons.Filled.Email,
            "email" to Icons.Filled.Email,
            "info" to Icons.Filled.Info,
            "star" to Icons.Filled.Star,
        )
    }

    @JvmStatic
    fun resolve(key: String?, default: ImageVector): ImageVector =
        key?.trim()?.lowercase(Locale.ROOT)?.let { byKey[it] } ?: default
}
