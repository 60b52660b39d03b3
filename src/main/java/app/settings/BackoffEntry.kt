package app.settings

import androidx.compose.runtime.State
import app.subscription.SettingsViewModel
import app.ui.ToggleCallback

/**
 * A tap on a switch row of the connection card (app.settings.SettingsLambda variant 0): it flips
 * the row's switch, so it hands the negated [state] to the same first-commit ToggleCallback the
 * row's switch (SwitchComposable) runs. Its [kind] names the row: 9 auto-connect, 10 auto-connect
 * on boot, 11 kill switch, 12 LAN access, 6 LAN hotspot, 8 LAN via proxy.
 */
class BackoffEntry(
    private val viewModel: SettingsViewModel,
    private val state: State<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The ToggleCallback variant of each row's SwitchComposable (classes 0, 4, 5, 6, 1, 3).
        val variant = when (kind) {
            9 -> 7
            10 -> 3
            11 -> 8
            12 -> 2
            6 -> 5
            8 -> 4
            else -> throw IllegalStateException("BackoffEntry kind $kind")
        }
        ToggleCallback(viewModel, variant).invoke(!(state.value as Boolean))
    }
}
