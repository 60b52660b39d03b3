@file:JvmName("ButtonsKt")

package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.theme.ThemeColors
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.DisplayMode
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.ui.settings.LocalServersAddAction
import app.ui.settings.LocalServersSendServer
import app.ui.settings.SubscriptionScreens
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.androidx.compose.koinViewModel

// Small buttons and rows of the servers and subscription screens.

/** Copies the server's share link to the clipboard and says so in a toast. */
fun copyConfig(context: Context, config: VLESSConfig) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(config.displayName, config.toShareLink()))
    Toast.makeText(context, R.string.export_toast_url_copied, Toast.LENGTH_SHORT).show()
}

/** A row that opens an outside link: icon, label and an "open" arrow. */
@Composable
fun ExternalLinkRow(icon: ImageVector, label: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, modifier = Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(16.dp))
    }
}

/** A link chip (channel, support) of the subscription settings. */
@Composable
fun linkButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    Row(
        Modifier.clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
    }
}

/** A section title with its icon. */
@Composable
fun sectionHeader(title: String, icon: ImageVector) {
    Row(Modifier.fillMaxWidth().padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The switches' colours: accent track when on. */
@Composable
fun switchColors(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
    checkedTrackColor = MaterialTheme.colorScheme.primary,
    uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant,
    uncheckedTrackColor = MaterialTheme.colorScheme.surface
)

/**
 * A titled choice among `items` (value to label); the selected value is ticked and a tap calls
 * `onSelect` with the item's value.
 */
@Composable
fun optionSelector(title: String, icon: ImageVector, selected: String?, items: List<Pair<String, String>>, onSelect: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        sectionHeader(title, icon)
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            items.forEach { (value, label) ->
                Row(
                    Modifier.fillMaxWidth().clickable { onSelect(value) }.padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, modifier = Modifier.weight(1f))
                    if (value == selected) {
                        Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(18.dp))
                    }
                }
            }
        }
    }
}

/** The provider's feature list under its header (nothing when both are empty). */
@Composable
fun featuresSection(header: String?, features: Collection<String>?) {
    if (header.isNullOrEmpty() && features.isNullOrEmpty()) return
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (!header.isNullOrEmpty()) {
            Text(header, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
        features.orEmpty().forEach { feature ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(8.dp))
                Text(feature, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
            }
        }
    }
}

/** An icon button of the servers screen's top bar, tinted with the theme's secondary text colour. */
@Composable
fun ServerIconButton(icon: ImageVector, colors: ThemeColors, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(icon, contentDescription = null, tint = Color(colors.textSecondary.toULong()), modifier = Modifier.size(22.dp))
    }
}

/**
 * A one-line input holding [value] (app.ui.RoutingSettingsContent case 0, full width with a top
 * margin); each edit goes to [onChange].
 */
@Composable
fun LabeledButton(value: String, onChange: (String) -> Unit, modifier: Modifier) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
}

/**
 * Page 1 of the main window, the servers page (ConnectionSectionContent's page 1): the
 * subscriptions and their servers, SubscriptionScreens.SubscriptionsScreen with its list
 * (SubscriptionListContent2: the header, a card per subscription that expands, refreshes, pings,
 * opens its settings and deletes, the server rows that select and ping, the manual servers); the
 * list's header is the first commit's ServersScreenLambda branch 0
 * (expand or collapse all, reorder, refresh all, test latency, add: [onAddContent], handed to it as
 * LocalServersAddAction). The view models not given are the ones of the Koin graph. Its restart block
 * is the first commit's ServerSelectScreen (variant 0, which calls it by its other name,
 * SubscriptionScreenKt.SubscriptionScreen). [onBack] goes back to the home page; [onSendServer]
 * (the host's send-to-TV sheet for one server) is each server row's TV button
 * (LocalServersSendServer); [onScanQr] and [onSendSubscription] have no control in this list.
 */
fun ServersScreen(
    onAddContent: Function0<*>?,
    onBack: Function0<*>?,
    onScanQr: Function0<*>?,
    onSendSubscription: Function1<*, *>?,
    onSendServer: Function1<*, *>?,
    serverListViewModel: ServerListViewModel?,
    vpnViewModel: VpnViewModel?,
    settingsViewModel: SettingsViewModel?,
    composer: Composer,
    changed: Int,
) {
    val c = composer.startRestartGroup(-1480962210)
    runComposable(c) {
        val back: () -> Unit = { onBack?.invoke() }
        val add: () -> Unit = { onAddContent?.invoke() }
        @Suppress("UNCHECKED_CAST")
        val sendServer: (VLESSConfig) -> Unit = { (onSendServer as Function1<Any?, Any?>?)?.invoke(it) }
        CompositionLocalProvider(LocalServersAddAction provides add, LocalServersSendServer provides sendServer) {
            SubscriptionScreens.SubscriptionsScreen(
                back, vpnViewModel ?: koinViewModel(), serverListViewModel ?: koinViewModel(),
                currentComposer as o2.p_2, 1
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    c.endRestartGroup()?.updateScope(
        ServerSelectScreen(
            onAddContent, onBack, onScanQr, onSendSubscription, onSendServer,
            serverListViewModel, vpnViewModel, settingsViewModel, changed
        ) as (Composer, Int) -> Unit
    )
}

/**
 * An icon button with [label] as its description (ServerSelectScreen's close button): a tap calls
 * [onClick]; with [showLabel] the label follows the icon as text.
 */
fun IconTextButton(
    label: String,
    onClick: Function0<*>,
    modifier: Modifier?,
    icon: ImageVector,
    tint: Long,
    showLabel: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = runComposable(composer) {
    val withLabel = if (defaults and 32 != 0) false else showLabel
    Row(
        if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onClick.invoke() }) {
            Icon(icon, contentDescription = label, tint = Color(tint.toULong()), modifier = Modifier.size(22.dp))
        }
        if (withLabel) Text(label, color = Color(tint.toULong()), fontSize = 14.sp)
    }
}

/**
 * Written from its one caller, `StateGetter` kind 4 (which no file in the tree creates): a Boolean
 * state's accessor taking the state alone; it flips the value.
 */
fun c(state: MutableState<Boolean>) {
    state.value = !state.value
}

/** Written from its one caller, `StateGetter` kind 5 (`n(state, true)`): a Boolean state's setter. */
fun n(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The frame of a server row in a list card (ConfigListItem): the card's colour, its lower corners
 * rounded on the card's last row ([ListItemPosition.Bottom]), faded by [alpha].
 */
fun listItemModifier(position: ListItemPosition, alpha: Float, colors: ThemeColors): Modifier {
    val shape = if (position == ListItemPosition.Bottom) RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp) else RoundedCornerShape(0.dp)
    return Modifier.fillMaxWidth().alpha(alpha).clip(shape).background(Color(colors.card.toULong()))
}

/**
 * One server row, written from its callers (ConfigListItem's regular mode, whose restart block is
 * the first commit's ConfigItemRecomposer): the server's name and latency as the servers list
 * shows them (SubscriptionScreens.ConfigItem, accented when [isSelected]), a tap calling
 * [onClick]; with [showPing] a ping button that calls [onPing] (ConfigListItem hands it
 * ConfigActionHandler's ping of this server). The other arguments are the row's further actions
 * and marks, which this row does not draw.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun renderConfigItem(
    config: VLESSConfig,
    isSelected: Boolean,
    isConnected: Boolean,
    isFavorite: Boolean,
    isPremium: Boolean,
    isChecked: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onSelect: () -> Unit,
    onRename: (String) -> Unit,
    showPing: Boolean,
    onPing: (() -> Unit)?,
    compact: Boolean,
    showMenu: Boolean,
    onShare: () -> Unit,
    onCopy: () -> Unit,
    onEdit: (() -> Unit)?,
    showSend: Boolean,
    onSend: () -> Unit,
    subscriptionName: String? = null,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = if (compact) 4.dp else 6.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            SubscriptionScreens.ConfigItem(
                config, isSelected, false, DisplayMode.TIME, onClick as df.a_2, currentComposer as o2.p_2, 0
            )
        }
        if (showPing && onPing != null) {
            IconButton(onClick = onPing) {
                Icon(Icons.Filled.NetworkCheck, contentDescription = stringResource(R.string.action_ping), modifier = Modifier.size(20.dp))
            }
        }
    }
}
