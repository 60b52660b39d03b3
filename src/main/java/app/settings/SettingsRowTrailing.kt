package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

/**
 * The status at the end of the settings rows of SettingsRowContent: kind 1 (per-app proxy) shows
 * whether [proxyState] is on, kind 2 (tunnel logs) whether [tunnelState] is on ("On"/"Off", as the
 * HWID card shows its state); a state that holds no Boolean shows nothing.
 */
class SettingsRowTrailing(
    private val tunnelState: State<*>,
    private val proxyState: State<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            val on = (if (kind == 1) proxyState.value else tunnelState.value) as? Boolean ?: return@emit
            val theme = ThemeKt.ThemeLocal.current as ThemeColors
            Text(if (on) "On" else "Off", color = Color((if (on) theme.accent else theme.textTertiary).toULong()), fontSize = 13.sp)
        }
    }
}
