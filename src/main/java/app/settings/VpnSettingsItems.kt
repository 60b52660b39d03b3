@file:JvmName("VpnSettingsItems")

package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.subscription.SettingsViewModel
import app.ui.ToggleCallback
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt.ThemeLocal
import app.vpn2.TunnelMode
import llc.itdev.incy.R

// The VPN settings' rows that the first commit's cards (app.settings.ProxySettingsContent) call
// through VpnSettingsScreens, written from those calls: colours are the theme's packed colours.

/**
 * A switch row of a settings card: [icon] in [iconColor], [title] over [subtitle], and the
 * settings switch (ConnectionSettingsKt.ToggleSwitch) showing [checked]. A tap on the row flips
 * the switch as a tap on the switch does: [onCheckedChange] gets the new value.
 */
@Composable
fun SwitchSettingItem(
    icon: ImageVector,
    iconColor: Long,
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val colors = ThemeLocal.current as ThemeColors
    Row(
        Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = Color(iconColor.toULong()))
        Column(Modifier.weight(1f)) {
            Text(title, color = Color(colors.textPrimary.toULong()), fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, color = Color(colors.mutedForeground.toULong()), fontSize = 12.sp)
        }
        ToggleSwitch(checked, onCheckedChange)
    }
}

/**
 * The number card of the VPN settings, the UDP connection limit: its title, a digits field showing
 * [value] whose edits go to [onValueChange] as numbers (editable while the switch is on) and the
 * switch ([enabled], [onEnabledChange]).
 */
@Composable
fun NumberSettingItem(
    colors: ThemeColors,
    value: Int,
    enabled: Boolean,
    onValueChange: (Int) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
) {
    val text = Color(colors.textPrimary.toULong())
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.advanced_udp_connections), Modifier.weight(1f), color = text, fontSize = 15.sp, fontWeight = FontWeight.Medium)
        OutlinedTextField(
            value = value.toString(),
            onValueChange = { typed -> typed.filter { it.isDigit() }.take(6).toIntOrNull()?.let(onValueChange) },
            modifier = Modifier.width(120.dp),
            enabled = enabled,
            singleLine = true,
            textStyle = TextStyle(color = text, fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        ToggleSwitch(enabled, onEnabledChange)
    }
}

/**
 * The tunnel's actions at the top of the VPN settings (ActionsContent): the tunnel mode, one row a
 * mode, stored through the first commit's app.ui.ToggleCallback 27, and the routing link [onRouting].
 */
@Composable
fun TunnelActions(colors: ThemeColors, viewModel: SettingsViewModel, onRouting: () -> Unit) {
    val text = Color(colors.textPrimary.toULong())
    val mode by viewModel.tunInterface.collectAsState()
    val onMode = remember(viewModel) { ToggleCallback(viewModel, 27) }
    Column(Modifier.fillMaxWidth()) {
        for (entry in TunnelMode.entries) {
            Row(
                Modifier.fillMaxWidth().clickable { onMode.invoke(entry.name) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = mode == entry.name, onClick = { onMode.invoke(entry.name) })
                // The labels the first commit's tunnel-mode picker gives the modes (RoutingSettingsContent2).
                Text(when (entry) { TunnelMode.TUN_PROXY -> "TUN + Proxy"; TunnelMode.FULL -> "TUN Only"; TunnelMode.PROXY_ONLY -> "Proxy Only" }, color = text)
            }
        }
        Text(
            stringResource(R.string.routing_title),
            Modifier.fillMaxWidth().clickable(onClick = onRouting).padding(horizontal = 16.dp, vertical = 16.dp),
            color = text,
            fontSize = 15.sp,
        )
    }
}
