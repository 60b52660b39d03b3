/*
 * Adapts the app's subscription, server and settings models to the names the TV home reads, and
 * supplies that home's connect button, clock effect, left panel, server list and server picker.
 * The extension properties and functions here only forward to existing fields, and several image
 * accessors return null. ConnectionPanelContent and ServerListContent are LazyListScope builders.
 * They receive State holders typed Any? and cast each value when they run, so those states must
 * hold the cast types: ConnectionState, VLESSConfig?, List<VLESSConfig>, Long and String?. Taps go
 * back through the view models (toggleConnection, setSelected) or are written into MutableState
 * holders (details, showPicker) that the caller reads. IndicatorButton and ServerPickerDialog take
 * the caller's Composer explicitly and pass their UI to runComposable.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.DisplayMode
import app.keys.ByteCountFormatter
import app.subscription.OcChallenge
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.ui.runComposable
import app.ui.theme.ThemeColors
import app.settings2.SettingsRepository
import app.vpn2.ConnectionState
import app.vpn2.ConnectionStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RetentionPolicy
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionConfig
import llc.itdev.incy.domain.model.SubscriptionUserInfo
import llc.itdev.incy.domain.model.VLESSConfig

// The TV home's (VpnScreensKt's) pieces and names that no tree holds, written from its calls.
// VpnScreen itself has no caller in the tree; SubscriptionCard, StatsPanel, StatRow and
// ColoredLabel are called by the built home and statistics screens.

// ---- the names VpnScreensKt reads, each a reading of the app's present model

/** The selected server's subscription provider config (the subscription's premium config). */
val Subscription.config: SubscriptionConfig? get() = premiumConfig

/** A subscription's id. */
val Subscription.id: String get() = subscriptionId

/** Whether the subscription shows on the home (unset: shown). */
val Subscription.visible: Boolean? get() = showOnHome

// The subscription card's texts and colours: the promo is the subscription's banner, the notice its
// expiry banner (the fields the provider's user-info and config fill).
val Subscription.promoText: String? get() = bannerText
/**
 * Each promo getter returns the matching banner field of the subscription, and each notice getter
 * returns the matching expiry-banner field, unchanged, including null.
 */
val Subscription.promoButtonText: String? get() = bannerButtonText
val Subscription.promoBackgroundColor: String? get() = bannerBgColor
val Subscription.promoButtonColor: String? get() = bannerButtonColor
/**
 * Returns null for every subscription, as do promoImageFallback and image below.
 */
val Subscription.promoImage: String? get() = null
val Subscription.promoImageFallback: String? get() = null
val Subscription.noticeText: String? get() = expiryBannerText
val Subscription.buttonText: String? get() = expiryBannerButtonText
val Subscription.backgroundColor: String? get() = expiryBannerBgColor
val Subscription.buttonColor: String? get() = expiryBannerButtonColor
val Subscription.textColor: String? get() = expiryBannerTextColor
val Subscription.buttonTextColor: String? get() = expiryBannerButtonTextColor
val Subscription.image: String? get() = null

/**
 * Returns the config's own settings object, and the PremiumSettings getters below read their
 * banner and expiry-banner fields from it.
 */
val SubscriptionConfig.premiumSettings: SubscriptionConfig.PremiumSettings get() = settings

/**
 * A plain Boolean copy of bannerEnabled, unlike the nullable strings around it.
 */
val SubscriptionConfig.PremiumSettings.promoAlwaysShown: Boolean get() = bannerEnabled
val SubscriptionConfig.PremiumSettings.promoText: String? get() = bannerText
/**
 * Always null, as are noticeImage and RetentionPolicy.image.
 */
val SubscriptionConfig.PremiumSettings.promoImage: String? get() = null
val SubscriptionConfig.PremiumSettings.promoButtonText: String? get() = bannerButtonText
val SubscriptionConfig.PremiumSettings.promoBackgroundColor: String? get() = bannerBgColor
val SubscriptionConfig.PremiumSettings.promoButtonColor: String? get() = bannerButtonColor
val SubscriptionConfig.PremiumSettings.promoTextColor: String? get() = bannerTextColor
val SubscriptionConfig.PremiumSettings.promoButtonTextColor: String? get() = bannerButtonTextColor
val SubscriptionConfig.PremiumSettings.noticeEnabled: Boolean get() = expiryBannerEnabled
val SubscriptionConfig.PremiumSettings.noticeText: String? get() = expiryBannerText
val SubscriptionConfig.PremiumSettings.noticeImage: String? get() = null
val SubscriptionConfig.PremiumSettings.noticeButtonText: String? get() = expiryBannerButtonText
val SubscriptionConfig.PremiumSettings.noticeBackgroundColor: String? get() = expiryBannerBgColor
val SubscriptionConfig.PremiumSettings.noticeButtonColor: String? get() = expiryBannerButtonColor
val SubscriptionConfig.PremiumSettings.noticeTextColor: String? get() = expiryBannerTextColor
val SubscriptionConfig.PremiumSettings.noticeButtonTextColor: String? get() = expiryBannerButtonTextColor
/**
 * Null when the premium settings carry no retention policy.
 */
val SubscriptionConfig.PremiumSettings.retentionPolicy: RetentionPolicy? get() = retention

val RetentionPolicy.image: String? get() = null
/**
 * The policy's body text, which is non-null here.
 */
val RetentionPolicy.text: String get() = body

/** The subscription's end (epoch seconds), as the retention policy counts from it. */
val SubscriptionUserInfo.expiresAt: Long? get() = expire
/**
 * Function forms of the isExpired and isExpiringSoon properties, for callers that call them.
 */
fun SubscriptionUserInfo.isExpired(): Boolean = isExpired
fun SubscriptionUserInfo.isExpiringSoon(): Boolean = isExpiringSoon

/**
 * Each getter returns the view model's own flow object, so collectors see the same stream the view
 * model updates.
 */
val VpnViewModel.authStep: StateFlow<OcChallenge?> get() = authRequest
val VpnViewModel.selectedConfig: StateFlow<VLESSConfig?> get() = activeServer
val VpnViewModel.pendingIntent get() = permissionRequest

/**
 * Maps a server id to its ping result. A null value means that server has a key but no number.
 */
val ServerListViewModel.configStatus: StateFlow<Map<String, Int?>> get() = pingResults
val ServerListViewModel.subscriptions: StateFlow<List<Subscription>> get() = subscriptionsFlow
fun ServerListViewModel.displayMode(@Suppress("UNUSED_PARAMETER") subscription: Subscription?): DisplayMode = parseDisplayMode(null)

/** The tunnel mode (TUN_PROXY, ...). */
val SettingsViewModel.modeFlow: StateFlow<String> get() = tunInterface
/** The app start's three steps (AutoConnectWatcher): update on launch, ping on launch, auto-connect. */
val SettingsViewModel.autoStartEnabled: StateFlow<Boolean> get() = autoStartFlow
/**
 * Returns the ipv6Flow state under this name. Callers get whatever that flow holds.
 */
val SettingsViewModel.autoStartConfig: StateFlow<Boolean> get() = ipv6Flow
val SettingsViewModel.autoStartSubscription: StateFlow<Boolean> get() = autoConnect
val SettingsViewModel.preferences: SettingsRepository get() = appPreferences
/** When the subscriptions were last refreshed (`last_subscription_refresh`). */
val SettingsRepository.savedTimestamp: Flow<Long> get() = lastSubscriptionRefreshFlow

/** The screen's edge padding (the theme's screenPadding token). */
val screenPadding: Float get() = 20f

// ---- VpnScreen's pieces

/** The subscriptions and the servers of no listed subscription that the TV home lists. */
class VisibleServers(@JvmField val subscriptions: List<Subscription>, @JvmField val configs: List<VLESSConfig>)

/** The connect button's round frame on the TV home: a circle the size [modifier] gives, tapped for [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun IndicatorButton(onClick: Function0<*>, modifier: Modifier, content: Any, composer: Composer, changed: Int, defaults: Int) {
    /**
     * The caller's composer is handed to runComposable, which runs the box inside it.
     */
    runComposable(composer) {
        // The clip comes before clickable, so the press indication is drawn inside the circle. The
        // content is cast to ComposableLambda and invoked with changed 0, so passing any other
        // kind of content throws ClassCastException.
        Box(modifier.clip(CircleShape).clickable { onClick.invoke() }, contentAlignment = Alignment.Center) {
            (content as androidx.compose.runtime.internal.ComposableLambda).invoke(currentComposer, 0)
        }
    }
}

/** The TV home's clock (kind 0): the first commit's StatePollingLoop mode 0, the time every second. */
class ClockEffect(
    private val time: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation builds a new StatePollingLoop over the same time state and kind. It then
     * suspends in run(). The scope argument is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        StatePollingLoop(time, kind).run()
    }
}

/**
 * The TV home's left panel: the connect button (ConnectionIndicator, a tap toggles the tunnel), the
 * status, the selected server, the session's statistics (StatsPanel) and the last error.
 */
class ConnectionPanelContent(
    private val statusColor: Long,
    private val vpn: VpnViewModel,
    private val connection: State<Any?>,
    private val statusText: String,
    @Suppress("unused") private val servers: ServerListViewModel,
    private val colors: ThemeColors,
    private val activeServer: State<Any?>,
    @Suppress("unused") private val visibleConfigs: State<Any?>,
    private val error: State<Any?>,
    @Suppress("unused") private val authStep: State<Any?>,
    private val now: State<Any?>,
    @Suppress("unused") private val mode: State<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The cast is to a non-null ConnectionState, so a null or differently typed connection
        // state throws here.
        val state = connection.value as ConnectionState
        scope.item {
            // The indicator's tap calls toggleConnection, and the view model decides whether that
            // connects or disconnects.
            ConnectionIndicator(state, statusColor, { vpn.toggleConnection() }, currentComposer, 0)
        }
        // The colours are packed Compose colour bits stored as Long (see ThemeDefaults.packed).
        // toULong turns them back into the same Color.
        scope.item { Text(statusText, color = Color(statusColor.toULong()), fontSize = 16.sp) }
        scope.item {
            // Shows the select_server text when no server is active.
            Text(
                (activeServer.value as VLESSConfig?)?.displayName ?: stringResource(R.string.select_server),
                color = Color(colors.textPrimary.toULong()), maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
        scope.item {
            // Collecting inside this item means traffic updates recompose only the statistics
            // item.
            val stats by vpn.trafficStats.collectAsState()
            // A null or unexpected value falls back to a default ConnectionStats, whose
            // connectedSince is read as not set.
            val current = stats as? ConnectionStats ?: ConnectionStats()
            val since = current.connectedSince
            // Elapsed seconds from milliseconds. For example, now 125000 and since 5000 give 120,
            // which shows as "02:00". A clock behind since is clamped to 0. Minutes are not
            // wrapped into hours, so 3600 s shows "60:00".
            val seconds = if (since == null) 0L else (((now.value as Long) - since) / 1000).coerceAtLeast(0)
            StatsPanel(
                state.isActive(), ByteCountFormatter.formatBytesWithDefaultLocale(current.uploadBytes),
                ByteCountFormatter.formatBytesWithDefaultLocale(current.downloadBytes),
                "%02d:%02d".format(seconds / 60, seconds % 60), colors.accent, colors.textPrimary, colors.secondaryAccent,
                currentComposer, 0
            )
        }
        // A null or blank error adds no item at all.
        val message = error.value as String?
        if (!message.isNullOrBlank()) scope.item { Text(message, color = Color(colors.error.toULong()), fontSize = 13.sp) }
    }
}

/**
 * The TV home's server list: a card a listed subscription (its SubscriptionCard; its name opens the
 * details dialog), its servers (a tap selects one), the servers of no subscription, and a row that
 * opens the server picker.
 */
class ServerListContent(
    private val visible: VisibleServers,
    private val colors: ThemeColors,
    private val configs: State<Any?>,
    private val showPicker: MutableState<Any?>,
    @Suppress("unused") private val configStatus: State<Any?>,
    @Suppress("unused") private val pingMode: State<Any?>,
    private val servers: ServerListViewModel,
    private val selected: State<Any?>,
    @Suppress("unused") private val visibleConfigs: State<Any?>,
    @Suppress("unused") private val prompt: MutableState<Any?>,
    private val details: MutableState<Any?>,
    @Suppress("unused") private val activeSubscription: State<Any?>,
    @Suppress("unused") private val vpn: VpnViewModel,
    @Suppress("unused") private val currentConfig: State<Any?>,
    @Suppress("unused") private val pingResults: State<Any?>,
    @Suppress("unused") private val displayMode: DisplayMode,
    @Suppress("unused") private val subscriptions: State<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val all = configs.value as List<VLESSConfig>
        // With no selection this is null and no row is highlighted.
        val selectedId = (selected.value as VLESSConfig?)?.id
        for (subscription in visible.subscriptions) {
            // The "sub:" prefix keeps subscription keys apart from server ids in the same lazy
            // list. Keys must be unique across the whole list, so a subscription id must occur
            // once and a server must not appear in two groups.
            scope.item(key = "sub:" + subscription.subscriptionId) {
                Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    Text(
                        subscription.displayName, color = Color(colors.textPrimary.toULong()), fontSize = 15.sp,
                        modifier = Modifier.clickable { details.value = subscription }.padding(vertical = 4.dp)
                    )
                    // The card follows the name inside the same keyed item, so both move together.
                    SubscriptionCard(subscription, colors, currentComposer, 0)
                }
            }
            // Each listed subscription's servers are filtered from all configs by subscriptionId,
            // so this costs one scan of the list per subscription.
            server(scope, all.filter { it.subscriptionId == subscription.subscriptionId }, selectedId)
        }
        // The servers of no listed subscription come after every subscription group.
        server(scope, visible.configs, selectedId)
        scope.item {
            // The tap only sets showPicker to true. The caller shows ServerPickerDialog from that
            // state.
            Text(
                stringResource(R.string.select_server), color = Color(colors.accent.toULong()),
                modifier = Modifier.fillMaxWidth().clickable { showPicker.value = true }.padding(12.dp)
            )
        }
    }

    private fun server(scope: LazyListScope, list: List<VLESSConfig>, selectedId: String?) {
        // Emits one item per server, keyed by its id. The selected row gets the card colour and
        // the others the surface colour.
        scope.items(list, key = { it.id }) { config ->
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                    .background(Color((if (config.id == selectedId) colors.card else colors.surface).toULong()))
                    .clickable { servers.setSelected(config) }.padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(config.displayName, color = Color(colors.textPrimary.toULong()), modifier = Modifier.weight(1f), maxLines = 1)
                // Latency is shown only when it is above zero. For example, 87 shows "87 ms",
                // while null or 0 shows nothing.
                config.latency?.takeIf { it > 0 }?.let { Text("$it ms", color = Color(colors.textSecondary.toULong()), fontSize = 12.sp) }
            }
            // The spacer sits inside each item, so the gap belongs to its row and disappears with
            // it.
            Spacer(Modifier.height(4.dp))
        }
    }
}

/** The TV home's server picker: the subscriptions (a tap connects one) and the servers (a tap selects one). */
@Suppress("UNUSED_PARAMETER")
fun ServerPickerDialog(
    configs: List<*>,
    subscriptions: List<*>,
    selectedId: String?,
    onSelectConfig: Function1<*, *>,
    onSelectSubscription: Function1<*, *>,
    onDismiss: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    // Unchecked casts let the handlers be called with a Subscription or a VLESSConfig. Handlers
    // expecting another type fail at that call.
    @Suppress("UNCHECKED_CAST")
    val selectConfig = onSelectConfig as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    val selectSubscription = onSelectSubscription as (Any?) -> Any?
    runComposable(composer) {
        // The dialog reads its colours from ThemeLocal at the point of composition, not from the
        // caller's ThemeColors.
        val dialogColors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
        // The list is capped at 360 dp and scrolls inside the dialog. Dismissing from outside and
        // the close button call only onDismiss.
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            containerColor = androidx.compose.ui.graphics.Color(dialogColors.card.toULong()),
            titleContentColor = androidx.compose.ui.graphics.Color(dialogColors.textPrimary.toULong()),
            textContentColor = androidx.compose.ui.graphics.Color(dialogColors.textSecondary.toULong()),
            title = { Text(stringResource(R.string.select_server)) },
            text = {
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    // Every element is cast while mapping, so a foreign element throws before
                    // anything is drawn. A subscription tap calls its handler, then onDismiss, so
                    // the dialog closes after the pick.
                    items(subscriptions.map { it as Subscription }, key = { "sub:" + it.subscriptionId }) { subscription ->
                        Text(
                            subscription.displayName, fontSize = 15.sp,
                            modifier = Modifier.fillMaxWidth().clickable { selectSubscription(subscription); onDismiss.invoke() }.padding(10.dp)
                        )
                    }
                    // Servers follow the subscriptions in the same list, keyed by id and kept
                    // apart by the "sub:" prefix. A tap selects the server, then closes the
                    // dialog.
                    items(configs.map { it as VLESSConfig }, key = { it.id }) { config ->
                        Text(
                            config.displayName, fontSize = 14.sp, maxLines = 1,
                            modifier = Modifier.fillMaxWidth().clickable { selectConfig(config); onDismiss.invoke() }.padding(10.dp)
                        )
                    }
                }
            },
            confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.common_close)) } },
        )
    }
}
