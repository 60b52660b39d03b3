/*
 * Declares the rows of a lazy server list from snapshot state. It starts with a header, then gives
 * each subscription a card, optional description and announcement rows, its servers or an empty
 * hint, and a footer. After those come a section for configs that belong to no subscription and a
 * closing spacer. Each row gets a key built from a fixed name or a subscription or config id, so
 * Compose can match rows across rebuilds. State values are read while the items are declared, so
 * the set of rows follows their current values.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.animation.DisplayMode
import app.keys.sortConfigs
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.ui.theme.ThemeColors
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

class SubscriptionListContent2(
    private val configsState: State<List<VLESSConfig>>,
    private val subscriptionsState: State<List<Subscription>>,
    private val callbacks: ServerListViewModel,
    private val appContext: ThemeColors,
    private val selectedIdState: State<String?>,
    private val collapsedState: State<Boolean>,
    private val searchTextState: State<String>,
    private val hiddenIdsState: State<Set<String>>,
    private val qrCodeState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    private val navigator: VpnViewModel,
    private val localeState: State<String>,
    private val visibleState: State<Boolean>,
    private val manualSource: DisplayMode,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "header") {
            SubscriptionHeader(
                configsState,
                subscriptionsState,
                callbacks,
                appContext,
                selectedIdState,
                collapsedState,
            )
        }

        val subs = subscriptionsState.value
        // The empty row appears only when both lists are empty; with no subscriptions but some
        // configs, those configs all fall into the manual section below.
        if (configsState.value.isEmpty() && subs.isEmpty()) {
            scope.item(key = "empty") {
                ServersEmptyState(appContext)
            }
        } else {
            for (sub in subs) {
                val configsInSub =
                    configsState.value.filter { it.subscriptionId == sub.subscriptionId }
                // Only configs whose subscriptionId matches this subscription are kept, then
                // ordered by the subscription's own sort setting, which takes the search text.
                val serversInSub = sortConfigs(
                    sub.serverSortOrderOrDefault(searchTextState.value),
                    configsInSub
                )
                // A subscription is shown expanded when it is pinned open or not hidden by the user
                val expanded =
                    sub.isKeepExpanded || !hiddenIdsState.value.contains(sub.subscriptionId)
                // True only for the subscription whose id equals the selected id; a null selection
                // leaves every card false.
                val capped =
                    selectedIdState.value == sub.subscriptionId
                // Keys must be unique across the whole list, so a subscriptionId repeated in the
                // list would repeat this key.
                scope.item(key = "sub_header_" + sub.subscriptionId) {
                    Column { SubscriptionCardContent(
                        sub,
                        serversInSub,
                        expanded,
                        capped,
                        callbacks,
                        collapsedState,
                        qrCodeState,
                        busyState,
                    ).invoke(this, currentComposer, 0) }
                }
                // Collapsed subscriptions show only their card and footer; expanded ones show
                // extra rows and servers, or an empty hint when they have no servers.
                if (expanded && serversInSub.isNotEmpty()) {
                    val boolean =
                        sub.premiumConfig
                    // The description needs a premiumConfig that reports premium as active, plus a
                    // non-empty serverDescription; a null at any step means no row.
                    val format = boolean?.takeIf { it.isPremiumActive() }
                        ?.settings
                    val compatible = format?.serverDescription?.takeIf { it.length > 0 }
                    if (compatible != null) {
                        scope.item(key = "desc_" + sub.subscriptionId) {
                            ToolIconButton(compatible, appContext)
                        }
                    }
                    val annotated = sub.announce
                    // Blank announcements, such as spaces only, are skipped, while the description
                    // check above only rejects an empty string.
                    val atPageEnd = annotated?.takeIf { it.isNotBlank() }
                    if (atPageEnd != null) {
                        scope.item(key = "announce_" + sub.subscriptionId) {
                            AnnouncementBanner(atPageEnd)
                        }
                    }
                    // Config ids key these rows, so the same id under two subscriptions, or here
                    // and in the manual section, would collide.
                    scope.items(serversInSub, key = { it.id }) { config ->
                        SubscriptionConnectable(
                            config,
                            callbacks,
                            sub,
                            navigator,
                            localeState,
                            visibleState,
                        )
                    }
                } else if (expanded) {
                    scope.item(key = "empty_" + sub.subscriptionId) {
                        SubscriptionEmptyHint(appContext)
                    }
                }
                scope.item(key = "footer_" + sub.subscriptionId) {
                    SubscriptionFooter()
                }
            }
        }

        // Built from all subscriptions, whether expanded or not; with subscriptions a and b, a
        // config under c counts as manual.
        val favoritedSubIds = subscriptionsState.value.map { it.subscriptionId }.toSet()
        val manualConfigs = configsState.value.filter { it.subscriptionId !in favoritedSubIds }
        // Manual configs are ordered with the search text as the sort argument, unlike
        // subscription servers, which use each subscription's order.
        val manualFiltered = sortConfigs(searchTextState.value, manualConfigs)
        // Heading, rows and footer are added together, and only when at least one manual config
        // remains.
        if (manualFiltered.isNotEmpty()) {
            scope.item(key = "manual_heading") {
                ManualHeading(appContext)
            }
            scope.items(manualFiltered, key = { it.id }) { config ->
                ManualConnectable(
                    config,
                    manualSource,
                    callbacks,
                    navigator,
                    localeState,
                    visibleState,
                )
            }
            scope.item(key = "manual_footer") {
                ManualFooter()
            }
        }
        // Always added last, even when the list holds only the header and the empty state.
        scope.item(key = "bottom_spacer") {
            BottomSpacer()
        }
    }
}
