package app.settings

import androidx.compose.runtime.MutableState

/**
 * The tap on a settings row that opens its picker (SettingsScreenContent2): kind 8 the language
 * row, kind 3 the app icon row; both raise the picker's [visible] state.
 */
class ProfileLoader(private val visible: MutableState<Any?>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = true
    }
}
