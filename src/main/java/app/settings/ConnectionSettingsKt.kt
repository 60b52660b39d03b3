/*
 * Builds the Compose UI for connection settings and local network details.
 * ConnectionSettingsScreen collects the view model's state flows and renders one switch row per
 * setting through ConnectionSwitch, and each row sends its new value back to the view model. It
 * also tracks ActivityManager background restriction and reads it again on every resume.
 * NetworkInfoScreen picks one local IPv4 address by interface-name priority, using getIpv4Address,
 * and shows it with a copy-to-clipboard action next to fixed proxy port labels. ToggleSwitch wraps
 * a Material Switch in the theme colours.
 */
@file:JvmName("ConnectionSettingsKt")

package app.settings

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.icons.AutoConnectIcons
import app.icons.CloudIconKt
import app.icons.KillSwitchIcons
import app.icons.Modifiers
import app.icons.ParcelableBlob
import app.icons.ProxyIcons
import app.subscription.SettingsViewModel
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt.ThemeLocal
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.SocketException
import llc.itdev.incy.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun ConnectionSettingsScreen(
    onBack: () -> Unit,
    viewModel: SettingsViewModel = koinViewModel(),
) {
    // The cast throws ClassCastException if the theme local holds anything other than ThemeColors;
    // ComposeColors then supplies the named colours used below.
    val c = ComposeColors(ThemeLocal.current as ThemeColors)
    val dimens = ScreenDimens

    // collectAsState makes each flow emission recompose the screen, and that recomposition is what
    // moves the switches.
    val vpnStatus by viewModel.vpnStatus.collectAsState()
    val autoConnect by viewModel.autoConnect.collectAsState()
    val keepAlive by viewModel.keepAlive.collectAsState()
    val bypassLan by viewModel.bypassLan.collectAsState()
    val ipv6Enabled by viewModel.ipv6Enabled.collectAsState()
    val fakeDns by viewModel.fakeDns.collectAsState()
    val sniffing by viewModel.sniffing.collectAsState()

    val context = LocalContext.current

    // Battery check
    val powerManager = remember {
        // remember keeps a single ActivityManager lookup across recompositions instead of calling
        // getSystemService each time.
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
    // This value is held in snapshot state so the resume observer below can overwrite it and
    // trigger recomposition.
    var isBatteryRestricted by remember {
        mutableStateOf(isBackgroundRestricted(powerManager))
    }

    // Refresh battery state on resume
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the lifecycle owner, so if the owner changes, the old observer is
    // removed and a new one is added. onDispose removes the observer when the screen leaves
    // composition, so no observer outlives the screen.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Background restriction can change while the app is in the background, so it is
                // read again on each ON_RESUME rather than only at first composition.
                isBatteryRestricted = isBackgroundRestricted(powerManager)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Column(modifier = Modifier.fillMaxSize().background(c.background)) {
        // The back arrow is given as the section's content lambda and calls the same onBack as the
        // section.
        SettingsSectionLambda(title = stringResource(R.string.settings_section_connection), onBack = onBack) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = c.textPrimary)
            }
        }
        // Padding and spacing come from ScreenDimens.list, so every row shares the list's insets
        // and gaps.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = dimens.list.horizontalPadding,
                top = dimens.list.verticalPadding,
                end = dimens.list.horizontalPadding,
                bottom = dimens.list.verticalPadding,
            ),
            verticalArrangement = Arrangement.spacedBy(dimens.list.itemSpacing),
        ) {
            // Each switch shows the collected flow value and only forwards the new value; it moves
            // once the view model's flow emits, not on tap alone.
            // Each row has the icon, tint, title and description of the first commit's connection
            // card row for the same setting (SettingsLambda variant 0). The on-boot switch stores through
            // the first commit's ViewModelCallback 15 (ServiceSwitch 0: saveBooleanSetting, connect on boot).
            item { ConnectionSwitch(Modifiers.get(), 4294956800L, R.string.settings_auto_connect, R.string.settings_auto_connect_desc, autoConnect) { viewModel.setAutoStart(it) } }
            // A new ViewModelCallback is built on every toggle and invoked at once with the new
            // value, instead of calling a setter directly as the other rows do.
            item { ConnectionSwitch(AutoConnectIcons.get(), 4294956800L, R.string.settings_auto_connect_on_boot, R.string.settings_auto_connect_on_boot_desc, keepAlive) { ViewModelCallback(viewModel, 15).invoke(it) } }
            item { ConnectionSwitch(KillSwitchIcons.get(), 4294922834L, R.string.settings_kill_switch, R.string.settings_kill_switch_desc, bypassLan) { viewModel.setBypassLan(it) } }
            item { ConnectionSwitch(ParcelableBlob.get(), 4284922730L, R.string.settings_allow_lan, R.string.settings_allow_lan_desc, ipv6Enabled) { viewModel.setIpv6(it) } }
            item { ConnectionSwitch(CloudIconKt.get(), 4282557941L, R.string.settings_allow_lan_hotspot, R.string.settings_allow_lan_hotspot_desc, fakeDns) { viewModel.setFakeDns(it) } }
            item { ConnectionSwitch(ProxyIcons.get(), 4294944550L, R.string.settings_allow_lan_via_proxy, R.string.settings_allow_lan_via_proxy_desc, sniffing) { viewModel.setSniffing(it) } }
        }
    }
}

/** A labelled switch row of the screen (VpnSettingsItems.SwitchSettingItem): the card's [icon] in its ARGB [tint]. */
@Composable
private fun ConnectionSwitch(icon: Any, tint: Long, title: Int, desc: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SwitchSettingItem(icon as ImageVector, Color(tint).value.toLong(), stringResource(title), stringResource(desc), checked, onCheckedChange)

/**
 * Reports whether the system restricts this app's background work. Below API 28 (Android P), where
 * ActivityManager.isBackgroundRestricted does not exist, it returns false, and it also returns
 * false on any exception, so an unknown state reads as unrestricted.
 */
fun isBackgroundRestricted(manager: ActivityManager): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.isBackgroundRestricted
        } else false
    } catch (e: Exception) { false }
}

/**
 * Colours come from the theme: checked uses textPrimary on accent, and unchecked uses
 * textSecondary on borderSubtle at 30% alpha.
 */
@Composable
fun ToggleSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val c = ComposeColors(ThemeLocal.current as ThemeColors)
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedThumbColor = c.textPrimary,
            checkedTrackColor = c.accent,
            uncheckedThumbColor = c.textSecondary,
            uncheckedTrackColor = c.borderSubtle.copy(alpha = 0.3f),
        ),
    )
}

@Composable
fun NetworkInfoScreen() {
    val c = ComposeColors(ThemeLocal.current as ThemeColors)
    val context = LocalContext.current

    // Prefer hotspot/tethering interfaces, then Wi-Fi, then any other interface with a private IPv4 address
    val ip = remember {
        // remember has no keys, so the address is computed once when the composable enters
        // composition and is not refreshed while it stays shown. Matching is by name prefix, so
        // wlan1 also matches wlan10 and ap matches ap0. Any exception, such as a SocketException
        // from isUp, yields null, and null is shown as an em dash.
        val hotspotPrefixes = listOf("ap", "swlan", "softap", "wlan1", "wlan2", "rndis", "uap")
        val wifiPrefixes = listOf("wlan0")
        try {
            NetworkInterface.getNetworkInterfaces()?.toList()?.let { interfaces ->
                interfaces.firstNotNullOfOrNull { iface ->
                    val name = iface.name
                    if (name != null && hotspotPrefixes.any { name.startsWith(it) }) {
                        iface.getIpv4Address()
                    } else null
                } ?: interfaces.firstNotNullOfOrNull { iface ->
                    val name = iface.name
                    if (name != null && wifiPrefixes.any { name.startsWith(it) }) {
                        iface.getIpv4Address()
                    } else null
                } ?: interfaces.firstNotNullOfOrNull { iface ->
                    val name = iface.name
                    if (name == null || name == "lo" || name.startsWith("tun") || name.startsWith("tap") ||
                        name.startsWith("dummy") || name.startsWith("p2p") || name == "tun_incy"
                    ) {
                        null
                    } else {
                        iface.getIpv4Address()?.takeIf {
                            it.startsWith("10.") || it.startsWith("192.168.") ||
                                it.startsWith("172.") || it.startsWith("100.")
                        }
                    }
                }
            }
        } catch (_: Exception) { null }
    } ?: "\u2014"

    // The column holds three label and value rows, and only the IP row responds to taps.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("IP", color = c.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Normal)
            Row(
                modifier = Modifier.clickable {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("IP", ip))
                },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    ip,
                    color = c.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.Monospace,
                )
                Icon(
                    Icons.Outlined.ContentCopy,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = c.accent,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text("SOCKS5", color = c.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Normal)
            // The port numbers are fixed text and are not read from any setting.
            Text(
                "10808",
                color = c.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Monospace,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text("HTTP", color = c.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Normal)
            Text(
                "10809",
                color = c.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Monospace,
            )
        }
    }
}

@Throws(SocketException::class)
fun NetworkInterface.getIpv4Address(): String? {
    return if (isUp) inetAddresses.asSequence().firstNotNullOfOrNull { addr ->
        if (!addr.isLoopbackAddress && addr !is Inet6Address) {
            addr.hostAddress?.takeIf { !it.startsWith("169.254.") }
        } else null
    } else null
}
