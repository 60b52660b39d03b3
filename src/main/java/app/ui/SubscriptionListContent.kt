/*
 * Fills a lazy list on each invocation, reading every MutableState value at that moment. It first
 * adds fixed leading items, then for each subscription a header keyed "subhdr_<id>", an optional
 * empty placeholder and one row per config. Configs filed under "manual" follow as their own
 * header and rows. Conditional hint items and two trailing items end the list. Within each group,
 * configs are split by favoriteKeys into two lists that keep their original relative order.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.ping.PingResults
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.dispatch.ItemKeyBuilder
import app.ui.state.StateAction
import app.ui.state.StateCallback
import app.ui.theme.ThemeColors
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionQueries
import llc.itdev.incy.domain.model.VLESSConfig

internal class SubscriptionListContent(
    private val configs: MutableList<VLESSConfig>,
    private val subscriptions: MutableList<Subscription>,
    private val configsBySubscription: MutableMap<String, MutableList<VLESSConfig>>,
    private val isPremium: Boolean,
    private val isCompact: Boolean,
    private val onSubscriptionClick: (Subscription) -> Unit,
    private val footerItems: MutableList<Any>,
    private val theme: ThemeColors,
    private val viewModel: ServerListViewModel,
    private val onOpenSubscription: () -> Unit,
    private val pendingItems: MutableState<List<Any>>,
    private val hiddenKeys: MutableState<Set<String>>,
    private val expandedKeys: MutableState<Set<String>>,
    private val selectedKeys: MutableState<List<String>>,
    private val manualItems: MutableState<List<Any>>,
    private val headerState: MutableState<Boolean>,
    private val emptyHint: MutableState<Boolean>,
    private val activeSubscriptionId: String,
    private val selectedId: MutableState<String?>,
    private val expandedIds: MutableState<Set<String>>,
    private val favoriteKeys: MutableState<Set<String>>,
    private val selectedConfig: MutableState<VLESSConfig?>,
    private val pinnedIds: MutableState<Set<String>>,
    private val pingResults: MutableState<PingResults>,
    private val listState: VpnViewModel,
    private val onOpenSubscriptionAction: MutableState<Subscription?>,
    private val onEditSubscription: (Subscription) -> Unit,
    private val onCopy: MutableState<Boolean>,
    private val context: Context,
    private val onDelete: MutableState<Subscription?>,
    private val onRefresh: MutableState<Boolean>,
    private val onToggle: MutableState<Boolean>,
    private val showHeader: MutableState<Boolean>,
    private val selectedTags: MutableState<Set<String>>,
    private val onSelectConfig: MutableState<Boolean>,
    private val onLongPress: MutableState<Boolean>,
    private val onTap: () -> Unit,
    private val onDrag: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(input: LazyListScope) {
        input.item(content = TvState(theme, viewModel, onOpenSubscription, pendingItems, hiddenKeys, expandedKeys, selectedKeys, manualItems))
        input.item(content = LayoutState(headerState, 0))
        if (configs.size > 1) {
            // This item is added only when there is more than one config, so a single config or
            // none leaves it out.
            input.item(content = ScreenLambda(0, configs, emptyHint))
        }
        subscriptions.forEach { sub ->
            val key = sub.id
            // A subscription with no entry in the map is treated as having no configs.
            val list2: List<VLESSConfig> = configsBySubscription[key] ?: emptyList()
            val selected = selectedId.value == key
            // Always-expanded subscriptions ignore both sets. For premium, a subscription is
            // expanded only when it has configs and its id is absent from expandedIds. Otherwise
            // it is expanded unless hiddenKeys holds its id. For example, a premium subscription
            // with three configs whose id is in expandedIds shows collapsed.
            val isExpanded = if (sub.isAlwaysExpanded()) true
            else if (isPremium) list2.isNotEmpty() && !expandedIds.value.contains(key) else !hiddenKeys.value.contains(key)
            val list3 = mutableListOf<VLESSConfig>()
            val list4 = mutableListOf<VLESSConfig>()
            for (config in list2) {
                (if (favoriteKeys.value.contains(config.serverKey())) list3 else list4).add(config)
            }
            // configs whose key is in favoriteKeys are placed after the others
            val list = list4 + list3
            val isActive = SubscriptionQueries.isActive(sub, activeSubscriptionId)
            // This is null when no config is selected, so no row matches it.
            val selectedConfigId = selectedConfig.value?.id
            val listState2 = pinnedIds.value
            val isPremium2 = favoriteKeys.value
            val mutableMap = pingResults.value
            // The callbacks below are created anew for each subscription on every invocation, and
            // those given sub capture this subscription.
            val vpnAction = VpnViewModelAction(listState, 2)
            val selectConfigAction = ValueSubscriptionHandler(sub, isPremium, viewModel, expandedIds)
            val longPressAction = SubscriptionAction(viewModel, sub, 1)
            val tapAction = SubscriptionAction(viewModel, sub, 2)
            val vpnSecondaryAction = VpnViewModelAction(listState, 3)
            val dragAction = ConfigHolder(viewModel, 3)
            val configNameAction = ConfigNameCallback(viewModel, 1)
            val selectSubscriptionAction = SelectSubscriptionAction(sub, onOpenSubscriptionAction, 0)
            val subscriptionAction = SubscriptionAction(viewModel, sub, 0)
            val subscriptionCallback = SubscriptionCallback(onEditSubscription, sub, 0)
            val copyAction = StateAction(onCopy, 13)
            val configAction = ConfigActionLambda(context, 0)
            val deleteSubscriptionAction = SelectSubscriptionAction(sub, onDelete, 1)
            val refreshAction = StateAction(onRefresh, 14)
            // Row padding is 14 dp in compact mode and 20 dp otherwise, and it is shared by the
            // header, the placeholder and the rows.
            val dp = if (isCompact) 14.dp else 20.dp
            val shouldShowList = isExpanded && list.isNotEmpty()
            // The placeholder appears only for non-premium users. A premium subscription with no
            // configs shows neither rows nor placeholder, even when it is always expanded.
            val shouldShowEmpty = isExpanded && list2.isEmpty() && !isPremium
            // Lazy list keys must be unique, so two subscriptions with the same id would produce
            // colliding "subhdr_" keys. The header receives the unsorted list2, while the rows use
            // the sorted list.
            input.item(key = "subhdr_$key", content = SubscriptionItemLambda(shouldShowList, shouldShowEmpty, sub, list2, isExpanded, selected, isCompact, selectConfigAction, longPressAction, tapAction, selectSubscriptionAction, subscriptionAction, subscriptionCallback, dp, isActive, deleteSubscriptionAction))
            if (shouldShowEmpty) {
                input.item(key = "subempty_$key", content = EmptyLambda(dp, selected))
            }
            if (shouldShowList) {
                // Item keys and content types are computed per index from the same sorted list
                // that renders the rows, so keys stay aligned with the rows they identify.
                input.items(list.size, key = ItemKeyBuilder(6, SubscriptionRowHandler(sub, 0), list), contentType = ListSectionContent(list, 1), itemContent = ActionsContent(list, list, isPremium2, dp, selected, selectedConfigId, mutableMap, listState2, sub, vpnAction, vpnSecondaryAction, dragAction, configNameAction, isCompact, isActive, copyAction, configAction, isActive, refreshAction))
            }
        }
        // Configs under the "manual" key are not tied to any subscription and get their own
        // section only when there is at least one.
        val list5: List<VLESSConfig> = configsBySubscription["manual"] ?: emptyList()
        if (list5.isNotEmpty()) {
            // Unlike subscriptions, premium users always see this group expanded, and expandedIds
            // is not consulted. Non-premium users see it unless "manual" is in hiddenKeys.
            val isExpanded2 = isPremium || !hiddenKeys.value.contains("manual")
            val list6 = mutableListOf<VLESSConfig>()
            val list7 = mutableListOf<VLESSConfig>()
            for (config2 in list5) {
                (if (favoriteKeys.value.contains(config2.serverKey())) list6 else list7).add(config2)
            }
            // configs whose key is in favoriteKeys are placed after the others
            val list8 = list7 + list6
            val selectedConfigId2 = selectedConfig.value?.id
            val pinnedIds2 = pinnedIds.value
            val favoriteKeys2 = favoriteKeys.value
            val vpnAction2 = VpnViewModelAction(listState, 0)
            val headerAction = ViewModelAction(viewModel, 0)
            val vpnSecondaryAction2 = VpnViewModelAction(listState, 1)
            val dragAction2 = ConfigHolder(viewModel, 0)
            val configNameAction2 = ConfigNameCallback(viewModel, 0)
            val configHolderAction = ConfigHolder(viewModel, 1)
            val copyAction2 = StateAction(onCopy, 15)
            val configAction2 = ConfigActionLambda(context, 1)
            val toggleAction = StateCallback(onToggle, 26)
            val refreshAction2 = StateAction(onRefresh, 16)
            val isExpanded5 = showHeader.value
            val selectedTags2 = selectedTags.value
            val headerAction2 = ViewModelAction(viewModel, 1)
            // This action captures the sorted list8, not the original list5.
            val configListAction = ConfigListAction(3, viewModel, list8)
            val selectConfigToggle = StateCallback(onSelectConfig, 27)
            val headerAction3 = ViewModelAction(viewModel, 2)
            val longPressToggle = StateCallback(onLongPress, 28)
            val configHolderAction2 = ConfigHolder(viewModel, 2)
            val dp2 = if (isCompact) 14.dp else 20.dp
            // list8 has the same elements as the non-empty list5, so this always equals
            // isExpanded2 here.
            val isExpanded32 = isExpanded2 && list8.isNotEmpty()
            input.item(key = "manualhdr", content = ManualRow(list5, isExpanded2, isCompact, headerAction, toggleAction, isExpanded32, dp2, isExpanded5, selectedTags2, headerAction2, configListAction, selectConfigToggle, headerAction3, longPressToggle))
            if (isExpanded32) {
                input.items(list8.size, key = ItemKeyBuilder(4, ManualKeyLambda(23), list8), contentType = ListSectionContent(list8, 0), itemContent = ManualItemsContent(list8, list8, favoriteKeys2, selectedTags2, dp2, isExpanded5, configHolderAction2, isCompact, selectedConfigId2, pinnedIds2, vpnAction2, vpnSecondaryAction2, dragAction2, configNameAction2, configHolderAction, copyAction2, configAction2, onSubscriptionClick, refreshAction2))
            }
        }
        // At most one of the two hint items is added, because this one needs pendingItems empty
        // and the next needs it non-empty.
        if (manualItems.value.isEmpty() && pendingItems.value.isEmpty()) {
            input.item(content = HeaderLambda(theme, 1))
        }
        if (isPremium && footerItems.isEmpty() && pendingItems.value.isNotEmpty()) {
            input.item(content = HeaderLambda(theme, 2))
        }
        // These two items are added on every invocation and always end the list.
        input.item(content = ScreenContentLambda(onOpenSubscription, onTap, onDrag, 1))
        input.item(content = ComposeSingletonsLambda.lastItem)
    }
}
