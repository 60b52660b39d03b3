package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.settings.SettingsRows

/**
 * The settings entry row app.settings.PerAppProxyScreenLambda (variant 2) calls: [title] and
 * [subtitle] with [icon], [trailing] at its end; the row runs [onClick] (a SettingsRows.SettingsRow;
 * bits 2 and 5 of [default] leave [iconColor] and [badge] out).
 */
object SettingsItems {
    @JvmStatic
    fun settingsItem(
        title: String,
        onClick: () -> Any?,
        iconColor: Any?,
        subtitle: String?,
        icon: ImageVector?,
        badge: String?,
        trailing: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        SettingsRows.SettingsRow(
            icon, title, if (default and 4 != 0) null else iconColor, subtitle, trailing, badge, { onClick() },
            composer, changed, default and 4.inv(),
        )
    }
}
