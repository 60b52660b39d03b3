package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.runComposable
import app.vpn2.ConnectionState

// VpnScreensKt's (the TV home's) pieces that no tree holds, written from its calls.

/**
 * The TV home's connect button face (VpnScreensKt.ConnectionIndicator): a ring in [color] pulsing
 * with [outerPulse] and [pulse] while connected, turning with [rotation] while the state changes,
 * around the power icon. The first commit's (app.settings.ConnectionContent variant 1) is left out.
 */
class ConnectionIndicatorContent(
    private val state: ConnectionState,
    private val color: Long,
    private val outerPulse: State<*>,
    private val pulse: State<*>,
    private val rotation: State<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer) {
            val tint = Color(color.toULong())
            val connected = state == ConnectionState.CONNECTED
            val scale = if (connected) (outerPulse.value as Float) * (pulse.value as Float) else 1f
            val turn = if (state.isTransitioning()) rotation.value as Float else 0f
            Box(
                Modifier.size(120.dp).scale(scale).rotate(turn).border(2.dp, tint.copy(alpha = 0.45f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.PowerSettingsNew, null, tint = tint, modifier = Modifier.size(40.dp))
            }
        }
    }
}

/** A label's focus (VpnScreensKt.ColoredLabel, kind 21): whether it holds the focus, into [state]. */
class FocusStateUpdater(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        state.value = focus.isFocused
    }
}

/**
 * Closes one of the TV home's dialogs (VpnScreensKt.VpnScreen): kind 20 the server picker (its
 * flag false), 21 the subscription details and 22 the subscription prompt (their subscription null).
 */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 20) false else null
    }
}
