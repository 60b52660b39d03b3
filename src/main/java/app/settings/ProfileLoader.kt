package app.settings

import androidx.compose.runtime.MutableState

/**
 * The appearance screen's picker taps (AppScreensKt.appearanceSettings): kinds 8 and 3 are the
 * language and app icon rows (SettingsScreenContent2), which raise the picker's [visible] state;
 * kinds 4 and 5 (the language list's back and its close action) and 6 and 7 (the app icon screen's)
 * lower it again. Kinds 9 and 10 open and dismiss the tunnel logs screen's level menu
 * (ComposeUtils' logs screen).
 */
class ProfileLoader(private val visible: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = kind == 3 || kind == 8 || kind == 9
    }
}
