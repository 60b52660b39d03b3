/*
 * Fills listScope in a fixed order. It starts with a server heading, then adds for each
 * subscription a header, the subscription's optional extras and configs when expanded, and a
 * footer. After that come the manual-config group, if it has entries, and a final empty-state item
 * when both config states are empty. Single items are added through n1.g_2.m with string keys that
 * embed the subscriptionId, and config lists through listScope.n with an ItemKeyBuilder and a
 * ListItemLambda. All inputs are read from the shared MutableStates at the moment invoke runs.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.ui.theme.ThemeColors
import app.keys.ConfigGroups
import app.dispatch.ItemKeyBuilder
import app.motion.ValueConverter
import app.animation.DisplayMode
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

class SubscriptionListRenderer(
    val subscriptionState: TvHomeServerGroups,
    val colors: ThemeColors,
    val vlessConfigs: MutableState<List<VLESSConfig>>,
    val serverState: MutableState<String>,
    val searchQuery: MutableState<String>,
    val collapsedSubscriptions: MutableState<Set<String>>,
    val vpnController: ServerListViewModel,
    val selectedIds: MutableState<Set<String>>,
    val expandedIds: MutableState<Set<String>>,
    val pendingIds: MutableState<Set<String>>,
    val activeBanner: MutableState<ConnectionMonitorViewModel?>,
    val currentSubscription: MutableState<Subscription?>,
    val mainViewModel: VpnViewModel,
    val manualExpanded: MutableState<Boolean>,
    val manualSelection: MutableState<Set<String>>,
    val serverInfo: DisplayMode,
    val manualConfigs: MutableState<List<VLESSConfig>>
) : (n1.g_2) -> Unit {

    // The numeric arguments of w2.d_2 are the composable lambda keys
    override fun invoke(listScope: n1.g_2) {
        val configs = vlessConfigs
        n1.g_2.m(listScope, "server_heading", w2.d_2(ServerListContent(
            colors, vlessConfigs, serverState, 1
        ), true, 979139847), 2)
        subscriptionState.subscriptions.forEach { sub ->
            // Find configs matching this subscription
            val subConfigs = (configs.value as List<VLESSConfig>).filter {
                it.subscriptionId == sub.subscriptionId
            }
            // Apply sort order
            val sorted = ConfigGroups.group(sub.serverSortOrderOrDefault(searchQuery.value as String), subConfigs)
            // Expanded state
            val sid = sub.subscriptionId
            val isCollapsed = (collapsedSubscriptions.value as Set<String>).contains(sid)
            val isKeepExpanded = sub.isKeepExpanded()
            // Example: keepExpanded true shows the body even when sid is in the collapsed set,
            // while keepExpanded false with sid in the set hides it.
            val isExpanded = isKeepExpanded || !isCollapsed

            // Subscription header
            n1.g_2.m(listScope, "subscription_$sid", w2.d_2(SubscriptionScreenContent2(
                sub, sorted, isExpanded, vpnController, selectedIds, expandedIds, pendingIds, activeBanner
            ), true, 336821837), 2)

            if (isExpanded) {
                // Premium server description
                val activeBadgePremium = sub.premiumConfig?.takeIf { it.isPremiumActive() }
                // Needs a non-null premiumConfig that is active, non-null settings and a
                // description that is not blank; a whitespace-only description adds no item.
                activeBadgePremium?.settings?.serverDescription?.takeIf { !it.isBlank() }?.let { desc ->
                    n1.g_2.m(listScope, "description_$sid", w2.d_2(TextBlockContent(desc, colors, 1), true, -982424952), 2)
                }

                // Announce banner
                sub.announce?.takeIf { !it.isBlank() }?.let { announce ->
                    n1.g_2.m(listScope, "announce_$sid", w2.d_2(FlagAContinuation(announce, 0), true, -1355616001), 2)
                }

                // Provider banner for the current subscription
                val isActive = sid == (currentSubscription.value as Subscription?)?.subscriptionId
                // Only the subscription whose id equals currentSubscription's gets this banner; a
                // null currentSubscription shows none.
                if (isActive) {
                    n1.g_2.m(listScope, "provider_banner_$sid", w2.d_2(ScreenLambda(
                        11, sub, colors
                    ), true, 1641298755), 2)
                }

                // Adds sorted.size items, each keyed through ItemKeyBuilder over the same sorted
                // list that SubscribeResult renders.
                listScope.n(sorted.size, ItemKeyBuilder(13, ValueConverter(6), sorted), ListItemLambda(sorted, 11), w2.d_2(SubscribeResult(
                    sorted, vpnController, sub, mainViewModel, manualExpanded, manualSelection, 0
                ), true, 802480018))

                // The placeholder appears only for an expanded subscription whose sorted list is
                // empty; collapsed subscriptions skip it.
                if (sorted.isEmpty()) {
                    n1.g_2.m(listScope, "empty_$sid", w2.d_2(SettingsScreenContent(colors, 25), true, -1102936326), 2)
                }
            }

            // Card footer separator
            n1.g_2.m(listScope, "footer_$sid", ServerListComposables.footerSpacer, 2)
        }

        // ── MANUAL CONFIGS GROUP ──────────────────────────────────────────────
        val manuals = ConfigGroups.group(searchQuery.value as String, subscriptionState.manualConfigs as List<VLESSConfig>)
        // manuals comes from subscriptionState.manualConfigs, while the final empty check reads
        // the manualConfigs state field.
        if (manuals.isNotEmpty()) {
            n1.g_2.m(listScope, "manual_heading", w2.d_2(SettingsScreenContent(colors, 26), true, -1662970676), 2)

            listScope.n(manuals.size, ItemKeyBuilder(12, ValueConverter(7), manuals), ListItemLambda(manuals, 10), w2.d_2(ConfigListLambda(
                manuals, mainViewModel, serverInfo, manualExpanded, manualSelection
            ), true, 802480018))

            n1.g_2.m(listScope, "manual_footer", ServerListComposables.manualFooter, 2)
        }

        // Empty state
        if ((configs.value as List<VLESSConfig>).isEmpty() && (manualConfigs.value as List<VLESSConfig>).isEmpty()) {
            // Added after everything else, so when shown it ends the list.
            n1.g_2.m(listScope, "empty", w2.d_2(SettingsScreenContent(colors, 27), true, -609613835), 2)
        }
    }
}
