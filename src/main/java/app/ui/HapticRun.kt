@file:JvmName("HapticRunKt")

package app.ui

import app.keys.Haptics

/** A haptic click (the longer pattern, when haptics are on), then runs [action]. */
fun vibrateLongAndRun(action: () -> Any?) {
    Haptics.vibrateClick()
    action()
}

/** A haptic tick (the short pulse, when haptics are on), then runs [action]. */
fun vibrateShortAndRun(action: () -> Any?) {
    Haptics.vibrateTick()
    action()
}
