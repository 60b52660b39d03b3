/*
 * Builds the VPN screen and its parts: an animated connection button, a status panel beside a
 * server list, a subscription promo or notice card, a scrollable coloured label, stat tiles, and a
 * helper that turns colour strings into colours. VpnScreen reads many flows from the VPN,
 * server-list and settings view models and derives a status colour, a status string and a filtered
 * list of servers and subscriptions. It passes these into lambdas for the two columns, and it
 * shows a details dialog, a prompt or a server picker when the matching holder has a value.
 * SubscriptionCard picks a retention, promo or notice variant from the subscription and its
 * premium settings, and it styles the card through parseColorOrNull. Every composable ends by
 * giving scope.d an object that holds its own arguments and the caller's changed flags.
 */
@file:JvmName("VpnScreensKt")

package app.ui.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.misc.decodeImage
import app.misc.groupedStringResource
import app.vpn2.ConnectionState
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.ui.cards.SubscriptionPromptContent
import app.ui.common.StatRowRecompose
import app.ui.components.ConnectionIndicatorContent
import app.ui.components.FocusStateUpdater
import app.ui.components.StateUpdater
import app.ui.dialogs.ComposableRestart
import app.ui.dialogs.ConfigSelectHandler
import app.ui.dialogs.SubscriptionActionHandler
import app.ui.dialogs.SubscriptionDetailsDialog
import app.ui.dialogs.SubscriptionSelectHandler
import app.ui.theme.LocalThemeColors
import app.ui.theme.ThemeColors
import app.layout2.b7_2
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import na.ma_2
import na.oa_2
import na.oe_2
import app.misc.pe_2
import app.coroutines.d6_2
import app.coroutines.e6_2
import app.coroutines.u6_2

/**
 * Draws the connection button with three animated values taken from one transition labelled tvConn
 * and passes them, with the state and colour, to ConnectionIndicatorContent.
 */
public fun ConnectionIndicator(state: ConnectionState, color: Long, onClick: df.a_2, composer: o2.p_2, changed: Int) {
    val composer2 = composer as o2.t_2
    composer2.e0(-415945184)
    // Each argument adds one of two bits: state gives 4 or 2, color gives 32 or 16 and onClick
    // gives 256 or 128, the higher bit when the argument differs.
    val dirty = changed or (if (composer2.d(state.ordinal)) 4 else 2) or (if (composer2.e(color)) 32 else 16) or
        (if (composer2.h(onClick)) 256 else 128)
    // The mask 0x93 is 147 and 146 is 2+16+128, so the second argument is false only when all
    // three inputs report the unchanged bit and the lowest bit of changed is clear.
    if (composer2.S(dirty and 1, (dirty and 0x93) != 146)) {
        val transition = d1.e_2.g("tvConn", composer2, 0)
        val easing = d1.x_2.c
        val pulseTween = d1.e_2.j(2000, 2, easing)
        val reverse = d1.q0_2.Reverse
        // The inner pulse scales between 1.0 and 1.06, and the outer pulse scales between 1.05 and
        // 1.18. Both use a 2000 tween with Reverse, so each one swings back and forth rather than
        // jumping back to its start.
        val pulse = d1.e_2.c(transition, 1.0f, 1.06f, d1.e_2.f(pulseTween, reverse, 4), "tvPulse", composer2, 29112, 0)
        val outerPulse = d1.e_2.c(transition, 1.05f, 1.18f, d1.e_2.f(d1.e_2.j(2000, 2, easing), reverse, 4), "tvPulse2",
            composer2, 29112, 0)
        // The rotation goes from 0 to 360 over 900 with Restart, so it starts again from 0 after
        // each turn and spins without reversing.
        val rotation = d1.e_2.c(transition, 0.0f, 360.0f, d1.e_2.f(d1.e_2.j(900, 2, easing), d1.q0_2.Restart, 4),
            "tvRotation", composer2, 29112, 0)
        // The button is 136 square. Shifting dirty right by 6 moves onClick's 256/128 bits down to
        // 4/2 (256 shr 6 = 4), which is the first parameter slot of IndicatorButton.
        IndicatorButton(onClick, l1.a2_2.n(c3.o_2.b, 136f),
            w2.e_2.d(1717756959, ConnectionIndicatorContent(state, color, outerPulse, pulse, rotation), composer2),
            composer2, ((dirty shr 6) and 0xe) or 0x1b0, 0)
    } else {
        composer2.V()
    }
    // The recompose object stores the original changed value, not dirty, so a later pass
    // recomputes the bits from scratch.
    val scope = composer2.t()
    if (scope != null) {
        scope.d = ConnectionIndicatorRecompose(state, color, onClick, changed)
    }
}

/**
 * Assembles the main screen. Its view model arguments may be null, and it looks each one up when
 * the caller has not supplied it.
 */
public fun VpnScreen(
    viewModel: VpnViewModel?,
    serverViewModel: ServerListViewModel?,
    settingsViewModel: SettingsViewModel?,
    composer: o2.p_2,
    changed: Int
) {
    val composer2 = composer as o2.t_2
    composer2.e0(870585655)
    // Because 0x92 is always ORed in, dirty and 0x93 equals 146 plus the lowest bit of changed.
    // The second argument to S is therefore true exactly when that bit is set.
    val dirty = changed or 0x92
    val restartVpn: VpnViewModel?
    val restartServers: ServerListViewModel?
    val restartSettings: SettingsViewModel?
    if (composer2.S(dirty and 1, (dirty and 0x93) != 146)) {
        composer2.X()
        val vpn: VpnViewModel
        val servers: ServerListViewModel
        val settings: SettingsViewModel
        // When the lowest bit of changed is set and B reports false, the passed view models are
        // cast and used as they are. Otherwise each view model is built from the owner that
        // t6.a_2.a returns.
        if ((changed and 1) != 0 && !composer2.B()) {
            composer2.V()
            vpn = viewModel as VpnViewModel
            servers = serverViewModel as ServerListViewModel
            settings = settingsViewModel as SettingsViewModel
        } else {
            // The lookup repeats in the same order for VpnViewModel, ServerListViewModel and
            // SettingsViewModel. A null owner at any step passes the message to v.j_2.l and leaves
            // the function at once.
            val vpnOwner = t6.a_2.a(composer2)
            if (vpnOwner == null) {
                v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val vpnExtras = d6_2.a(vpnOwner)
            val vpnScope = ei.b_2.a(composer2)
            vpn = e6_2.a(VpnViewModel::class, vpnOwner.e(), vpnExtras, vpnScope) as VpnViewModel
            val serversOwner = t6.a_2.a(composer2)
            if (serversOwner == null) {
                v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val serversExtras = d6_2.a(serversOwner)
            val serversScope = ei.b_2.a(composer2)
            servers = e6_2.a(ServerListViewModel::class, serversOwner.e(), serversExtras, serversScope) as ServerListViewModel
            val settingsOwner = t6.a_2.a(composer2)
            if (settingsOwner == null) {
                v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val settingsExtras = d6_2.a(settingsOwner)
            val settingsScope = ei.b_2.a(composer2)
            settings = e6_2.a(SettingsViewModel::class, settingsOwner.e(), settingsExtras, settingsScope) as SettingsViewModel
        }
        composer2.q()
        val colors = composer2.j(LocalThemeColors) as ThemeColors
        val context = composer2.j(AndroidCompositionLocals_androidKt.b)
        // Any context that is not an Activity gives null here. The binding below then receives a
        // null activity rather than throwing.
        val activity: Activity? = if (context is Activity) context else null
        val bindingChanged = composer2.h(vpn) or composer2.h(activity)
        var activityBinding = composer2.P()
        val empty = o2.o_2.a
        // This shows the pattern used throughout. The value from P is compared with the empty
        // marker, and a new object is built and handed to m0 only when it matches or one of the
        // checked inputs (here vpn and activity) differs.
        if (bindingChanged || activityBinding === empty) {
            activityBinding = ActivityBinding(vpn, activity, 0)
            composer2.m0(activityBinding)
        }
        o2.j_2.d(activity, activityBinding as Function1<Any?, Any?>, composer2)
        val connectionState = o2.j_2.l(vpn.vpnStatus, composer2)
        val errorState = o2.j_2.l(vpn.errorMutable, composer2)
        val authStepState = o2.j_2.l(vpn.authStep, composer2)
        val currentConfigState = o2.j_2.l(vpn.selectedConfig, composer2)
        var pickerHolder = composer2.P()
        if (pickerHolder === empty) {
            // The picker flag starts as false and is only created when the holder is empty.
            // Toggling it later does not rebuild the holder.
            pickerHolder = o2.j_2.u(false)
            composer2.m0(pickerHolder)
        }
        val showServerPicker = pickerHolder as o2.z0_2
        val configsState = o2.j_2.l(servers.configs, composer2)
        val activeServerState = o2.j_2.l(vpn.activeServer, composer2)
        val visibleConfigsState = o2.j_2.l(servers.visibleConfigsFlow, composer2)
        val pingResultsState = o2.j_2.l(servers.pingResults, composer2)
        val displayMode = servers.displayMode(null)
        val configStatusState = o2.j_2.l(servers.configStatus, composer2)
        val modeState = o2.j_2.l(settings.modeFlow, composer2)
        val autoConnectState = o2.j_2.l(settings.autoConnect, composer2)
        val activeSubscriptionState = o2.j_2.l(vpn.activeSubscription, composer2)
        val subscriptionsState = o2.j_2.l(servers.subscriptions, composer2)
        val subscriptionsKey = subscriptionsState.value as List<Subscription>
        val configsKey = configsState.value as List<VLESSConfig>
        val activeSubscriptionKey = (activeSubscriptionState.value as Subscription?)?.id
        val autoConnectKey = autoConnectState.value as Boolean
        // The four values that drive the visible list are compared one by one: the subscription
        // list, the config list, the active subscription's id and the autoConnect flag. A change
        // in any of them triggers the rebuild below.
        val listKeysChanged = composer2.f(subscriptionsKey) or composer2.f(configsKey) or composer2.f(activeSubscriptionKey)
        val visibleChanged = composer2.g(autoConnectKey) or listKeysChanged
        var visibleHolder = composer2.P()
        if (visibleChanged || visibleHolder === empty) {
            val allSubscriptions = subscriptionsState.value as List<Subscription>
            val allConfigs = configsState.value as List<VLESSConfig>
            var activeId = (activeSubscriptionState.value as Subscription?)?.id
            val showAllConfigs = autoConnectState.value as Boolean
            val subscriptionIds = allSubscriptions.map { it.id }.toSet()
            // An active id that no longer matches any listed subscription is treated as no active
            // subscription. For example, active C with subscriptions A and B gives null.
            if (activeId == null || !subscriptionIds.contains(activeId)) {
                activeId = null
            }
            // Hidden subscriptions stay listed while they are the active one
            val shownSubscriptions = allSubscriptions.filter { (it.visible ?: true) || it.id == activeId }
            // When autoConnect is false and a listed subscription is active, no loose configs are
            // shown at all.
            val shownConfigs: List<VLESSConfig> = if (!showAllConfigs && activeId != null) {
                emptyList()
            } else {
                // In the other case only configs whose subscriptionId matches none of the listed
                // subscriptions are kept. With subscriptions A and B, a config under A is dropped
                // and a config under an unknown id stays.
                allConfigs.filter { !subscriptionIds.contains(it.subscriptionId) }
            }
            val items = VisibleServers(shownSubscriptions, shownConfigs)
            composer2.m0(items)
            visibleHolder = items
        }
        val visibleServers = visibleHolder as VisibleServers
        val selectedState = o2.j_2.l(servers.selectedConfigState, composer2)
        val pingModeState = o2.j_2.l(servers.pingModeFlow, composer2)
        var detailsHolder = composer2.P()
        if (detailsHolder === empty) {
            detailsHolder = o2.j_2.u(null)
            composer2.m0(detailsHolder)
        }
        val detailsSubscription = detailsHolder as o2.z0_2
        var promptHolder = composer2.P()
        if (promptHolder === empty) {
            promptHolder = o2.j_2.u(null)
            composer2.m0(promptHolder)
        }
        val promptSubscription = promptHolder as o2.z0_2
        val pendingIntentState = o2.j_2.l(vpn.pendingIntent, composer2)
        var requestTimeHolder = composer2.P()
        if (requestTimeHolder === empty) {
            requestTimeHolder = o2.j_2.u(0L)
            composer2.m0(requestTimeHolder)
        }
        val permissionRequestTime = requestTimeHolder as o2.z0_2
        // The permission launcher is built from contract and resultCallback. The callback receives
        // the request-time holder and vpn, and it is rebuilt only when vpn changes.
        val contract = h.a_2(false)
        val callbackChanged = composer2.h(vpn)
        var resultCallback = composer2.P()
        if (callbackChanged || resultCallback === empty) {
            resultCallback = PermissionResultCallback(permissionRequestTime, vpn, 0)
            composer2.m0(resultCallback)
        }
        val launcher = na.v0_2.a(contract, resultCallback as Function1<Any?, Any?>, composer2, 0)
        val pendingIntent = pendingIntentState.value as Intent?
        val requestChanged = composer2.f(pendingIntentState) or composer2.h(launcher)
        var requestEffect = composer2.P()
        if (requestChanged || requestEffect === empty) {
            // The request effect holds the pending-intent state, the request-time holder and the
            // launcher, so it can launch the intent that vpn.pendingIntent emits.
            requestEffect = PermissionRequestEffect(pendingIntentState, permissionRequestTime, launcher, null, 0)
            composer2.m0(requestEffect)
        }
        // The current pending Intent, which may be null, is handed over together with the effect.
        // The effect object is rebuilt when the pending-intent state or the launcher changes.
        o2.j_2.f(requestEffect as df.o_2, pendingIntent, composer2)
        var startupHolder = composer2.P()
        if (startupHolder === empty) {
            startupHolder = o2.j_2.u(false)
            composer2.m0(startupHolder)
        }
        val startupHandled = startupHolder as o2.z0_2
        val autoStartEnabledState = o2.j_2.l(settings.autoStartEnabled, composer2)
        val autoStartConfigState = o2.j_2.l(settings.autoStartConfig, composer2)
        val autoStartSubscriptionState = o2.j_2.l(settings.autoStartSubscription, composer2)
        // The startup flag's current value accompanies the auto-connect effect below. A change to
        // startupHandled therefore also reaches o2.j_2.f.
        val startupKey = startupHandled.value as Boolean
        val autoConnectChanged = composer2.f(autoStartEnabledState) or composer2.h(vpn) or composer2.h(settings) or
            composer2.f(autoStartConfigState) or composer2.h(servers) or composer2.f(autoStartSubscriptionState) or
            composer2.f(connectionState)
        var autoConnectEffect = composer2.P()
        if (autoConnectChanged || autoConnectEffect === empty) {
            // The effect holds both view models, the startup flag and the three auto-start
            // settings along with the connection state. It is rebuilt whenever any of these
            // differs.
            autoConnectEffect = AutoConnectEffect(vpn, settings, servers, startupHandled, autoStartEnabledState,
                autoStartConfigState, autoStartSubscriptionState, connectionState, null)
            composer2.m0(autoConnectEffect)
        }
        o2.j_2.f(autoConnectEffect as df.o_2, startupKey, composer2)
        var timeHolder = composer2.P()
        if (timeHolder === empty) {
            // The clock holder is seeded with the wall-clock time in milliseconds when it is first
            // created. ClockEffect is the only code here that writes it, and the panel content
            // reads it.
            timeHolder = o2.j_2.u(System.currentTimeMillis())
            composer2.m0(timeHolder)
        }
        val currentTime = timeHolder as o2.z0_2
        var clockEffect = composer2.P()
        if (clockEffect === empty) {
            clockEffect = ClockEffect(currentTime, null, 0)
            composer2.m0(clockEffect)
        }
        // Unit is a constant, so the clock effect object is built only once. After that it is
        // never replaced because of an input change.
        o2.j_2.f(clockEffect as df.o_2, Unit, composer2)
        // The connection-state ordinals map to colours: 0 uses textSecondary, 1, 3 and 4 use
        // primary, 2 uses success and 5 uses error. Any other ordinal throws.
        val statusColor = when ((connectionState.value as ConnectionState).ordinal) {
            0 -> colors.textSecondary
            1 -> colors.primary
            2 -> colors.success
            3, 4 -> colors.primary
            5 -> colors.error
            else -> throw NoWhenBranchMatchedException()
        }
        val statusGroupKey: Int
        val statusRes: Int
        // Each ordinal pairs a status string with its own group number for groupedStringResource.
        // For example, ordinal 2 yields status_connected under -885625056.
        when ((connectionState.value as ConnectionState).ordinal) {
            0 -> {
                statusGroupKey = -885620221
                statusRes = R.string.status_disconnected
            }
            1 -> {
                statusGroupKey = -885622687
                statusRes = R.string.status_connecting
            }
            2 -> {
                statusGroupKey = -885625056
                statusRes = R.string.status_connected
            }
            3 -> {
                statusGroupKey = -885617660
                statusRes = R.string.status_disconnecting
            }
            4 -> {
                statusGroupKey = -885615101
                statusRes = R.string.status_reconnecting
            }
            5 -> {
                statusGroupKey = -885612804
                statusRes = R.string.status_error
            }
            else -> {
                // The fallback branch calls c0 and p(false) before it throws, so it makes the same
                // pair of calls as the other branches.
                composer2.c0(-885626128)
                composer2.p(false)
                throw NoWhenBranchMatchedException()
            }
        }
        val statusText = groupedStringResource(composer2, statusGroupKey, statusRes, composer2, false)
        val rowModifier = l1.b_2.w(l1.a2_2.c, 0.0f, screenPadding, 1)
        val rowPolicy = l1.v1_2.a(l1.h_2.g(24f), c3.c_2.Z, composer2, 6)
        val keyHash = composer2.T.hashCode()
        val localMap = composer2.l()
        val rowMaterialized = c3.a_2.c(rowModifier, composer2)
        val nodeFactory = b4.j_2.b
        composer2.g0()
        if (composer2.S) {
            composer2.k(nodeFactory)
        } else {
            composer2.p0()
        }
        o2.y2_2.c(b4.j_2.f, rowPolicy, composer2)
        o2.y2_2.c(b4.j_2.e, localMap, composer2)
        o2.y2_2.a(composer2, keyHash, b4.j_2.g)
        o2.y2_2.b(composer2, b4.j_2.h)
        o2.y2_2.c(b4.j_2.d, rowMaterialized, composer2)
        // The status panel takes a 0.36 weight and the server list a 0.64 weight, so together they
        // share the row's width in full. Both columns use padding 6 on all four sides.
        val panelModifier = l1.a2_2.b(l1.x1_2.a(0.36f), 1.0f)
        val centerAlignment = c3.c_2.d0
        val padding = 6f
        val panelPadding = l1.p1_2(padding, padding, padding, padding)
        val panelArrangement = l1.h_2.g(12f)
        val panelChanged = composer2.f(connectionState) or composer2.e(statusColor) or composer2.h(vpn) or
            composer2.f(statusText) or composer2.f(activeServerState) or composer2.h(servers) or composer2.h(colors) or
            composer2.f(visibleConfigsState) or composer2.f(errorState) or composer2.f(authStepState) or
            composer2.f(modeState)
        var panelContent = composer2.P()
        // The panel lambda captures twelve values, and eleven of them are checked above.
        // currentTime is the only captured value that is not compared, so a clock tick alone does
        // not rebuild this object.
        if (panelChanged || panelContent === empty) {
            panelContent = ConnectionPanelContent(statusColor, vpn, connectionState, statusText, servers, colors,
                activeServerState, visibleConfigsState, errorState, authStepState, currentTime, modeState)
            composer2.m0(panelContent)
        }
        pe_2.a(panelModifier, null, panelPadding, panelArrangement, centerAlignment, null, false, null,
            panelContent as Function1<Any?, Any?>, composer2, 221568, 458)
        val listModifier = l1.a2_2.b(l1.x1_2.a(0.64f), 1.0f)
        val listPadding = l1.p1_2(padding, padding, padding, padding)
        val listArrangement = l1.h_2.g(0f)
        // The list lambda is rebuilt when any of its fourteen checked inputs changes, which
        // includes the displayMode ordinal. A list arrangement of 0 adds no extra gap between
        // items.
        val listChanged = composer2.h(colors) or composer2.f(configsState) or composer2.h(visibleServers) or
            composer2.f(configStatusState) or composer2.f(pingModeState) or composer2.f(selectedState) or
            composer2.f(visibleConfigsState) or composer2.h(servers) or composer2.f(activeSubscriptionState) or
            composer2.f(currentConfigState) or composer2.f(pingResultsState) or composer2.h(vpn) or
            composer2.d(displayMode.ordinal) or composer2.f(subscriptionsState)
        var listContent = composer2.P()
        if (listChanged || listContent === empty) {
            listContent = ServerListContent(visibleServers, colors, configsState, showServerPicker, configStatusState,
                pingModeState, servers, selectedState, visibleConfigsState, promptSubscription, detailsSubscription,
                activeSubscriptionState, vpn, currentConfigState, pingResultsState, displayMode, subscriptionsState)
            composer2.m0(listContent)
        }
        pe_2.a(listModifier, null, listPadding, listArrangement, null, null, false, null,
            listContent as Function1<Any?, Any?>, composer2, 24960, 490)
        composer2.p(true)
        // The details dialog appears only while detailsSubscription holds a subscription.
        // StateUpdater with 21 is its dismiss action, and the action handler is tied to servers
        // and the same holder.
        val details = detailsSubscription.value as Subscription?
        if (details == null) {
            composer2.c0(-1675376437)
            composer2.p(false)
        } else {
            composer2.c0(-1675376436)
            var dismissDetails = composer2.P()
            if (dismissDetails === empty) {
                dismissDetails = StateUpdater(detailsSubscription, 21)
                composer2.m0(dismissDetails)
            }
            val onDismiss = dismissDetails as df.a_2
            val actionChanged = composer2.h(servers)
            var detailsAction = composer2.P()
            if (actionChanged || detailsAction === empty) {
                detailsAction = SubscriptionActionHandler(servers, detailsSubscription, 3)
                composer2.m0(detailsAction)
            }
            SubscriptionDetailsDialog(details, onDismiss, detailsAction as Function1<Any?, Any?>, composer2, 48)
            composer2.p(false)
        }
        // The prompt works the same way, keyed on promptSubscription. It shows
        // SubscriptionPromptContent inside na.k0_2.a, and StateUpdater with 22 dismisses it.
        val prompt = promptSubscription.value as Subscription?
        if (prompt == null) {
            composer2.c0(-1675021704)
            composer2.p(false)
        } else {
            composer2.c0(-1675021703)
            var dismissPrompt = composer2.P()
            if (dismissPrompt === empty) {
                dismissPrompt = StateUpdater(promptSubscription, 22)
                composer2.m0(dismissPrompt)
            }
            na.k0_2.a(dismissPrompt as df.a_2, c5.x_2(3),
                w2.e_2.d(1981437737, SubscriptionPromptContent(colors, prompt, servers, promptSubscription, 8), composer2),
                composer2, 438)
            composer2.p(false)
        }
        // The picker receives the full config and subscription lists, not the filtered
        // visibleServers, together with the current config's id. Selecting a config goes to
        // servers, selecting a subscription goes to vpn, and StateUpdater with 20 closes the
        // picker.
        if (showServerPicker.value as Boolean) {
            composer2.c0(-1674319212)
            val pickerConfigs = configsState.value as List<VLESSConfig>
            val pickerSubscriptions = subscriptionsState.value as List<Subscription>
            val selectedConfigId = (currentConfigState.value as VLESSConfig?)?.id
            val selectChanged = composer2.h(servers)
            var configSelect = composer2.P()
            if (selectChanged || configSelect === empty) {
                configSelect = ConfigSelectHandler(servers, 4)
                composer2.m0(configSelect)
            }
            val onSelectConfig = configSelect as Function1<Any?, Any?>
            val subscriptionChanged = composer2.h(vpn)
            var subscriptionSelect = composer2.P()
            if (subscriptionChanged || subscriptionSelect === empty) {
                subscriptionSelect = SubscriptionSelectHandler(vpn, 4)
                composer2.m0(subscriptionSelect)
            }
            val onSelectSubscription = subscriptionSelect as Function1<Any?, Any?>
            var closePicker = composer2.P()
            if (closePicker === empty) {
                closePicker = StateUpdater(showServerPicker, 20)
                composer2.m0(closePicker)
            }
            ServerPickerDialog(pickerConfigs, pickerSubscriptions, selectedConfigId, onSelectConfig, onSelectSubscription,
                closePicker as df.a_2, composer2, 196608)
            composer2.p(false)
        } else {
            composer2.c0(-1673958837)
            composer2.p(false)
        }
        // The resolved view models are stored for the restart object, so a later pass can receive
        // them in place of the null arguments.
        restartVpn = vpn
        restartServers = servers
        restartSettings = settings
    } else {
        composer2.V()
        // On the skipped path the original arguments are passed on unchanged, which can include
        // nulls.
        restartVpn = viewModel
        restartServers = serverViewModel
        restartSettings = settingsViewModel
    }
    val scope = composer2.t()
    if (scope != null) {
        scope.d = ComposableRestart(restartVpn, restartServers, restartSettings, changed, 17)
    }
}

/**
 * Renders one card for a subscription in one of three variants, retention, promo or notice, or
 * renders nothing.
 */
public fun SubscriptionCard(subscription: Subscription?, colors: ThemeColors, composer: o2.p_2, changed: Int) {
    val composer2 = composer as o2.t_2
    composer2.e0(1588636868)
    // Only the subscription is compared; colors is never compared. That is why the mask 3 checks
    // only the subscription's 4/2 pair and the lowest bit of changed.
    val dirty = (if (composer2.f(subscription)) 4 else 2) or changed
    if (composer2.S(dirty and 1, (dirty and 3) != 2)) {
        val config = subscription?.config
        // With no subscription or no config nothing is drawn. The restart object is tagged 1 and
        // the function returns at once.
        if (subscription == null || config == null) {
            val scope = composer2.t()
            if (scope != null) {
                scope.d = SubscriptionCardRecompose(subscription, colors, changed, 1)
            }
            return
        }
        var buttonTextColor = subscription.buttonTextColor
        var textColor = subscription.textColor
        val buttonColor = subscription.buttonColor
        var backgroundColor = subscription.backgroundColor
        var buttonText = subscription.buttonText
        var image = subscription.image
        var message = subscription.promoText
        val userInfo = subscription.userInfo
        val notice = subscription.noticeText
        val premium = config.premiumSettings
        // promoMissing is judged from the subscription's own promoText, before the premium
        // fallback is applied.
        val promoMissing = message == null || message.isBlank()
        val promoAlwaysShown = premium != null && premium.promoAlwaysShown
        var bitmap: Bitmap? = null
        if (message == null) {
            message = premium?.promoText
        }
        // A premium promo text survives only when promoAlwaysShown is true. For example, with a
        // null own promoText, premium text X and promoAlwaysShown false, message becomes null and
        // the promo branch is skipped.
        if (message == null || promoMissing && !promoAlwaysShown || message.isBlank()) {
            message = null
        }
        // The notice text falls back to the premium noticeText only when the subscription has
        // none.
        var noticeText = notice ?: premium?.noticeText
        val retention = premium?.retentionPolicy
        val buttonColorValue: String?
        if (retention != null && retention.remainingDays(userInfo?.expiresAt, System.currentTimeMillis()) == 0) {
            // Retention offer on the last day of the subscription
            composer2.c0(837252472)
            composer2.p(false)
            // On the retention day the subscription's own image, button text and background take
            // priority. The retention values only fill the gaps.
            if (image == null) {
                image = retention.image
            }
            // The message becomes the notice or the retention text, even when a promo text was
            // resolved above.
            message = notice ?: retention.text
            if (buttonText == null) {
                buttonText = retention.buttonText
            }
            if (backgroundColor == null) {
                // Fixed hex defaults apply when no colour is given, but text and button-text
                // colours keep the subscription's own values.
                backgroundColor = "#082C22"
            }
            buttonColorValue = buttonColor ?: "#29C896"
        } else if (message != null) {
            composer2.c0(837766948)
            composer2.p(false)
            // The promo variant replaces the image, button text and colours outright. It tries the
            // subscription's promo fields first, then the premium ones, and a null result is kept.
            image = subscription.promoImage ?: subscription.promoImageFallback ?: premium?.promoImage
            buttonText = subscription.promoButtonText ?: premium?.promoButtonText
            backgroundColor = subscription.promoBackgroundColor ?: premium?.promoBackgroundColor
            buttonColorValue = subscription.promoButtonColor ?: premium?.promoButtonColor
            // Text colours come only from premium settings here. The subscription's own textColor
            // and buttonTextColor are discarded.
            textColor = premium?.promoTextColor
            buttonTextColor = premium?.promoButtonTextColor
        } else {
            // A notice is drawn only if all three hold: a notice exists or the premium notice is
            // enabled, the user is expiring soon or already expired, and the resolved noticeText
            // is not blank. Otherwise the card is tagged 2 and the function returns.
            if ((notice == null || notice.isBlank()) && (premium == null || !premium.noticeEnabled)
                || (userInfo == null || !userInfo.isExpiringSoon()) && (userInfo == null || !userInfo.isExpired())
                || noticeText == null || noticeText.isBlank()
            ) {
                composer2.c0(839242920)
                composer2.p(false)
                val scope = composer2.t()
                if (scope != null) {
                    scope.d = SubscriptionCardRecompose(subscription, colors, changed, 2)
                }
                return
            }
            composer2.c0(838492472)
            if (image == null) {
                image = premium?.noticeImage
            }
            // Without a subscription notice, an expired user sees the expired-title string, which
            // replaces the premium notice text. A user who is expiring but not yet expired keeps
            // the premium text.
            if (notice == null) {
                if (userInfo != null && userInfo.isExpired()) {
                    noticeText = groupedStringResource(composer2, 1966716819,
                        R.string.notification_subscription_expired_title, composer2, false)
                } else {
                    composer2.c0(1966719470)
                    composer2.p(false)
                }
            } else {
                noticeText = notice
            }
            if (buttonText == null) {
                buttonText = premium?.noticeButtonText
            }
            if (backgroundColor == null) {
                backgroundColor = premium?.noticeBackgroundColor
            }
            buttonColorValue = buttonColor ?: premium?.noticeButtonColor
            textColor = textColor ?: premium?.noticeTextColor
            if (buttonTextColor == null) {
                buttonTextColor = premium?.noticeButtonTextColor
            }
            composer2.p(false)
            // The label text for this variant is the notice text, not the promo message.
            message = noticeText
        }
        // A blank image reference is treated as having no image.
        if (image == null || image.isBlank()) {
            image = null
        }
        if (image == null) {
            composer2.c0(839328076)
            composer2.p(false)
        } else {
            composer2.c0(839328077)
            val imageChanged = composer2.f(image)
            var decoded = composer2.P()
            // The image string is decoded with 256 as the first argument. It is decoded again only
            // when the string itself changes, so recompositions with the same image skip the
            // decoding.
            if (imageChanged || decoded === o2.o_2.a) {
                decoded = decodeImage(256, image)
                composer2.m0(decoded)
            }
            bitmap = decoded as Bitmap?
            composer2.p(false)
        }
        // Colours that are missing or fail to parse fall back to fixed packed values for the
        // background and the button.
        val background = parseColorOrNull(backgroundColor)
        val backgroundValue = background?.a ?: j3.b0_2.d(4293213758L)
        val buttonBackground = parseColorOrNull(buttonColorValue)
        val buttonBackgroundValue = buttonBackground?.a ?: j3.b0_2.d(4281901417L)
        val topSpacing = 12f
        val modifierCompanion = c3.o_2.b
        // A spacer of height 12 comes before the card. The card column centres its children with
        // 10 between them, is clipped to corner 14 and is padded with 20 and 16.
        l1.b_2.e(l1.a2_2.f(modifierCompanion, topSpacing), composer2)
        val centerAlignment = c3.c_2.d0
        val spacing = 10f
        val arrangement = l1.h_2.g(spacing)
        val clipped = g3.g_2.b(l1.a2_2.d(modifierCompanion, 1.0f), s1.f_2.b(14f))
        val rectangle = j3.b0_2.b
        val withBackground = f1.p_2.g(clipped, backgroundValue, rectangle)
        val cornerRadius = 20f
        val cardModifier = l1.b_2.v(withBackground, cornerRadius, 16f)
        val columnPolicy = l1.u_2.a(arrangement, centerAlignment, composer2, 54)
        val keyHash = composer2.T.hashCode()
        val localMap = composer2.l()
        val materialized = c3.a_2.c(cardModifier, composer2)
        val nodeFactory = b4.j_2.b
        composer2.g0()
        if (composer2.S) {
            composer2.k(nodeFactory)
        } else {
            composer2.p0()
        }
        o2.y2_2.c(b4.j_2.f, columnPolicy, composer2)
        o2.y2_2.c(b4.j_2.e, localMap, composer2)
        o2.y2_2.a(composer2, keyHash, b4.j_2.g)
        o2.y2_2.b(composer2, b4.j_2.h)
        o2.y2_2.c(b4.j_2.d, materialized, composer2)
        val labelColor = parseColorOrNull(textColor)
        // The label uses the parsed text colour or j3.u_2.d when the colour is absent or invalid.
        ColoredLabel(message, labelColor?.a ?: j3.u_2.d, null, composer2, 0, 4)
        // The image is drawn at 112 with padding 8, and buttonText serves as its second argument.
        if (bitmap != null) {
            composer2.c0(1853556052)
            f1.p_2.d(j3.g_2(bitmap), buttonText,
                l1.b_2.u(f1.p_2.g(l1.a2_2.n(modifierCompanion, 112f), j3.u_2.d, rectangle), 8f), composer2, 384, 248)
            composer2.p(false)
        } else {
            composer2.c0(1853790536)
            composer2.p(false)
        }
        // The button label is drawn only when its text is not blank. It uses font size 15 and a
        // rounded background of radius 20.
        if (buttonText != null && !buttonText.isBlank()) {
            composer2.c0(1853858612)
            val buttonTextColorValue = parseColorOrNull(buttonTextColor)
            val buttonTextColorLong = buttonTextColorValue?.a ?: j3.u_2.d
            val fontSize = u6_2.c(15)
            val fontWeight = q4.r_2.W
            b7_2.b(buttonText,
                l1.b_2.v(f1.p_2.g(g3.g_2.b(modifierCompanion, s1.f_2.b(cornerRadius)), buttonBackgroundValue, rectangle),
                    24f, spacing),
                buttonTextColorLong, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer2,
                1597440, 0, 262056)
            composer2.p(false)
        } else {
            composer2.c0(1854256776)
            composer2.p(false)
        }
        composer2.p(true)
    } else {
        composer2.V()
    }
    val scope = composer2.t() ?: return
    // All three restart tags, 1, 2 and 3, carry the same arguments. They differ only in the
    // trailing number.
    scope.d = SubscriptionCardRecompose(subscription, colors, changed, 3)
}

/**
 * Draws text that can scroll and has a 1-wide border tinted with the given colour only while the
 * label is focused.
 */
public fun ColoredLabel(text: String, color: Long, modifier: c3.r_2?, composer: o2.p_2, changed: Int, defaults: Int) {
    val composer2 = composer as o2.t_2
    composer2.e0(-334517825)
    var dirty = (if (composer2.f(text)) 4 else 2) or changed or (if (composer2.e(color)) 32 else 16)
    // Bit 4 of defaults means the caller omitted the modifier. The modifier slot is then marked as
    // static with 0x180, and c3.o_2.b replaces it.
    val modifierDefault = defaults and 4
    var labelModifier: c3.r_2?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        labelModifier = modifier
    } else if ((changed and 0x180) == 0) {
        labelModifier = modifier
        dirty = dirty or (if (composer2.f(modifier)) 256 else 128)
    } else {
        labelModifier = modifier
    }
    if (composer2.S(dirty and 1, (dirty and 0x93) != 146)) {
        if (modifierDefault != 0) {
            labelModifier = c3.o_2.b
        }
        val scrollState = f1.p_2.o(composer2)
        var scopeHolder = composer2.P()
        val empty = o2.o_2.a
        if (scopeHolder === empty) {
            // The coroutine scope is created once and kept through the holder, so ScrollKeyHandler
            // keeps the same scope.
            scopeHolder = o2.j_2.m(composer2)
            composer2.m0(scopeHolder)
        }
        val coroutineScope = scopeHolder as CoroutineScope
        var focusedHolder = composer2.P()
        if (focusedHolder === empty) {
            focusedHolder = o2.j_2.u(false)
            composer2.m0(focusedHolder)
        }
        val focused = focusedHolder as o2.z0_2
        val fontSize = u6_2.c(13)
        // The label fills the width and is sized with the arguments 0 and 112, and its corner
        // radius is 8.
        val sized = l1.a2_2.h(l1.a2_2.d(labelModifier, 1.0f), 0.0f, 112f, 1)
        val borderWidth = 1f
        // The border only shows while the label has focus
        val borderColor = if (focused.value as Boolean) color else j3.u_2.g
        val cornerRadius = 8f
        val bordered = f1.p_2.i(sized, borderWidth, borderColor, s1.f_2.b(cornerRadius))
        var focusHandler = composer2.P()
        if (focusHandler === empty) {
            focusHandler = FocusStateUpdater(focused, 21)
            composer2.m0(focusHandler)
        }
        // FocusStateUpdater with 21 writes the focused holder, which switches borderColor between
        // color and j3.u_2.g.
        val focusAware = h3.d_2.i(bordered, focusHandler as Function1<Any?, Any?>)
        val keyHandlerChanged = composer2.f(scrollState) or composer2.h(coroutineScope)
        var keyHandler = composer2.P()
        // The key handler is rebuilt when the scroll state or the coroutine scope changes. It is
        // given both so it can act on the scroll state.
        if (keyHandlerChanged || keyHandler === empty) {
            keyHandler = ScrollKeyHandler(scrollState, coroutineScope, 1)
            composer2.m0(keyHandler)
        }
        b7_2.b(text,
            l1.b_2.u(f1.p_2.p(f1.p_2.l(u3.c_2.e(focusAware, keyHandler as Function1<Any?, Any?>), 3), scrollState, true),
                cornerRadius),
            color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2,
            (dirty and 0xe) or 0x6000 or ((dirty shl 3) and 0x380), 0, 262120)
    } else {
        composer2.V()
    }
    val scope = composer2.t()
    if (scope != null) {
        scope.d = ColoredLabelRecompose(text, color, labelModifier, changed, defaults)
    }
}

/**
 * Draws one stat tile: a tinted icon of size 20, a value in textPrimary at font size 13 and a
 * label in textSecondary at font size 11, inside a rounded surface card with a border.
 */
public fun StatRow(icon: p3.g_2, value: String, label: String, tint: Long, modifier: c3.r_2, composer: o2.p_2, changed: Int) {
    val composer2 = composer as o2.t_2
    composer2.e0(-2124803967)
    var dirty: Int
    // Each parameter is compared only when the caller left its slot's bits at zero. The slots are
    // 6, 0x30, 0x180, 0xc00 and 0x6000, in parameter order.
    if ((changed and 6) == 0) {
        dirty = (if (composer2.f(icon)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer2.f(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer2.f(label)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer2.e(tint)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer2.f(modifier)) 16384 else 8192)
    }
    // The mask 0x2493 is 9363 and 9362 is 2+16+128+1024+8192, so the tile is skipped only when all
    // five parameters report unchanged.
    if (composer2.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val colors = composer2.j(LocalThemeColors) as ThemeColors
        val cornerRadius = 14f
        val cardModifier = l1.b_2.v(
            f1.p_2.i(f1.p_2.g(g3.g_2.b(modifier, s1.f_2.b(cornerRadius)), colors.surface, j3.b0_2.b), 1f, colors.border,
                s1.f_2.b(cornerRadius)),
            4f, 8f)
        val centerAlignment = c3.c_2.d0
        val columnPolicy = l1.u_2.a(l1.h_2.g(6f), centerAlignment, composer2, 54)
        val keyHash = composer2.T.hashCode()
        val localMap = composer2.l()
        val materialized = c3.a_2.c(cardModifier, composer2)
        val nodeFactory = b4.j_2.b
        composer2.g0()
        if (composer2.S) {
            composer2.k(nodeFactory)
        } else {
            composer2.p0()
        }
        o2.y2_2.c(b4.j_2.f, columnPolicy, composer2)
        o2.y2_2.c(b4.j_2.e, localMap, composer2)
        o2.y2_2.a(composer2, keyHash, b4.j_2.g)
        o2.y2_2.b(composer2, b4.j_2.h)
        o2.y2_2.c(b4.j_2.d, materialized, composer2)
        // The icon keeps bits 0xe for the icon and 0x1c00 for the tint, the same slots it occupies
        // in this function's own dirty.
        j2.h2.b(icon, null, l1.a2_2.n(c3.o_2.b, 20f), tint, composer2, (dirty and 0xe) or 0x1b0 or (dirty and 0x1c00), 0)
        val valueSize = u6_2.c(13)
        val valueWeight = q4.r_2.X
        b7_2.b(value, null, colors.textPrimary, valueSize, valueWeight, q4.i_2.S, 0L, null, 0L, 2, false, 1, 0, null,
            composer2, ((dirty shr 3) and 0xe) or 0x186000, 24960, 241450)
        val labelSize = u6_2.c(11)
        b7_2.b(label, null, colors.textSecondary, labelSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer2,
            ((dirty shr 6) and 0xe) or 0x6000, 24576, 245738)
        composer2.p(true)
    } else {
        composer2.V()
    }
    val scope = composer2.t()
    if (scope != null) {
        scope.d = StatRowRecompose(icon, value, label, tint, modifier, changed, 1)
    }
}

/**
 * Lays out three equal-weight stat tiles for upload, time and download, spaced 6 apart in a row.
 */
public fun StatsPanel(
    connected: Boolean,
    uploadSpeed: String,
    downloadSpeed: String,
    duration: String,
    uploadColor: Long,
    durationColor: Long,
    downloadColor: Long,
    composer: o2.p_2,
    changed: Int
) {
    val composer2 = composer as o2.t_2
    composer2.e0(1389948854)
    // The seven parameters fill paired bits from 4/2 up to 1048576/524288. The colours sit in the
    // pairs at 16384, 131072 and 1048576.
    val dirty = changed or (if (composer2.g(connected)) 4 else 2) or (if (composer2.f(uploadSpeed)) 32 else 16) or
        (if (composer2.f(downloadSpeed)) 256 else 128) or (if (composer2.f(duration)) 2048 else 1024) or
        (if (composer2.e(uploadColor)) 16384 else 8192) or (if (composer2.e(durationColor)) 131072 else 65536) or
        (if (composer2.e(downloadColor)) 1048576 else 524288)
    // The mask 0x92493 is 599187 and 599186 is the sum of all seven unchanged bits, so the panel
    // is skipped only when nothing changed and the lowest bit of changed is clear.
    if (composer2.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        val rowPolicy = l1.v1_2.a(l1.h_2.g(6f), c3.c_2.Z, composer2, 6)
        val keyHash = composer2.T.hashCode()
        val localMap = composer2.l()
        val materialized = c3.a_2.c(c3.o_2.b, composer2)
        val nodeFactory = b4.j_2.b
        composer2.g0()
        if (composer2.S) {
            composer2.k(nodeFactory)
        } else {
            composer2.p0()
        }
        o2.y2_2.c(b4.j_2.f, rowPolicy, composer2)
        o2.y2_2.c(b4.j_2.e, localMap, composer2)
        o2.y2_2.a(composer2, keyHash, b4.j_2.g)
        o2.y2_2.b(composer2, b4.j_2.h)
        o2.y2_2.c(b4.j_2.d, materialized, composer2)
        // While disconnected every tile shows an en dash in place of its value. Shifting right by
        // 3 moves uploadColor's 16384/8192 bits to 2048/1024, StatRow's tint slot.
        StatRow(oa_2.a(), if (connected) uploadSpeed else "\u2013", oa.y2_2.c(composer2, R.string.stats_upload),
            uploadColor, l1.x1_2.a(1.0f), composer2, (dirty shr 3) and 0x1c00)
        // durationColor's 131072/65536 bits shifted right by 6 land on 2048/1024, the same tint
        // slot.
        StatRow(oe_2.a(), if (connected) duration else "\u2013", oa.y2_2.c(composer2, R.string.stats_time),
            durationColor, l1.x1_2.a(1.0f), composer2, (dirty shr 6) and 0x1c00)
        // downloadColor's 1048576/524288 bits shifted right by 9 also land on 2048/1024.
        StatRow(ma_2.a(), if (connected) downloadSpeed else "\u2013", oa.y2_2.c(composer2, R.string.stats_download),
            downloadColor, l1.x1_2.a(1.0f), composer2, (dirty shr 9) and 0x1c00)
        composer2.p(true)
    } else {
        composer2.V()
    }
    val scope = composer2.t()
    if (scope != null) {
        scope.d = StatsPanelRecompose(connected, uploadSpeed, downloadSpeed, duration, uploadColor, durationColor,
            downloadColor, changed)
    }
}

/**
 * Turns a colour string into a colour wrapper. Null, blank or unparseable text gives null.
 */
public fun parseColorOrNull(value: String?): j3.u_2? {
    if (value != null) {
        var colorText: String? = value
        // Whitespace-only text is treated like null and is never passed to the parser.
        if (value.isBlank()) {
            colorText = null
        }
        if (colorText != null) {
            try {
                // All leading '#' characters are stripped and exactly one is put back, so FF0000,
                // #FF0000 and ##FF0000 all parse to the same colour.
                val packed = j3.b0_2.c(Color.parseColor("#" + colorText.trimStart('#')))
                return j3.u_2(packed)
            } catch (e: Exception) {
                return null
            }
        }
    }
    return null
}
