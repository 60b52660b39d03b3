package app.ui.settings

import androidx.compose.runtime.MutableState

/** A boolean state's value: app.dispatch2.FlagEContinuation kind 18 reads its busy flag so. */
fun asBoolean(state: MutableState<*>): Boolean = state.value as Boolean
