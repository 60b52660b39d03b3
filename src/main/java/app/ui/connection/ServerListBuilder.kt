/*
 * Builds the home server list by running as a function on a list scope and passing each row to
 * `n1.g_2.m` in a fixed order. First come the optional connection controls. Then comes either an
 * empty-list placeholder or a header followed by the active section, each other subscription's
 * section and the manual servers section. A footer and an end spacer always close the list. Each
 * section's key goes into a set, so no section is added twice, and the Compose states are read
 * during the call.
 */
package app.ui.connection

import actions.ScreenAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import callbacks.DefaultAction
import commands.ViewModelCommand
import common.StateToggleAction
import configactions.ConfigListAction
import app.vpn2.ConnectionState
import controls.ControlsItem
import home.ControllerAction
import home.ControllerCallback
import home.EmptyListItem
import home.SubscriptionCallbackAction
import home.SubscriptionStateAction
import home.ViewModelAction
import layout.ListDimensions
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionMatcher
import llc.itdev.incy.domain.model.VLESSConfig
import sorting.ServerFilter
import sorting.SortSettings
import state.StateSetter
import viewmodel.ServerListController
import app.subscription.VpnViewModel as ServerListViewModel

/**
 * Fills the home server list: connection controls, the active subscription section,
 * the other subscriptions, the manual servers and the footer.
 */
class ServerListBuilder(
    val showConnectionControls: Boolean,
    val configs: List<VLESSConfig>,
    val activeSubscription: Subscription?,
    val matchValue: String,
    val activeSectionKey: String,
    val activeConfigs: List<VLESSConfig>,
    val selectedConfig: VLESSConfig?,
    val markedConfigIds: Set<String>,
    val onConfigClick: (VLESSConfig) -> Unit,
    val compact: Boolean,
    val collapsedSectionIds: Set<String>,
    val activeSectionOffset: Int,
    val manualConfigs: List<VLESSConfig>,
    val subscriptions: List<Subscription>,
    val connectionControls: w2.d_2,
    val primaryAction: ScreenAction,
    val secondaryAction: ScreenAction,
    val itemSpacing: Float,
    val headerEnabled: Boolean,
    val dimensions: ListDimensions,
    val connectionState: MutableState<ConnectionState>,
    val selectedIds: State<Set<String>>,
    val activeSubscriptionKey: State<String?>,
    val manualActive: MutableState<Boolean>,
    val viewModel: ServerListViewModel,
    val subscriptionDialog: MutableState<Subscription?>,
    val subscriptionSheet: MutableState<Subscription?>,
    val onSubscriptionAction: (Subscription) -> Unit,
    val controller: ServerListController,
    val sortSettings: MutableState<SortSettings>,
    val subscriptionInfoState: MutableState<Subscription?>,
    val pingDialogState: MutableState<Boolean>,
    val sortDialogState: MutableState<Boolean>,
    val showManualServers: State<Boolean>,
    val sortOrder: MutableState<String>,
    val manualMenuState: MutableState<Boolean>,
    val manualEditMode: State<Boolean>,
    val manualCheckedIds: State<Set<String>>,
    val manualDialogState: MutableState<Boolean>,
    val manualSheetState: MutableState<Boolean>,
    val footerAction: ScreenAction,
    val footerState: MutableState<Boolean>,
) : (n1.g_2) -> Unit {

    // Rows are passed in the order they should appear: controls, then the placeholder or the
    // sections, then the footer and the end spacer. Reordering these calls reorders the list.
    override fun invoke(scope: n1.g_2) {
        if (showConnectionControls) {
            // This is the only row given an explicit key. The other calls pass null in that
            // position.
            n1.g_2.m(scope, "home_connection_controls", w2.d_2(ControlsItem(connectionControls, 12), true, -590386957), 2)
        }
        val configs = this.configs
        val secondaryAction = this.secondaryAction
        val itemSpacing = this.itemSpacing
        // An empty `configs` skips every section and the subscriptions header, but the footer and
        // end spacer below are still added.
        if (configs.isEmpty()) {
            n1.g_2.m(scope, null, w2.d_2(EmptyListItem(22, primaryAction, secondaryAction), true, -1288646934), 3)
        } else {
            n1.g_2.m(
                scope,
                null,
                w2.d_2(ServersHeaderItem(compact, itemSpacing, headerEnabled, dimensions), true, -891458445),
                3,
            )
            // Holds the keys of the sections already added. The active key goes in first, so the
            // loop and the manual branch cannot add a second section with the same key.
            val sectionKeys = HashSet<String>()
            val subscription = activeSubscription
            // When there is no active subscription, `matchesActive` defaults to true. It is passed
            // twice to the section, in the same two slots where the other sections pass `matches`.
            val matchesActive = if (subscription != null) SubscriptionMatcher.matches(subscription, matchValue) else true
            sectionKeys.add(activeSectionKey)
            // State read kept for snapshot tracking.
            connectionState.value
            val selected = selectedIds.value
            val activeKey = activeSubscriptionKey.value
            // A non-null active key marks the active section as selected only when it equals the
            // active subscription's id. For example, key "a" with subscription "a" gives true,
            // while key "a" with no subscription gives false. Only a null key falls back to
            // `manualActive`.
            val isActiveSelected = if (activeKey != null) activeKey == subscription?.id else manualActive.value
            // This checks `selectedIds.value` afresh for each config, so it reads the same state
            // as `selected` above.
            val hasSelectedInActive = activeConfigs.any { selectedIds.value.contains(it.id) }
            // In the expanded flag, a null subscription is looked up under "__manual_servers__".
            // So with no active subscription, collapsing the manual servers id also collapses this
            // section. Only this call passes `activeSectionOffset`; the other sections pass 0.
            SubscriptionSections.section(
                scope,
                subscription,
                activeConfigs,
                selectedConfig,
                selected,
                isActiveSelected,
                hasSelectedInActive,
                markedConfigIds,
                ViewModelAction(viewModel, 12),
                ViewModelAction(viewModel, 13),
                SubscriptionViewModelAction(subscription, viewModel, 4),
                SubscriptionViewModelAction(subscription, viewModel, 5),
                SubscriptionStateAction(subscription, subscriptionDialog, 10),
                SubscriptionStateAction(subscription, subscriptionSheet, 11),
                SubscriptionCallbackAction(subscription, onSubscriptionAction),
                onConfigClick,
                ControllerCallback(controller, 5),
                ViewModelAction(viewModel, 5),
                compact,
                subscription?.alwaysExpanded() == true ||
                    (subscription?.id ?: "__manual_servers__") !in collapsedSectionIds,
                SubscriptionViewModelAction(viewModel, subscription, 0),
                activeSectionOffset,
                sortSettings.value,
                activeSectionKey,
                matchesActive,
                SubscriptionStateAction(subscription, subscriptionInfoState, 6),
                StateToggleAction(pingDialogState, 8),
                matchesActive,
                StateToggleAction(sortDialogState, 9),
            )
            // The manual servers get their own section only when the flag is set, a subscription
            // is active and `manualConfigs` is not empty. With no active subscription, this branch
            // never runs.
            val showManual = showManualServers.value && subscription != null && manualConfigs.isNotEmpty()
            val subscriptions = this.subscriptions
            // The subscriptions header appears whenever at least one further section may follow.
            // The duplicate checks below can still leave it with no section under it.
            if (subscriptions.isNotEmpty() || showManual) {
                n1.g_2.m(
                    scope,
                    null,
                    w2.d_2(SubscriptionsHeaderItem(itemSpacing, dimensions), true, 337697678),
                    3,
                )
                for (item in subscriptions) {
                    val id = item.id
                    val sectionKey = ServerListItems.sectionKey(id, false)
                    // Because `&&` short-circuits, the active subscription's key is never tested
                    // here. A repeated id fails `add` and is skipped. For example, subscriptions
                    // [a, b, b] with "a" active produce one section, for "b".
                    if (id != subscription?.id && sectionKeys.add(sectionKey)) {
                        // Each section takes its configs from the full `configs` list by
                        // `subscriptionId`. It then sorts them by the order that
                        // `effectiveSortOrder` derives from the shared `sortOrder`.
                        val subscriptionConfigs = configs.filter { it.subscriptionId == id }
                        val sectionConfigs = ServerFilter.apply(item.effectiveSortOrder(sortOrder.value), subscriptionConfigs)
                        val matches = SubscriptionMatcher.matches(item, matchValue)
                        connectionState.value
                        val selectedInSection = selectedIds.value
                        // Here the section counts as active only on an exact key match, with no
                        // `manualActive` fallback as in the active section.
                        val isActive = activeSubscriptionKey.value == id
                        val hasSelected = sectionConfigs.any { selectedIds.value.contains(it.id) }
                        // These arguments fill the same slots as in the active section call, but
                        // with this item's actions, key and match result, and with an offset of 0.
                        SubscriptionSections.section(
                            scope,
                            item,
                            sectionConfigs,
                            selectedConfig,
                            selectedInSection,
                            isActive,
                            hasSelected,
                            markedConfigIds,
                            ViewModelAction(viewModel, 6),
                            ViewModelAction(viewModel, 7),
                            SubscriptionViewModelAction(viewModel, item, 1),
                            SubscriptionViewModelAction(viewModel, item, 2),
                            SubscriptionStateAction(item, subscriptionDialog, 7),
                            SubscriptionStateAction(item, subscriptionSheet, 8),
                            SubscriptionCallbackAction(onSubscriptionAction, item, 1),
                            onConfigClick,
                            ControllerCallback(controller, 6),
                            ViewModelAction(viewModel, 8),
                            compact,
                            item.alwaysExpanded() || id !in collapsedSectionIds,
                            SubscriptionViewModelAction(viewModel, item, 3),
                            0,
                            sortSettings.value,
                            sectionKey,
                            matches,
                            SubscriptionStateAction(item, subscriptionInfoState, 9),
                            StateToggleAction(pingDialogState, 10),
                            matches,
                            StateToggleAction(sortDialogState, 11),
                        )
                    }
                }
                // The manual key is built with a null id. Adding it to the same set keeps this
                // section from being added more than once.
                if (showManual && sectionKeys.add(ServerListItems.sectionKey(null, false))) {
                    // Manual servers are sorted by the shared `sortOrder` directly, with no
                    // per-subscription override.
                    val manualSorted = ServerFilter.apply(sortOrder.value, manualConfigs)
                    connectionState.value
                    val selectedInManual = selectedIds.value
                    val hasSelected = manualSorted.any { selectedIds.value.contains(it.id) }
                    // The extended section passes null as the subscription, false as its active
                    // flag and true in both match slots. After the arguments that `section` also
                    // takes, it adds the manual edit mode, the checked ids and the edit, dialog
                    // and sheet actions.
                    SubscriptionSections.extendedSection(
                        scope,
                        null,
                        manualSorted,
                        selectedConfig,
                        selectedInManual,
                        false,
                        hasSelected,
                        markedConfigIds,
                        ViewModelAction(viewModel, 9),
                        ViewModelAction(viewModel, 10),
                        DefaultAction(7),
                        ViewModelCommand(viewModel, 6),
                        StateSetter(manualMenuState, 17),
                        DefaultAction(7),
                        DefaultAction(7),
                        onConfigClick,
                        ControllerCallback(controller, 7),
                        ViewModelAction(viewModel, 11),
                        compact,
                        "__manual_servers__" !in collapsedSectionIds,
                        ViewModelCommand(viewModel, 7),
                        0,
                        sortSettings.value,
                        ServerListItems.sectionKey(null, false),
                        true,
                        DefaultAction(7),
                        StateToggleAction(pingDialogState, 12),
                        true,
                        StateToggleAction(sortDialogState, 13),
                        manualEditMode.value,
                        manualCheckedIds.value,
                        ControllerAction(controller, 7),
                        ConfigListAction(21, controller, manualSorted),
                        StateSetter(manualDialogState, 18),
                        ControllerAction(controller, 8),
                        StateSetter(manualSheetState, 19),
                        ControllerCallback(controller, 8),
                    )
                }
            }
        }
        // The footer is added in both the empty and the non-empty case, after every section.
        n1.g_2.m(
            scope,
            null,
            w2.d_2(FooterItem(itemSpacing, secondaryAction, footerAction, footerState), true, 1000072216),
            3,
        )
        // The end spacer is always the last row added.
        n1.g_2.m(scope, null, ServerListItems.endSpacer, 3)
    }
}
