/*
 * Lets a fixed state write be passed where a () -> Any? is expected: each call stores a value
 * chosen by kind into state.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

/** Function object that writes a value chosen by [kind] into [state]. */
class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            27 -> {
                // Stores Unit itself as the state value and returns it.
                Unit.also { state.value = it }
            }
            26 -> {
                state.value = SettingsSection.ADVANCED
            }
            12, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 15 -> {
                state.value = false
            }
            10 -> {
                state.value = SettingsSection.TUNNEL_LOGS
            }
            3, 4, 5, 6, 7, 8, 9, 11, 2 -> {
                state.value = null
            }
            0, 1 -> {
                state.value = true
            }
            else -> {
                // Any kind not listed, such as 28 or -1, leaves state untouched and returns its
                // current value.
                state.value
            }
        }
}
