package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.animation.SectionHeader
import app.settings.SettingsRows

/** The settings list's rows, dividers and sections (app.settings.SettingsScreenLambda), called with the composer. */
object SettingsComponents {

    /** A settings row (see SettingsRows.SettingsRow); bits 3 and 5 of [default] leave [description] and [badge] out. */
    @JvmStatic
    fun settingsItem(
        icon: ImageVector?,
        title: String,
        tint: Any?,
        description: String?,
        trailing: Any?,
        badge: String?,
        onClick: () -> Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        SettingsRows.SettingsRow(icon, title, tint, description, trailing, badge, { onClick() }, composer, changed, default and 32.inv())
    }

    @JvmStatic
    fun divider(composer: Composer, changed: Int) {
        SettingsDivider(composer, changed)
    }

    /** A titled group of the page: the same card as its other sections (SettingsCardKt.SettingsCard). */
    @JvmStatic
    fun section(title: String, content: Any?, composer: Composer, changed: Int) {
        SectionHeader(title, content, composer, changed)
    }
}
