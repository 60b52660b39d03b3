/*
 * Renders one of three parts of the per-app proxy settings UI, chosen by variant. Variant 0 draws
 * a row with the hide-system-apps label and a switch bound to state. Variant 1 draws a row with
 * the count of selected apps, plus a clear-all link only when that set is non-empty. Any other
 * value draws the settings entry, whose subtitle is built from three view model values. Every
 * branch casts its composer and changed flags from the untyped invoke arguments and calls
 * composer.V() instead of drawing when the first composer.S call returns false. Each callback is
 * rebuilt only when its input check reports true or composer.P() returns the o2.o_2.a marker, and
 * the new callback is passed to composer.m0.
 */
package app.settings

import app.subscription.SettingsViewModel
import app.ui.ToggleCallback
import app.ui.settings.SettingsItems
import app.ui.settings.StateValueAction
import app.ui.theme.ThemeColors
import app.ui.util.ComposeStrings
import app.layout2.b7_2
import app.layout2.g6_2
import llc.itdev.incy.R
import na.ka_2
import app.coroutines.u6_2

/**
 * Composable content of the per-app proxy settings: the "hide system apps" row,
 * the selection summary row and the settings entry that opens the screen.
 */
class PerAppProxyScreenLambda : df.p_2 {
    /**
     * Selects the branch in invoke. 0 and 1 pick the two rows, and every other value picks the
     * settings entry, including the 2 set by the three-argument constructor.
     */
    @JvmField
    val variant: Int

    @JvmField
    val viewModel: SettingsViewModel

    /**
     * Its value is read as a Boolean in variant 0 and as a Set in variant 1. The entry variant
     * only hands it to StateValueAction. The caller must therefore pass a state whose value type
     * matches the chosen variant, or the casts in invoke throw.
     */
    @JvmField
    val state: o2.z0_2

    @JvmField
    val theme: ThemeColors

    /**
     * Fixes variant to 2, so instances built this way always render the settings entry.
     */
    constructor(viewModel: SettingsViewModel, state: o2.z0_2, theme: ThemeColors) {
        variant = 2
        this.viewModel = viewModel
        this.state = state
        this.theme = theme
    }

    /**
     * Takes the variant explicitly; any value other than 0 or 1 renders the same settings entry as
     * 2.
     */
    constructor(theme: ThemeColors, viewModel: SettingsViewModel, state: o2.z0_2, variant: Int) {
        this.variant = variant
        this.theme = theme
        this.viewModel = viewModel
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = c3.o_2.b
        val unit = oe.c0_2.a
        val empty = o2.o_2.a
        when (variant) {
            0 -> {
                // Row with the "hide system apps" label and its switch
                val changed = changedArg as Int
                val composer = composerArg as o2.t_2
                // The second argument is false only when changed masked with 0x11 equals exactly
                // 16. For example, changed = 16 gives 16 and 0x11 = 16, so false, while changed =
                // 17 gives 17, so true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = l1.b_2.y(l1.a2_2.d(modifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13)
                    val verticalAlignment = c3.c_2.a0
                    val measurePolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composer, 48)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(rowModifier, composer)
                    val nodeFactory = b4.j_2.b
                    // The label, the switch and everything else emitted before the
                    // composer.p(true) call at the end of this branch are children of this row, so
                    // new row content belongs before that call.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composer)
                    o2.y2_2.c(b4.j_2.e, localMap, composer)
                    o2.y2_2.a(composer, compoundKeyHash, b4.j_2.g)
                    o2.y2_2.b(composer, b4.j_2.h)
                    o2.y2_2.c(b4.j_2.d, materialized, composer)
                    val label = oa.y2_2.c(composer, R.string.per_app_proxy_hide_system)
                    val fontSize = u6_2.c(14)
                    val textColor = theme.textPrimary
                    if (!(1.0f > 0.0)) {
                        m1.a_2.a("invalid weight; must be greater than zero")
                    }
                    b7_2.b(
                        label, l1.e1_2(1.0f, true), textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262120
                    )
                    l1.b_2.e(l1.a2_2.r(modifier, 12f), composer)
                    // Read on each run of this branch, so the switch receives whatever Boolean the
                    // state holds at that moment.
                    val hideSystem = state.value as Boolean
                    val viewModelChanged = composer.h(viewModel)
                    var onCheckedChange = composer.P()
                    // The ToggleCallback is rebuilt only when composer.h(viewModel) is true or
                    // composer.P() returned the marker. Otherwise the earlier callback object is
                    // passed to the switch again.
                    if (viewModelChanged || onCheckedChange === empty) {
                        onCheckedChange = ToggleCallback(viewModel, 9)
                        composer.m0(onCheckedChange)
                    }
                    g6_2.a(
                        hideSystem, onCheckedChange as Function1<Any?, Any?>, null, false,
                        j2.t_2.r(j3.u_2.d, theme.accent, 0L, theme.textSecondary, theme.border, 0L, composer, 65484),
                        composer, 0, 92
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            1 -> {
                // Row with the number of selected apps and the "clear all" action
                val changed = changedArg as Int
                val composer = composerArg as o2.t_2
                // Same check as in variant 0: only changed values whose 0x11 bits equal 16 make
                // the second argument false.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = l1.a2_2.d(modifier, 1.0f)
                    val measurePolicy = l1.v1_2.a(l1.h_2.g, c3.c_2.a0, composer, 54)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(rowModifier, composer)
                    val nodeFactory = b4.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composer)
                    o2.y2_2.c(b4.j_2.e, localMap, composer)
                    o2.y2_2.a(composer, compoundKeyHash, b4.j_2.g)
                    o2.y2_2.b(composer, b4.j_2.h)
                    o2.y2_2.c(b4.j_2.d, materialized, composer)
                    // The size of the selected set fills the format argument. For example, a set
                    // with three entries passes 3 into R.string.per_app_proxy_selected.
                    val selectedText = oa.y2_2.b(
                        R.string.per_app_proxy_selected,
                        arrayOf<Any>((state.value as Set<*>).size), composer
                    )
                    val fontSize = u6_2.c(13)
                    b7_2.b(
                        selectedText, null, theme.textSecondary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122
                    )
                    // The clear-all link appears only for a non-empty set. Each branch calls
                    // composer.c0 with its own constant and then composer.p(false), so the calls
                    // stay balanced whichever way the set goes.
                    if (!(state.value as Set<*>).isEmpty()) {
                        composer.c0(292449716)
                        val clearText = oa.y2_2.c(composer, R.string.per_app_proxy_clear_all)
                        val clearFontSize = u6_2.c(12)
                        val clearColor = theme.accent
                        val fontWeight = q4.r_2.V
                        val clipped = g3.g_2.b(modifier, s1.f_2.b(6f))
                        val viewModelChanged = composer.h(viewModel)
                        var onClear = composer.P()
                        if (viewModelChanged || onClear === empty) {
                            // PerAppProxyAction is checked only against the view model, so a
                            // change in the set's contents does not by itself create a new action.
                            onClear = PerAppProxyAction(viewModel, 0)
                            composer.m0(onClear)
                        }
                        b7_2.b(
                            clearText,
                            l1.b_2.v(f1.a0_2.c(clipped, false, null, null, onClear as df.a_2, 15), 8f, 4f),
                            clearColor, clearFontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1597440, 0, 262056
                        )
                        composer.p(false)
                    } else {
                        composer.c0(293046342)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            else -> {
                // Settings entry that opens the per-app proxy screen
                val changed = changedArg as Int
                val composer = composerArg as o2.t_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // These three values come from the view model and feed only the subtitle; the
                    // title, icon and click action do not depend on them.
                    val enabledState = o2.j_2.l(viewModel.excludeLan, composer)
                    val modeState = o2.j_2.l(viewModel.bypassMode, composer)
                    val packagesState = o2.j_2.l(viewModel.excludedApps, composer)
                    val subtitle: String
                    if (enabledState.value as Boolean) {
                        composer.c0(-1830391021)
                        val groupKey: Int
                        val modeRes: Int
                        // Only the exact string "proxy" selects the proxy label. A null mode or
                        // any other string falls through to the bypass label.
                        if ((modeState.value as String?) == "proxy") {
                            groupKey = -1444515719
                            modeRes = R.string.per_app_proxy_mode_proxy
                        } else {
                            groupKey = -1444513222
                            modeRes = R.string.per_app_proxy_mode_bypass
                        }
                        // For example, mode "proxy" with two excluded apps yields the proxy label,
                        // a middle dot and 2.
                        subtitle = ComposeStrings.groupedString(composer, groupKey, modeRes, composer, false) +
                            " \u00b7 " + (packagesState.value as Set<*>).size
                        composer.p(false)
                    } else {
                        // When the enabled value is false, the subtitle is only the enable
                        // description, with no mode or count.
                        subtitle = ComposeStrings.groupedString(
                            composer, -1830099032, R.string.per_app_proxy_enable_desc, composer, false
                        )
                    }
                    val title = oa.y2_2.c(composer, R.string.per_app_proxy_title)
                    val icon = ka_2.a()
                    var onClick = composer.P()
                    // Unlike the other branches, there is no input check here, so only the marker
                    // triggers a new StateValueAction.
                    if (onClick === empty) {
                        onClick = StateValueAction(state, 16)
                        composer.m0(onClick)
                    }
                    // The trailing content is a ThemedContentLambda built with the current theme
                    // and passed through w2.e_2.d with a constant first argument.
                    SettingsItems.settingsItem(
                        title, onClick as df.a_2, null, subtitle, icon, null,
                        w2.e_2.d(-406050812, ThemedContentLambda(theme, 24), composer), composer, 1572912, 36
                    )
                } else {
                    composer.V()
                }
                return unit
            }
        }
    }
}
