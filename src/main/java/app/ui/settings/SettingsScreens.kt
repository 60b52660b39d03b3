/*
 * Builds the settings sub-screens behind plain entry functions that take the composer and its
 * changed bits and hand off, through runComposable, to private composables. SubScreen is their
 * shared frame: an optional back button and a title over a LazyColumn. The appearance, advanced
 * and reset screens read SettingsRepository flows with collectAsState and write back on a
 * rememberCoroutineScope, so each control shows the stored value once the flow emits it again, not
 * the value at the moment of the tap. The tunnel screen hands its list to a CoreStartupAction
 * built once per set of remembered inputs.
 */
@file:JvmName("SettingsScreensKt")

package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings2.SettingsRepository
import app.subscription.RoutingViewModel
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.settings.ComposeUtils
import app.settings.CoreStartupAction
import app.ui.runComposable
import app.ui.theme.ConnectionLocal
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt.ThemeLocal
import app.ui.theme.ThemeMode
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import org.koin.compose.koinInject

// The settings screens, in the form the first commit's code calls them: with the composer and its
// changed bits as arguments (in the order the compiled build left them).

/** A settings sub-screen: a back button and [title] over the list [content] builds. */
fun settingsSubScreen(changed: Int, onBack: Function0<*>, title: String, content: Function1<*, *>, composer: Composer) =
    runComposable(composer) {
        // Casting to a function type only checks for the Function1 interface, so a lambda of
        // another receiver type passes here and fails later, when LazyColumn invokes it.
        @Suppress("UNCHECKED_CAST")
        SubScreen(title, onBack, content as LazyListScope.() -> Unit)
    }

/** The appearance settings: the app theme. */
fun appearanceSection(onBack: Function0<*>, viewModel: SettingsViewModel, repository: SettingsRepository, composer: Composer, changed: Int) =
    runComposable(composer) { AppearanceSection(onBack, repository) }

/** The advanced settings: mux and fragmentation switches, and the tunnel logs ([onLogs]). */
fun advancedSection(changed: Int, onBack: Function0<*>, onLogs: Function0<*>, viewModel: SettingsViewModel, composer: Composer) =
    runComposable(composer) { AdvancedSection(onBack, onLogs, viewModel.appPreferences) }

/** Resetting the network and routing settings to their defaults (the VPN reconnects with them). */
fun resetSection(onBack: Function0<*>, viewModel: SettingsViewModel, vpnViewModel: VpnViewModel, composer: Composer, changed: Int) =
    runComposable(composer) { ResetSection(onBack, viewModel.appPreferences) }

/** The tunnel settings (the VPN settings list, TunnelSection); [onRouting] opens the routing settings. */
fun tunnelSection(onBack: Function0<*>, onRouting: Function0<*>, viewModel: SettingsViewModel, routingViewModel: RoutingViewModel, composer: Composer, changed: Int) =
    runComposable(composer) { TunnelSection(onBack, onRouting, viewModel) }

/** A caption over a group of rows. */
fun sectionCaption(text: String, composer: Composer, changed: Int) =
    runComposable(composer) {
        // The padding is 12 dp above and 4 dp below, so the caption sits closer to the rows it
        // heads than to the group above it.
        Text(text, Modifier.padding(start = 16.dp, top = 12.dp, bottom = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
    }

/** The settings tab with no outside screens to open: the first commit's page (ComposeUtils.SettingsScreen) with no-op callbacks. */
fun SettingsContent(composer: Composer, changed: Int) {
    // Every callback slot gets this same no-op, and the first two arguments are null.
    val none: () -> Unit = {}
    ComposeUtils.SettingsScreen(null, null, none, none, none, none, none, none, none, none, none, none, none, none, none,
        composer as o2.p_2, changed)
}

/**
 * Because clickable comes before padding, the whole row takes the tap, including its 16 dp
 * margins.
 */
@Composable
private fun SettingsLink(title: Int, onClick: () -> Unit) {
    Text(
        stringResource(title),
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 15.sp
    )
}

/**
 * A null onBack leaves the header with the title alone.
 */
@Composable
private fun SubScreen(title: String, onBack: Function0<*>?, content: LazyListScope.() -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (onBack != null) {
                IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            }
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        }
        // The header has no weight and is measured first, so fillMaxSize here gives the list the
        // height that is left below it.
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 16.dp), content = content)
    }
}

@Composable
private fun AppearanceSection(onBack: Function0<*>, repository: SettingsRepository) {
    val scope = rememberCoroutineScope()
    // Until the DataStore flow emits, the GREEN name stands in as the current theme, so the green
    // option is shown as selected for that first frame.
    val current by repository.appThemeFlow.collectAsState(initial = ThemeMode.GREEN.name)
    SubScreen(stringResource(R.string.settings_section_appearance), onBack) {
        // Each ThemeMode entry becomes its own item; the when gives AUTO, LIGHT and DARK their own
        // labels and every other mode the green label.
        for (mode in ThemeMode.ENTRIES) {
            item {
                val title = when (mode) {
                    ThemeMode.AUTO -> R.string.theme_auto
                    ThemeMode.LIGHT -> R.string.theme_light
                    ThemeMode.DARK -> R.string.theme_dark
                    else -> R.string.theme_green
                }
                // The row and its radio button launch the same write, so a tap anywhere on the row
                // stores the mode's name.
                Row(
                    Modifier.fillMaxWidth().clickable { scope.launch { repository.storeStringValue(mode.name) } }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Selection compares the collected value with mode.name, so the radio moves
                    // only after the stored string comes back through appThemeFlow.
                    RadioButton(selected = current == mode.name, onClick = { scope.launch { repository.storeStringValue(mode.name) } })
                    Text(stringResource(title))
                }
            }
        }
    }
}

@Composable
private fun AdvancedSection(onBack: Function0<*>, onLogs: Function0<*>, repository: SettingsRepository) {
    SubScreen(stringResource(R.string.settings_advanced), onBack) {
        // Each SwitchLine gets a key to write and a flow to read, and both must refer to the same
        // setting, or the switch will not follow its own taps.
        item { SwitchLine(R.string.settings_mux, repository, repository.useMuxKey, repository.useMuxFlow) }
        item { SwitchLine(R.string.settings_fragmentation, repository, repository.useFragmentationKey, repository.useFragmentationFlow) }
        // Opening the logs is left entirely to onLogs; this screen keeps no state for it.
        item { SettingsLink(R.string.tunnel_logs_title) { onLogs.invoke() } }
    }
}

/**
 * The VPN settings (the settings page's tunnel row): the first commit's list content
 * app.settings.CoreStartupAction, whose items are the tunnel's actions (ActionsContent: the tunnel
 * mode and the routing link [onRouting]), the proxy cards (ProxySettingsContent 0..3: the number
 * card, proxy-only, SOCKS5 with its port and auth, route-only) and a closing spacer.
 */
@Composable
private fun TunnelSection(onBack: Function0<*>, onRouting: Function0<*>, viewModel: SettingsViewModel) {
    val colors = ThemeLocal.current as ThemeColors
    // The dimensions come from a composition local, so CoreStartupAction gets whatever the
    // enclosing provider set.
    val dimens = ConnectionLocal.holderLocal.current
    // The screen states CoreStartupAction hands to its first item (ActionsContent).
    val states = List(7) { remember { mutableStateOf(false) } }
    // The list content is rebuilt only when colors, viewModel, onRouting or dimens change. The
    // seven states need no key, because each remember inside List(7) is positional and returns the
    // same object on every recomposition, provided the count stays at 7.
    val content = remember(colors, viewModel, onRouting, dimens) {
        // The states are passed in index order 0 through 6.
        CoreStartupAction(colors, viewModel, onRouting as df.a_2<*>, states[0] as o2.z0_2<*>, states[1] as o2.z0_2<*>,
            states[2] as o2.z0_2<*>, states[3] as o2.z0_2<*>, states[4] as o2.z0_2<*>, states[5] as o2.z0_2<*>,
            states[6] as o2.z0_2<*>, dimens)
    }
    // If the remembered object is not a Function1, this cast throws a ClassCastException right
    // here.
    @Suppress("UNCHECKED_CAST")
    SubScreen(stringResource(R.string.settings_section_tunnel), onBack, content as LazyListScope.() -> Unit)
}

@Composable
private fun ResetSection(onBack: Function0<*>, repository: SettingsRepository) {
    val scope = rememberCoroutineScope()
    // Theme colours are held as packed values; Color(value.toULong()) turns each one back into a
    // Compose colour.
    val dialogColors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
    // The dialog has a title but no text body. Tapping outside it and Cancel both call onBack and
    // write nothing.
    AlertDialog(
        onDismissRequest = { onBack.invoke() },
        containerColor = androidx.compose.ui.graphics.Color(dialogColors.card.toULong()),
        titleContentColor = androidx.compose.ui.graphics.Color(dialogColors.textPrimary.toULong()),
        textContentColor = androidx.compose.ui.graphics.Color(dialogColors.textSecondary.toULong()),
        confirmButton = {
            TextButton(onClick = {
                scope.launch { repository.dataStore.edit { repository.addNetworkKeys(it) } }
                onBack.invoke()
            }) { Text(stringResource(R.string.common_reset)) }
        },
        dismissButton = { TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(stringResource(R.string.settings_reset_settings)) },
    )
}

@Composable
private fun SwitchLine(title: Int, repository: SettingsRepository, key: Preferences.Key<Boolean>, flow: kotlinx.coroutines.flow.Flow<Boolean>) {
    val scope = rememberCoroutineScope()
    // The switch shows off until the flow first emits the stored value.
    val checked by flow.collectAsState(initial = false)
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(title), Modifier.weight(1f))
        // The tap only writes to DataStore, and checked changes once the flow emits the new value,
        // so the stored preference is the only source of the switch's position.
        Switch(checked = checked, onCheckedChange = { value -> scope.launch { repository.dataStore.edit { it[key] = value } } })
    }
}
