@file:JvmName("HomeScreenKt")

package app.ui.connection

import androidx.compose.runtime.State
import java.util.Locale

/**
 * Written from its caller, app.ui.connection.SubscriptionContent (the home screen's traffic row and
 * connect button).
 */

/**
 * The session's length as H:MM:SS (MM:SS under an hour) from the connect time [connectedAt]
 * (epoch ms; null: not connected, 00:00) and the current time [now] (the home screen's clock).
 */
fun formatDuration(connectedAt: Long?, now: Long): String {
    val seconds = if (connectedAt == null || connectedAt <= 0L) 0L else ((now - connectedAt) / 1000L).coerceAtLeast(0L)
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
}

/** Whether the ping state the connect button shows ([state], VpnViewModel.isPinging) is on. */
fun isPinging(state: State<*>): Boolean = state.value == true
