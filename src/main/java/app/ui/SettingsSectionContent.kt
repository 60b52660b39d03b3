package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.settings.SettingsRows
import app.settings.string
import app.ui.components.SettingsDivider
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

/**
 * The rows of two settings list sections (app.settings.SettingsScreenLambda): kind 4 the
 * subscriptions section (auto update, ping settings; [a] and [b] are their states, shown as
 * values), kind 5 the app section (per-app proxy, tunnel logs). Each row runs its action.
 */
class SettingsSectionContent(
    @Suppress("unused") private val colors: ThemeColors,
    private val first: () -> Any?,
    private val second: () -> Any?,
    private val a: Any?,
    private val b: Any?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 4) {
            SettingsRows.SettingsRow(null, composer.string(R.string.settings_auto_update), null, value(a), null, null, { first() }, composer, 0, 32)
            SettingsDivider(composer, 0)
            SettingsRows.SettingsRow(null, composer.string(R.string.settings_ping_settings), null, value(b), null, null, { second() }, composer, 0, 32)
        } else {
            SettingsRows.SettingsRow(null, composer.string(R.string.settings_per_app_proxy), null, null, null, null, { first() }, composer, 0, 40)
            SettingsDivider(composer, 0)
            SettingsRows.SettingsRow(null, composer.string(R.string.settings_tunnel_logs), null, null, null, null, { second() }, composer, 0, 40)
        }
    }

    private fun value(state: Any?): String? = (state as? State<*>)?.value?.toString()
}
