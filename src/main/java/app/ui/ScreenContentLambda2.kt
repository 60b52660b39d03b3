/*
 * Draws one of many small Compose UI pieces behind a single two-argument function object. A
 * constructor stores an id and three captured values. invoke then casts those values to the types
 * the branch for that id expects and passes them, with p1 cast to o2.p_2, to a shared UI function.
 * Because the casts run only inside invoke, the constructor used and its argument order must match
 * what that branch reads from capturedA, capturedB and capturedC. Branches that read p2 decode it
 * as an Int and either draw their content or call V, while the others call their target directly
 * with a fixed number from o2.j_2.C.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.vpn2.ConnectionStats
import app.data.ProfileEntry
import app.logging.LogLevel
import app.prefs.DisplaySettings
import app.ui.settings.SettingsScreenLambda as ColoredIconLambda
import app.ui.common.CommonUi.ConfirmDialog
import app.ui.common.CommonUi.DialogButton
import app.ui.common.CommonUi.InfoRow
import app.ui.common.CommonUi.LogFilterBar
import app.ui.common.CommonUi.SectionCard
import app.ui.common.CommonUi.SettingsContent
import app.ui.settings.StateValueAction as StateActionLambda
import app.ui.common.CommonUi.isInProgress
import app.ui.common.CommonUi.AppIconImage
import app.ui.common.CommonUi.ConnectControls
import app.settings.GeoSuggestion
import app.incy.routing.RoutingWidgets.switchRow as LabeledSwitch
import app.ui.common.CommonUi.LabeledTextArea
import app.settings.RoutingScreensKt.GeoUpdateIntervalPicker as RangeSelector
import app.ui.common.CommonUi.TextInputDialog
import app.settings.ScreenContent as ThemedActionLambda
import app.settings.SettingsSectionRenderer as ThemedContentLambda
import app.settings.URLSchemeSection
import app.settings.ComposeUtils.UrlSchemeGroupCard as URLSchemeSectionContent
import app.stats.DetailComponents.showActionItem as ConnectionDetails
import app.stats.TrafficStats
import app.animation.ServerListScreens.ServerListScreen as ActionButtons
import app.ui.common.CommonUi.DisplaySettingsSection
import app.ui.common.CommonUi.EntryRow
import app.ui.common.CommonUi.SettingsSection
import app.ui.common.CommonUi.LabeledButton
import app.ui.SubscriptionSettingsKt.SubscriptionSettings
import app.animation.ExportUtils.SubscriptionExportSheet as SubscriptionCard
import app.animation.ResourceUtils.spacedString as spacedStringResource
import app.ui.theme.ThemeColors
import app.subscription.RoutingViewModel as EditorViewModel
import app.viewmodel.FilterOptions
import app.subscription.SettingsViewModel as LogsViewModel
import app.viewmodel.SettingsActions
import app.viewmodel.SettingsUiState
import app.subscription.VpnViewModel
import kotlin.jvm.internal.Ref
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription

/** Several composable lambda bodies in one class; [switchId] selects the body that runs. */
class ScreenContentLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * switchId picks the body that invoke runs. Values 0 to 21 and 25 to 27 each have their own branch, and any
     * other value falls through to the ProfileEntry row at the end.
     */
    @JvmField val switchId: Int
    /**
     * The three captured values are kept only by position. Their real type is decided by the
     * branch at invoke time, so pairing a switchId with values of the wrong type fails there with
     * a ClassCastException, not here.
     */
    @JvmField val capturedA: Any?
    @JvmField val capturedB: Any?
    @JvmField val capturedC: Any?

    constructor(
        id: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        flag: Boolean,
    ) {
        // This constructor keeps the argument order, so first, second and third land in capturedA,
        // capturedB and capturedC.
        this.switchId = id
        this.capturedA = first
        this.capturedB = second
        this.capturedC = third
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        id: Int,
    ) {
        this.switchId = id
        // The first two arguments are swapped here: second becomes capturedA and first becomes
        // capturedB, so callers of this form pass the B value before the A value.
        this.capturedA = second
        this.capturedB = first
        this.capturedC = third
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        mask: Int,
        id: Int,
    ) {
        // The argument order is kept as in the first constructor. Only the position of id differs.
        this.switchId = id
        this.capturedA = first
        this.capturedB = second
        this.capturedC = third
    }

    constructor(
        first: Any?,
        second: Any?,
        function: Function1<*, *>,
        mask: Int,
        id: Int,
    ) {
        this.switchId = id
        this.capturedA = first
        // The function argument is stored in capturedB and second moves to capturedC. A branch
        // built through this form therefore finds the function where it reads capturedB.
        this.capturedB = function
        this.capturedC = second
    }

    constructor(
        first: Any?,
        text: String,
        second: Any?,
        mask: Int,
        id: Int,
    ) {
        this.switchId = id
        // The String goes to capturedA and first goes to capturedB, so a branch built through this
        // form finds the text where it reads capturedA.
        this.capturedA = text
        this.capturedB = first
        this.capturedC = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both values are read once per call, before the dispatch. Branches 1, 7, 18 and 21
        // compare values from P with empty by identity to decide whether a lambda must be built
        // and stored.
        val modifierCompanion = c3.o_2.b
        val empty = o2.o_2.a
        when (this.switchId) {
            0 -> {
                val label = this.capturedA as String
                val onChange = this.capturedB as Function1<String, Unit>
                val modifier = this.capturedC as c3.r_2
                val composer = p1 as o2.p_2
                // Branch 0 never reads p2. It forwards the three captured values in A, B, C order.
                LabeledButton(label, onChange, modifier, composer, o2.j_2.C(433))
            }
            1 -> {
                val onSelect = this.capturedB as Function1<Any?, Unit>
                val firstState = this.capturedA as MutableState<*>
                val secondState = this.capturedC as MutableState<*>
                val composer = p1 as o2.p_2
                val changed = p2 as Int
                // Worked values: changed = 2 gives 2 and 3 = 2, so parametersChanged is false and
                // skipFlag is 0. changed = 3 gives true and 1, and changed = 0 gives true and 0.
                // When S returns false for the pair, the branch calls V instead of drawing.
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(skipFlag, parametersChanged)) {
                    // The action is rebuilt only when f(onSelect) returns true or P returned the
                    // empty marker. m0 stores it, so later passes with the same onSelect reuse the
                    // same SelectionActionLambda and its two captured states.
                    val functionChanged = composerImpl.f(onSelect)
                    var action: Any? = composerImpl.P()
                    if (functionChanged || action === empty) {
                        action = SelectionActionLambda(onSelect, firstState, secondState, 0)
                        composerImpl.m0(action)
                    }
                    // The cached action is passed as the first argument and
                    // ScreenContentSingletons.buttonIcon as the content. The remaining arguments
                    // are fixed.
                    j2.t_2.o(action as Function0<Unit>, null, false, null, null, null, ScreenContentSingletons.buttonIcon, composerImpl, 805306368, 510)
                } else {
                    composerImpl.V()
                }
            }
            2 -> {
                val subscription = this.capturedA as Subscription
                val onClick = this.capturedC as Function0<Unit>
                val onAction = this.capturedB as Function1<Any?, Unit>
                val composer = p1 as o2.p_2
                // SubscriptionSettings receives capturedC before capturedB, so the Function0 must
                // be stored third and the Function1 second.
                SubscriptionSettings(subscription, onClick, onAction, composer, o2.j_2.C(49))
            }
            3 -> {
                val selected = this.capturedA as String?
                val current = this.capturedB as String?
                val colors = this.capturedC as ThemeColors
                val composer = p1 as o2.p_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(skipFlag, parametersChanged)) {
                    // Nullable strings are compared with ==. Two equal strings, or two nulls, draw
                    // the icon tinted with colors.primary. Example: "de" against "de" draws the
                    // icon, while null against "de" draws nothing and only calls c0 with the other
                    // key.
                    if (selected == current) {
                        composerImpl.c0(2025744650)
                        j2.h2.b(na.rb_2.a(), null, null, colors.primary, composerImpl, 48, 4)
                    } else {
                        composerImpl.c0(-1626370511)
                    }
                    // p(false) runs after either arm, so each c0 call above is matched by exactly
                    // one p(false).
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
            }
            4 -> {
                val drawable = this.capturedB as Drawable
                val name = this.capturedA as String
                val modifier = this.capturedC as c3.r_2
                val composer = p1 as o2.p_2
                AppIconImage(drawable, name, modifier, composer, o2.j_2.C(385))
            }
            5 -> {
                val colors = this.capturedA as ThemeColors
                val onBack = this.capturedB as Function0<Unit>
                val viewModel = this.capturedC as EditorViewModel
                val composer = p1 as o2.p_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(skipFlag, parametersChanged)) {
                    // The title, navigation icon and actions are each wrapped by w2.e_2.d under
                    // its own fixed key. The bar's colour argument is built from
                    // colors.background.
                    val title = w2.e_2.d(123850727, ThemedContentLambda(colors, 17), composerImpl)
                    val navigationIcon = w2.e_2.d(-1806651099, ThemedActionLambda(onBack, colors, 7), composerImpl)
                    val actions = w2.e_2.d(-1476481252, ViewModelContentLambda(4, viewModel, colors), composerImpl)
                    val barHeight = j2.q7_2.a
                    j2.s_2.b(title, null, navigationIcon, actions, 0.0f, null, j2.q7_2.a(colors.background, 0L, composerImpl, 62), composerImpl, 3462, 178)
                } else {
                    composerImpl.V()
                }
            }
            6 -> {
                val start = this.capturedA as Long?
                val end = this.capturedC as Long?
                val onChange = this.capturedB as Function1<Any?, Unit>
                val composer = p1 as o2.p_2
                // RangeSelector takes capturedA and capturedC as the two Long? values and
                // capturedB as the change callback. This is a different order from the field
                // positions.
                RangeSelector(start, end, onChange, composer, o2.j_2.C(385))
            }
            7 -> {
                // Branch 7 draws three rows: two text areas and one switch. Each row reads its
                // MutableState value and writes edits straight back into the same state.
                val domainsState = this.capturedA as MutableState<String>
                val ipAddressesState = this.capturedB as MutableState<String>
                val bypassLanState = this.capturedC as MutableState<Boolean>
                val composer = p1 as o2.p_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(skipFlag, parametersChanged)) {
                    val domainsLabel = oa.y2_2.c(composerImpl, R.string.routing_domains)
                    val domains = domainsState.value
                    var onDomainsChange: Any? = composerImpl.P()
                    // The setter is built only when P returns the empty marker, with no change
                    // check on domainsState. The first stored setter is reused on every later
                    // pass.
                    if (onDomainsChange === empty) {
                        onDomainsChange = { v: String -> domainsState.value = v }
                        composerImpl.m0(onDomainsChange)
                    }
                    // The hint text holds two sample entries on separate lines, showing that the
                    // field takes one entry per line.
                    LabeledTextArea(domainsLabel, domains, onDomainsChange as Function1<String, Unit>, "geosite:cn\ndomain:example.com", true, composerImpl, 28032)
                    val spacing = 12f
                    // The IP and bypass-LAN labels go through spacedStringResource with
                    // modifierCompanion and the 12f spacing. The domains label comes from
                    // oa.y2_2.c alone.
                    val ipAddressesLabel = spacedStringResource(modifierCompanion, spacing, composerImpl, R.string.routing_ip_addresses, composerImpl)
                    val ipAddresses = ipAddressesState.value
                    var onIpAddressesChange: Any? = composerImpl.P()
                    if (onIpAddressesChange === empty) {
                        onIpAddressesChange = { v: String -> ipAddressesState.value = v }
                        composerImpl.m0(onIpAddressesChange)
                    }
                    LabeledTextArea(ipAddressesLabel, ipAddresses, onIpAddressesChange as Function1<String, Unit>, "geoip:cn\n10.0.0.0/8", true, composerImpl, 28032)
                    val bypassLanLabel = spacedStringResource(modifierCompanion, spacing, composerImpl, R.string.routing_bypass_lan, composerImpl)
                    val bypassLanDescription = oa.y2_2.c(composerImpl, R.string.routing_bypass_lan_desc)
                    val bypassLan = bypassLanState.value
                    var onBypassLanChange: Any? = composerImpl.P()
                    if (onBypassLanChange === empty) {
                        onBypassLanChange = { v: Boolean -> bypassLanState.value = v }
                        composerImpl.m0(onBypassLanChange)
                    }
                    // The switch gets its label, its description, the current Boolean from
                    // bypassLanState and the cached setter that writes back to it.
                    LabeledSwitch(bypassLanLabel, bypassLanDescription, bypassLan, onBypassLanChange as Function1<Boolean, Unit>, true, composerImpl, 27648)
                } else {
                    composerImpl.V()
                }
            }
            8 -> {
                val suggestion = this.capturedB as GeoSuggestion
                val query = this.capturedA as String
                val colors = this.capturedC as ThemeColors
                val composer = p1 as o2.p_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(skipFlag, parametersChanged)) {
                    // The shown text is built by f2.a_2.z from the suggestion's prefix and the
                    // query. It is drawn in colors.textSecondary with the size from pa.u6_2.c(13).
                    val text = f2.a_2.z(suggestion.prefix, query)
                    val fontSize = pa.u6_2.c(13)
                    j2.b7_2.b(text, null, colors.textSecondary, fontSize, null, q4.i_2.S, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261994)
                } else {
                    composerImpl.V()
                }
            }
            9 -> {
                val colors = this.capturedA as ThemeColors
                val onClick = this.capturedB as Function0<Unit>
                val state = this.capturedC as State<*>
                val composer = p1 as o2.p_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(skipFlag, parametersChanged)) {
                    val icon = na.ud_2.a()
                    val primary = colors.primary
                    // SettingsSection gets the appearance title and a tint built from
                    // colors.primary. Its content is StateContentLambda(state, 1) wrapped under a
                    // fixed key, and onClick comes from capturedB.
                    SettingsSection(icon, oa.y2_2.c(composerImpl, R.string.settings_section_appearance), j3.u_2(primary), null,
                        w2.e_2.d(442685494, StateContentLambda(state, 1), composerImpl), null, onClick, composerImpl, 24576, 40)
                } else {
                    composerImpl.V()
                }
            }
            10 -> {
                val section = this.capturedA as URLSchemeSection
                val colors = this.capturedC as ThemeColors
                val onChange = this.capturedB as Function1<Any?, Unit>
                val composer = p1 as o2.p_2
                // Arguments go in A, C, B order: the section, then the colours, then the change
                // callback.
                URLSchemeSectionContent(section, colors, onChange, composer, o2.j_2.C(1))
            }
            11 -> {
                val text = this.capturedA as String
                val onChange = this.capturedB as Function1<String, Unit>
                val onDismiss = this.capturedC as Function0<Unit>
                val composer = p1 as o2.p_2
                // TextInputDialog takes the fixed number first, then onDismiss, text and onChange.
                // This order differs from the other branches.
                TextInputDialog(o2.j_2.C(385), onDismiss, text, onChange, composer)
            }
            12 -> {
                val level = this.capturedA as LogLevel
                val selectedLevel = this.capturedB as LogLevel
                val colors = this.capturedC as ThemeColors
                val composer = p1 as o2.p_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(skipFlag, parametersChanged)) {
                    // The colour is chosen by identity (===), not equals. Only the very same
                    // instance as selectedLevel is drawn in colors.primary, and every other level
                    // uses colors.textSecondary.
                    j2.b7_2.b(oa.y2_2.c(composerImpl, level.titleRes), null, if (level === selectedLevel) colors.primary else colors.textSecondary, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262138)
                } else {
                    composerImpl.V()
                }
            }
            13 -> {
                val onFirst = this.capturedA as Function0<Unit>
                val onSecond = this.capturedB as Function0<Unit>
                val viewModel = this.capturedC as VpnViewModel
                val composer = p1 as o2.p_2
                // The fixed number is passed first, followed by the two callbacks and the view
                // model in capturedA, capturedB, capturedC order.
                ConnectControls(o2.j_2.C(55), onFirst, onSecond, viewModel, composer)
            }
            14 -> {
                val details = this.capturedA as TrafficStats
                val stats = this.capturedB as ConnectionStats
                val onClose = this.capturedC as Function0<Unit>
                val composer = p1 as o2.p_2
                // Arguments are forwarded in A, B, C order: the TrafficStats, the ConnectionStats
                // and the close callback.
                ConnectionDetails(details, stats, onClose, composer, o2.j_2.C(385))
            }
            15 -> {
                val onClear = this.capturedA as Function0<Unit>
                val filter = this.capturedB as FilterOptions
                val viewModel = this.capturedC as LogsViewModel
                val composer = p1 as o2.p_2
                LogFilterBar(onClear, filter, viewModel, composer, o2.j_2.C(7))
            }
            16 -> {
                val icon = this.capturedB as p3.g_2
                val title = this.capturedA as String
                val value = this.capturedC as String
                val composer = p1 as o2.p_2
                // The icon comes from capturedB and the title from capturedA, so InfoRow receives
                // them as B, A, C.
                InfoRow(icon, title, value, composer, o2.j_2.C(1))
            }
            17 -> {
                val uiState = this.capturedA as SettingsUiState
                val actions = this.capturedB as SettingsActions
                val viewModel = this.capturedC as VpnViewModel
                val composer = p1 as o2.p_2
                SettingsContent(uiState, actions, viewModel, composer, o2.j_2.C(1))
            }
            18 -> {
                val viewModel = this.capturedA as EditorViewModel
                val dialogState = this.capturedB as MutableState<*>
                val colors = this.capturedC as ThemeColors
                val composer = p1 as o2.p_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(skipFlag, parametersChanged)) {
                    // This uses the same rebuild rule as branch 1, but the change test is h on the
                    // view model. A new view model instance produces a fresh PairActionLambda
                    // holding it and dialogState.
                    val instanceChanged = composerImpl.h(viewModel)
                    var onClick: Any? = composerImpl.P()
                    if (instanceChanged || onClick === empty) {
                        onClick = PairActionLambda(16, viewModel, dialogState)
                        composerImpl.m0(onClick)
                    }
                    // The icon content is ColoredIconLambda(colors, 2) under its own key, so the
                    // button's icon follows the captured colours.
                    j2.t_2.o(onClick as Function0<Unit>, null, false, null, null, null,
                        w2.e_2.d(-381999856, ColoredIconLambda(colors, 2), composerImpl), composerImpl, 805306368, 510)
                } else {
                    composerImpl.V()
                }
            }
            19 -> {
                val title = this.capturedA as String
                val message = this.capturedB as String
                val onDismiss = this.capturedC as Function0<Unit>
                val composer = p1 as o2.p_2
                ConfirmDialog(title, message, onDismiss, composer, o2.j_2.C(385))
            }
            20 -> {
                val title = this.capturedA as String
                val icon = this.capturedB as p3.g_2
                val content = this.capturedC as w2.d_2
                val composer = p1 as o2.p_2
                SectionCard(title, icon, content, composer, o2.j_2.C(385))
            }
            21 -> {
                val focusRequester = this.capturedA as h3.u_2
                val progressState = this.capturedB as MutableState<*>
                val dialogState = this.capturedC as MutableState<*>
                val composer = p1 as o2.p_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as o2.t_2
                if (composerImpl.S(skipFlag, parametersChanged)) {
                    val cancelText = oa.y2_2.c(composerImpl, R.string.common_cancel)
                    // The cancel button is disabled whenever isInProgress reports progressState as
                    // busy, and enabled otherwise.
                    val enabled = !isInProgress(progressState)
                    // The button's modifier is built from modifierCompanion and the captured
                    // focusRequester through h3.d_2.d.
                    val modifier = h3.d_2.d(modifierCompanion, focusRequester)
                    var onCancel: Any? = composerImpl.P()
                    if (onCancel === empty) {
                        // The cancel action is built once when P returns the empty marker, and it
                        // keeps the dialogState captured at that time.
                        onCancel = StateActionLambda(dialogState, 15)
                        composerImpl.m0(onCancel)
                    }
                    DialogButton(cancelText, onCancel as Function0<Unit>, modifier, null, 0L, enabled, composerImpl, 48, 24)
                } else {
                    composerImpl.V()
                }
            }
            25 -> {
                val onFirst = this.capturedA as Function0<Unit>
                val onSecond = this.capturedB as Function0<Unit>
                val modifier = this.capturedC as c3.r_2
                val composer = p1 as o2.p_2
                // ActionButtons receives the two callbacks and the modifier in A, B, C order. Its
                // last argument is the fixed number.
                ActionButtons(onFirst, onSecond, modifier, composer, o2.j_2.C(1))
            }
            26 -> {
                val settings = this.capturedA as DisplaySettings
                val onChange = this.capturedB as Function1<Any?, Unit>
                val onBack = this.capturedC as Function0<Unit>
                val composer = p1 as o2.p_2
                DisplaySettingsSection(settings, onChange, onBack, composer, o2.j_2.C(1))
            }
            27 -> {
                val subscription = this.capturedA as Subscription
                val onFirst = this.capturedB as Function0<Unit>
                val onSecond = this.capturedC as Function0<Unit>
                val composer = p1 as o2.p_2
                // SubscriptionCard receives the subscription and two callbacks in A, B, C order.
                // The fixed number is 49, as in branch 2.
                SubscriptionCard(subscription, onFirst, onSecond, composer, o2.j_2.C(49))
            }
            else -> {
                // Every switchId without a branch ends up here, so an unexpected id draws an
                // EntryRow rather than failing.
                val entry = this.capturedA as ProfileEntry
                // EntryRow receives capturedC before capturedB, so the Function0 must be stored
                // third and the Function1 second.
                val onClick = this.capturedC as Function0<Unit>
                val onChange = this.capturedB as Function1<Any?, Unit>
                val composer = p1 as o2.p_2
                EntryRow(entry, onClick, onChange, composer, o2.j_2.C(49))
            }
        }
        // Every branch draws as a side effect and the call always returns Unit.
        return Unit
    }
}
