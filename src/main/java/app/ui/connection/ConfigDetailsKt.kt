@file:JvmName("ConfigDetailsKt")

package app.ui.connection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.MemoryInfo
import app.keys.Haptics
import kotlinx.coroutines.delay
import llc.itdev.incy.R

/** A light haptic tick (when haptics are on), then `action`. */
fun hapticTick(action: () -> Unit) {
    Haptics.vibrateTick()
    action()
}

/** A haptic click (when haptics are on), then `action`. */
fun hapticClick(action: () -> Unit) {
    Haptics.vibrateClick()
    action()
}

/** A haptic tick, then sets `state` to true. */
fun hapticSetTrue(state: MutableState<Boolean>) {
    Haptics.vibrateTick()
    state.value = true
}

/** Writes `value` into the flag `state`. */
fun writeFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** The app's heap now: used, maximum and still available bytes. */
fun readStatus(): MemoryInfo {
    val runtime = Runtime.getRuntime()
    val used = runtime.totalMemory() - runtime.freeMemory()
    val max = runtime.maxMemory()
    return MemoryInfo(used, max, max - used)
}

private fun megabytes(bytes: Long): String = String.format(java.util.Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))

/** The memory monitor row: used / maximum heap and a bar, refreshed every 3 seconds. */
@Composable
fun MemoryUsageRow(modifier: Modifier) {
    var info by remember { mutableStateOf(readStatus()) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(3000L)
            info = readStatus()
        }
    }
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(R.string.settings_memory_monitor), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            Text(megabytes(info.usedMemory) + " / " + megabytes(info.totalMemory), color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp)
        }
        LinearProgressIndicator(
            progress = { info.usageRatio() },
            modifier = Modifier.fillMaxWidth().height(4.dp),
            color = MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.surfaceVariant
        )
    }
}

/** A round edit/action button of a list item: the icon on the card colour, accent tinted. */
@Composable
fun ItemEditBar(icon: ImageVector, colors: ThemeColors, onClick: () -> Unit) {
    Box(
        Modifier.size(36.dp).clip(CircleShape).background(Color(colors.card.toULong())).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = null, tint = Color(colors.accent.toULong()), modifier = Modifier.size(18.dp))
    }
}

/**
 * The row of three round action buttons that closes the servers list (app.ui.ScreenContentLambda
 * case 1, app.ui.connection.SubscriptionFooter): add ([onAdd]), scan a code ([onScan]) and paste a
 * link ([onPaste]), in that order. [modifier] (null: none) is applied to the row.
 */
@Composable
fun EditMenuRow(onAdd: () -> Unit, onScan: () -> Unit, onPaste: () -> Unit, modifier: Modifier?) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    Row(
        (modifier ?: Modifier).fillMaxWidth().padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ItemEditBar(Icons.Filled.Add, colors, onAdd)
        ItemEditBar(Icons.Filled.QrCodeScanner, colors, onScan)
        ItemEditBar(Icons.Filled.ContentPaste, colors, onPaste)
    }
}
