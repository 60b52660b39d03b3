@file:JvmName("SettingsComposables")

package app.ui.settings

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.telrovik.Outcome
import app.ui.ServersScreenLambda
import app.ui.runComposable
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The send-to-TV sheet the overlay router opens for a subscription or one server (no tree holds the
 * first commit's body; its restart block is the first commit's SubscriptionDetailsContent, which gives
 * the parameters): a bar with the title, what goes to the TV ([subscription], else [servers]) and
 * close ([onClose]), over the first commit's tabbed body, ServersScreenLambda branch 3: the scan tab
 * hands the TV's code to [onSelect], the search tab looks for TVs again ([onStop], then [onStart])
 * and hands the TV picked from [tvs] to [onRemove]; both show [pairingState]. What the router passes
 * for this device's own pairing code (the QR [qrBitmap], [onSearch], [onSend]) and [onPaste] has no
 * place in the body the first commit gives.
 */
fun ScanResultsPanel(
    servers: List<*>,
    subscription: Subscription?,
    pairingState: Outcome,
    tvs: List<*>,
    qrBitmap: Bitmap?,
    onClose: Function0<*>,
    onStart: Function0<*>,
    onStop: Function0<*>,
    onSearch: Function0<*>,
    onSend: Function0<*>,
    onSelect: Function1<*, *>,
    onPaste: Function0<*>,
    onRemove: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    val c = composer.startRestartGroup(-1611938394)
    runComposable(c) {
        val colors = themeColors()
        // The body's tab: 0 scans the TV's code, 1 searches the network (DispatchLambda kind 5's tabs).
        val tab = remember { mutableIntStateOf(0) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Transparent,
            topBar = {
                Row(Modifier.fillMaxWidth().padding(start = 20.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.tv_pairing_title), color = colors.textPrimary.asColor(), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                        Text(
                            subscription?.name ?: servers.joinToString { (it as VLESSConfig).displayName },
                            color = colors.textSecondary.asColor(), fontSize = 13.sp, maxLines = 2,
                        )
                    }
                    IconButton(onClick = { onClose.invoke() }) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close)) }
                }
            },
        ) { padding ->
            val search: () -> Unit = { onStop.invoke(); onStart.invoke() }
            @Suppress("UNCHECKED_CAST")
            val body = ServersScreenLambda(colors, pairingState, tvs, onSelect as Function1<Any?, Unit>, servers, search, onRemove as Function1<Any?, Unit>, tab as o2.f1_2)
            @Suppress("UNCHECKED_CAST")
            (body as (PaddingValues, Composer, Int) -> Any?).invoke(padding, currentComposer, 0)
        }
    }
    c.endRestartGroup()?.updateScope(
        @Suppress("UNCHECKED_CAST")
        (SubscriptionDetailsContent(
            servers, subscription, pairingState, tvs, qrBitmap, onClose, onStart, onStop, onSearch, onSend, onSelect,
            onPaste, onRemove, changed,
        ) as (Composer, Int) -> Unit)
    )
}


/**
 * The routing editor lists' shared items (HomeScreenLaunchAction kind 0, RoutingProfileContentBuilder),
 * which no tree holds: each section's title over its rows (the titles are a reading of the rows they
 * head: the basics, the remote and the domestic DNS, the direct, proxy and block rules, the advanced
 * rows, the geo files) and the spaces that close the lists.
 */
@JvmField val OptionsListHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_basics_section) }
@JvmField val OptionsSecondHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_remote_dns_proxy) }
@JvmField val OptionsThirdHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_domestic_dns_direct) }
@JvmField val OptionsFourthHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_direct_no_vpn) }
@JvmField val OptionsFifthHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_proxy) }
@JvmField val OptionsSixthHeader: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_block) }
@JvmField val OptionsListFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
@JvmField val RoutePaddingField: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_advanced_section) }
@JvmField val LocalBorders: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
@JvmField val LocalElevations: @Composable LazyItemScope.() -> Unit = { EditorSection(R.string.routing_geo_section) }
@JvmField val LocalSizes: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

@Composable
private fun EditorSection(title: Int) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    Text(stringResource(title), Modifier.padding(top = 12.dp), color = Color(colors.textSecondary.toULong()), fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold)
}

// HomeScreenLaunchAction kind 1's rows (a settings list nothing shows; the settings tab's advanced section
// is the written SettingsScreensKt.advancedSection): no tree holds these classes, and their bodies are
// unknown, so each throws (its first row, ScopedSettingItem kind 6, is DelayDispatcher's ScopedSectionContent
// through the map). The list's tunnel logs row is the first commit's SettingsContentSlot kind 0.

/** A switch row over two states (kinds 0-3). */
class StateToggleItem(@Suppress("unused") private val first: State<*>, @Suppress("unused") private val second: State<*>, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("StateToggleItem kind $kind: no tree holds its body")
}

/** The list's last row: a label over a state. */
class LabeledStateItem(@Suppress("unused") private val label: String, @Suppress("unused") private val state: State<*>, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("LabeledStateItem kind $kind: no tree holds its body")
}
