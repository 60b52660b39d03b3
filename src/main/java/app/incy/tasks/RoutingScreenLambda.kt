/*
 * Draws one of several screen fragments, picked by the integer variant: route and route order
 * pickers, the routing source and update interval settings, the URL scheme and excluded route
 * panels, subscription edit, connect and export actions, and server info. Every constructor
 * spreads its arguments over four untyped slots, and invoke casts those slots back by variant, so
 * a constructor and its case must agree on both slot order and type. Most branches check the
 * changed bits first and open containers through a fixed run of g0, k or p0 and y2_2 calls. They
 * build click actions only when a key check reports true or impl.P() returns the o2.o_2.a marker,
 * and close each container before returning c0_2.a. Variants 1, 9, 10, 13, 25, 27 and 28 skip the
 * check and forward their slots to another renderer.
 */
package app.incy.tasks

import android.content.Context
import app.incy.actions.ProfileAction
import app.incy.connect.ConnectAction
import app.animation.ResourceUtils as ComposeHelpers
import app.animation.DispatchAction as ExportCallbackAction
import app.incy.export.ExportSpacing
import app.animation.ExportUtils
import app.animation.SubscriptionCopyAction
import app.animation.ServerListScreens
import app.ui.PrepareCoroutine as ListContentLambda
import app.incy.lists.ListScreens
import app.ui.TaggedFunction as UrlSchemeItems
import app.incy.tasks.StateSetter as MutableStateSetter
import app.vpn2.ConnectionState
import llc.itdev.incy.domain.model.DomainStrategy
import llc.itdev.incy.domain.model.RouteOrder
import app.incy.model.RouteSelection
import app.incy.profiles.ActionButtons
import app.incy.profiles.ConnectionAction
import app.ui.settings.SettingsScreenLambda as ProfileContentLambda
import app.incy.profiles.ProfileScreens
import app.incy.profiles.ServerInfo
import app.incy.profiles.ServerInfoItem
import app.ui.settings.SubscriptionScreens as SubscriptionDialogs
import app.ui.settings.BackoffEntry as SubscriptionEditAction
import app.incy.routing.DomainStrategySelectAction
import app.incy.routing.IntervalSelectAction
import app.incy.routing.RouteOrderSelectAction
import app.incy.routing.RoutingCallbackAction
import app.settings.SettingsSectionRenderer as RoutingContentLambda
import app.settings.LongP2Continuation as RoutingStateAction
import app.settings.StateSetter as RoutingStateUpdater
import app.settings.LongP2Continuation as RoutingToggleAction
import app.incy.routing.RoutingWidgets
import app.subscription.RoutingViewModel
import app.subscription.ServerListViewModel as SubscriptionViewModel
import app.subscription.VpnViewModel
import app.ui.theme.ThemeColors
import c3.r_2
import c4.m1_2
import app.layout2.b7_2
import app.layout2.h2
import app.layout2.l4_2
import app.layout2.m2_2
import app.layout2.s0_2
import app.layout2.t3_2
import app.layout2.t7_2
import app.layout2.x4_2
import app.layout2.z3_2
import j3.b0_2
import l1.a2_2
import l1.p1_2
import l1.u_2
import l1.v1_2
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import app.storage.query.n0
import na.ae_2
import na.rb_2
import na.ve_2
import na.xb_2
import na.xd
import o2.p_2
import o2.t_2
import o2.v2_2
import o2.y2_2
import o2.z0_2
import app.misc.pe_2
import app.misc.sg_2
import oe.c0_2
import app.coroutines.u6_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composable content lambdas for the routing, subscription and export screens;
 * [variant] selects which content is rendered.
 */
@Suppress("UNCHECKED_CAST")
class RoutingScreenLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : df.o_2 {

    /**
     * Variant 13 constructor: state lands in first, options in second, content in third and style
     * in fourth. These are the slots delegatedContent casts, so their order here and there has to
     * stay in step.
     */
    constructor(state: s0_2, options: x4_2, style: t7_2, content: w2.d_2, flags: Int) :
        this(13, state, options, content, style)

    /**
     * Puts state into second and keeps first, third and fourth as given. The variant passed in
     * decides which branch of invoke later casts these slots, so their types must suit that
     * branch. For example, variants 2, 3, 5, 8, 11 and 12 and the else branch all cast second to
     * z0_2.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, state: z0_2<*>, variant: Int) :
        this(variant, first, state, third, fourth)

    /**
     * The callback goes to third, which is where variants 9 and 10 cast their change callback. The
     * variant argument must name a branch that expects a function in that slot.
     */
    constructor(first: Any?, second: Any?, callback: Function1<*, *>, fourth: Any?, flags: Int, variant: Int) :
        this(variant, first, second, callback, fourth)

    /**
     * Same slot layout as the constructor above, with third and state swapped only in the
     * parameter list. State still ends up in second and third keeps its own argument.
     */
    constructor(first: Any?, third: Any?, state: z0_2<*>, fourth: Any?, variant: Int) :
        this(variant, first, state, third, fourth)

    /**
     * The restart blocks of ServerListScreens.PingIndicator (25), ExportUtils.VlessQrSheet (27)
     * and ExportUtils.SubscriptionQrSheet (28): the first argument and the caller's changed bits
     * in second, the modifier or onDismiss in fourth.
     */
    constructor(first: Any?, changed: Int, variant: Int, fourth: Any?) :
        this(variant, first, changed, null, fourth)

    /**
     * Variant 1 constructor: the modifier goes into first and items, selection and onSelect into
     * second, third and fourth. Case 1 of invoke casts them back in exactly that order before
     * forwarding them to ListScreens.routeList.
     */
    constructor(items: List<*>, selection: RouteSelection, onSelect: Function1<*, *>, modifier: r_2, flags: Int) :
        this(1, modifier, items, selection, onSelect)

    /**
     * Variant 6: a row of label text with an accent colour and a check icon when first equals
     * second. The test is == on boxed values, so null in both slots counts as selected. An Int 3
     * in first against a Long 3 in second counts as not selected, because equals compares the
     * types too.
     */
    private fun checkedRowByIndex(composerArg: Any?, changedArg: Any?): Any? {
        // first is cast to a nullable Int, so a missing selection is allowed here. third must be a
        // ThemeColors and fourth a String, or the cast throws ClassCastException.
        val selected = first as Int?
        val colors = third as ThemeColors
        val label = fourth as String
        val composer = composerArg as p_2
        val changed = changedArg as Int
        // The row renders unless the low two bits of changed are exactly 2. Worked cases: changed
        // 2 or 6 gives false, while 0, 1, 3 and 5 give true. force keeps only the lowest bit, so
        // changed 3 passes 1 and changed 0 passes 0.
        val shouldRender = (changed and 3) != 2
        val force = changed and 1
        val impl = composer as t_2
        // When impl.S returns false the body is skipped and impl.V() runs instead. Each method
        // here that reads the changed bits uses this same gate.
        if (impl.S(force, shouldRender)) {
            val centerVertically = c3.c_2.a0
            val rowPolicy = v1_2.a(l1.h_2.g(8f), centerVertically, impl, 54)
            // keyHash, localMap and materialized are computed before impl.g0() and consumed by the
            // y2_2 calls after it. The same sequence of g0, then k or p0, then the setter calls
            // opens each container in this file.
            val keyHash = impl.T.hashCode()
            val localMap = impl.l()
            val base = c3.o_2.b
            val materialized = c3.a_2.c(base, impl)
            val factory = b4.j_2.b
            impl.g0()
            // The property form of impl.S picks between impl.k(factory) and impl.p0(). Both paths
            // go on into the same setter calls.
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            // The setters always come in this order: policy with b4.j_2.f, local map with
            // b4.j_2.e, key hash with b4.j_2.g, then b4.j_2.h, then the modifier with b4.j_2.d.
            // Some containers further down use f2.a_2.w in place of the middle pair.
            y2_2.c(b4.j_2.f, rowPolicy, impl)
            y2_2.c(b4.j_2.e, localMap, impl)
            y2_2.a(impl, keyHash, b4.j_2.g)
            y2_2.b(impl, b4.j_2.h)
            y2_2.c(b4.j_2.d, materialized, impl)
            val fontSize = u6_2.c(15)
            // second is read as an untyped value and compared with the Int? from first. The one
            // test here drives both the text colour and the icon below, so the two always agree.
            val current = second
            b7_2.b(label, null, if (selected == current) colors.accent else colors.textPrimary, fontSize, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122)
            if (selected == current) {
                // Both branches open a c0 group under their own key and close it with p(false), so
                // the number of calls balances whichever branch runs.
                impl.c0(-1452292786)
                val checkIcon = rb_2.a()
                val accent = colors.accent
                // The check icon is given an 18f size through a2_2.n and is drawn in
                // colors.accent, the same colour as the selected label.
                h2.b(checkIcon, null, a2_2.n(base, 18f), accent, impl, 432, 0)
                impl.p(false)
            } else {
                impl.c0(-1451952499)
                impl.p(false)
            }
            // Closes the row that impl.g0() opened above. The inner c0 group was already closed by
            // p(false).
            impl.p(true)
        } else {
            impl.V()
        }
        // c0_2.a is returned whether or not the row was drawn. The same holds for every gated
        // method in this class.
        return c0_2.a
    }

    /**
     * Variant 7: the string-keyed twin of checkedRowByIndex. first is this row's key and second
     * the selected key, so both must be non-null Strings. Their content equality decides the text
     * colour and whether the check icon is drawn.
     */
    private fun checkedRowByKey(composerArg: Any?, changedArg: Any?): Any? {
        val key = first as String
        val selectedKey = second as String
        val colors = third as ThemeColors
        val label = fourth as String
        val composer = composerArg as p_2
        val changed = changedArg as Int
        // Same changed-bit gate as in variant 6: the body runs unless (changed and 3) equals 2.
        val shouldRender = (changed and 3) != 2
        val force = changed and 1
        val impl = composer as t_2
        if (impl.S(force, shouldRender)) {
            val centerVertically = c3.c_2.a0
            val rowPolicy = v1_2.a(l1.h_2.g(8f), centerVertically, impl, 54)
            val keyHash = impl.T.hashCode()
            val localMap = impl.l()
            val base = c3.o_2.b
            val materialized = c3.a_2.c(base, impl)
            val factory = b4.j_2.b
            impl.g0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            y2_2.c(b4.j_2.f, rowPolicy, impl)
            y2_2.c(b4.j_2.e, localMap, impl)
            y2_2.a(impl, keyHash, b4.j_2.g)
            y2_2.b(impl, b4.j_2.h)
            y2_2.c(b4.j_2.d, materialized, impl)
            val fontSize = u6_2.c(15)
            // Unlike variant 6, key and selectedKey are both non-null, so there is no
            // null-equals-null case here.
            b7_2.b(label, null, if (key == selectedKey) colors.accent else colors.textPrimary, fontSize, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122)
            if (key == selectedKey) {
                // The two branch keys differ from those in checkedRowByIndex, but the c0 and
                // p(false) pairing is the same.
                impl.c0(1264665574)
                val checkIcon = rb_2.a()
                val accent = colors.accent
                h2.b(checkIcon, null, a2_2.n(base, 18f), accent, impl, 432, 0)
                impl.p(false)
            } else {
                impl.c0(1265005861)
                impl.p(false)
            }
            impl.p(true)
        } else {
            impl.V()
        }
        return c0_2.a
    }

    /**
     * Variant 8: a box filled with colors.cardBackground that holds
     * SubscriptionDialogs.ConfirmDeleteContent for the subscription's displayName. The content
     * gets a save action and a dismiss action, and both act on dialogState.
     */
    private fun subscriptionEditBox(composerArg: Any?, changedArg: Any?): Any? {
        val colors = first as ThemeColors
        val subscription = third as Subscription
        val viewModel = fourth as SubscriptionViewModel
        val dialogState = second as z0_2<Any?>
        val composer = composerArg as p_2
        val changed = changedArg as Int
        val shouldRender = (changed and 3) != 2
        val force = changed and 1
        val impl = composer as t_2
        if (impl.S(force, shouldRender)) {
            // The background modifier is built from a2_2.c, colors.cardBackground and the b0_2.b
            // shape before the box opens, and is passed to c3.a_2.c.
            val background = f1.p_2.g(a2_2.c, colors.cardBackground, b0_2.b)
            val boxPolicy = l1.o_2.d(c3.c_2.c, false)
            val keyHash = impl.T.hashCode()
            val localMap = impl.l()
            val materialized = c3.a_2.c(background, impl)
            val factory = b4.j_2.b
            impl.g0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            y2_2.c(b4.j_2.f, boxPolicy, impl)
            y2_2.c(b4.j_2.e, localMap, impl)
            y2_2.a(impl, keyHash, b4.j_2.g)
            y2_2.b(impl, b4.j_2.h)
            y2_2.c(b4.j_2.d, materialized, impl)
            val name = subscription.displayName
            // or evaluates both operands, so impl.h and impl.f are each called on every pass.
            // Switching to || would skip impl.f whenever impl.h returned true.
            val keysChanged = impl.h(viewModel) or impl.f(subscription)
            var onSave = impl.P()
            val empty = o2.o_2.a
            // SubscriptionEditAction tag 0 is rebuilt when a check reports true or impl.P()
            // returns the marker, and is then passed to impl.m0. dialogState is not given to
            // either check.
            if (keysChanged || onSave === empty) {
                onSave = SubscriptionEditAction(viewModel, subscription, dialogState, 0)
                impl.m0(onSave)
            }
            val saveAction = onSave as df.a_2
            // onDismiss has no key check. It is built only when impl.P() returns the marker, as
            // RoutingStateAction tag 19 over dialogState.
            var onDismiss = impl.P()
            if (onDismiss === empty) {
                onDismiss = RoutingStateAction(dialogState, 19)
                impl.m0(onDismiss)
            }
            SubscriptionDialogs.ConfirmDeleteContent(name, saveAction, onDismiss as df.a_2, impl, 384)
            impl.p(true)
        } else {
            impl.V()
        }
        return c0_2.a
    }

    /**
     * Variant 11 passes ProfileAction tag 15 over viewModel, profile and dialogState to j2.t_2.o,
     * with content from ProfileContentLambda tag 3 in colors. It opens no container of its own, so
     * there is no g0 or p(true) to balance.
     */
    private fun routingProfileButton(composerArg: Any?, changedArg: Any?): Any? {
        val viewModel = first as RoutingViewModel
        val profile = third as RoutingProfile
        val dialogState = second as z0_2<*>
        val colors = fourth as ThemeColors
        val composer = composerArg as p_2
        val changed = changedArg as Int
        val shouldRender = (changed and 3) != 2
        val force = changed and 1
        val impl = composer as t_2
        if (impl.S(force, shouldRender)) {
            // Both values are checked with impl.h here, whereas variant 8 and the else branch
            // check their Subscription with impl.f. or still runs both calls.
            val keysChanged = impl.h(viewModel) or impl.h(profile)
            var onClick = impl.P()
            if (keysChanged || onClick === o2.o_2.a) {
                onClick = ProfileAction(viewModel, profile, dialogState, 15)
                impl.m0(onClick)
            }
            // The group key and the 805306368 and 510 arguments are passed through unchanged. Only
            // the click action and the content lambda vary with the inputs.
            j2.t_2.o(onClick as df.a_2, null, false, null, null, null,
                w2.e_2.d(1074289930, ProfileContentLambda(colors, 3), impl), impl, 805306368, 510)
        } else {
            impl.V()
        }
        return c0_2.a
    }

    /**
     * Variant 12: a column built on a scrollable modifier with 12f spacing, headed by the string
     * for item.titleRes. A disconnect action is added whenever the connection state is anything
     * other than DISCONNECTED.
     */
    private fun serverInfoColumn(composerArg: Any?, changedArg: Any?): Any? {
        val item = first as ServerInfoItem
        val vpnViewModel = third as VpnViewModel
        val connectionState = fourth as v2_2<*>
        val pendingState = second as z0_2<*>
        val composer = composerArg as p_2
        val changed = changedArg as Int
        val shouldRender = (changed and 3) != 2
        val force = changed and 1
        val impl = composer as t_2
        if (impl.S(force, shouldRender)) {
            // f1.p_2.o(impl) is evaluated on every pass and passed with true to f1.p_2.p over the
            // base modifier.
            val scrollable = f1.p_2.p(c3.o_2.b, f1.p_2.o(impl), true)
            val columnPolicy = u_2.a(l1.h_2.g(12f), c3.c_2.c0, impl, 6)
            val keyHash = impl.T.hashCode()
            val localMap = impl.l()
            val materialized = c3.a_2.c(scrollable, impl)
            val factory = b4.j_2.b
            impl.g0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            y2_2.c(b4.j_2.f, columnPolicy, impl)
            y2_2.c(b4.j_2.e, localMap, impl)
            y2_2.a(impl, keyHash, b4.j_2.g)
            y2_2.b(impl, b4.j_2.h)
            y2_2.c(b4.j_2.d, materialized, impl)
            b7_2.b(oa.y2_2.c(impl, item.titleRes), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                impl, 0, 0, 262142)
            // connectionState.value must be a ConnectionState, or the cast throws
            // ClassCastException. Only DISCONNECTED hides the action, so every other state,
            // transitioning ones included, shows it.
            if (connectionState.value as ConnectionState != ConnectionState.DISCONNECTED) {
                impl.c0(-1748960088)
                val disconnectLabel = oa.y2_2.c(impl, R.string.server_info_disconnect)
                val disconnectIcon = xd.a()
                // Worked cases: a state that is not transitioning, with no pending action in
                // pendingState, gives enabled true. A transitioning state, or a pending action,
                // still shows the action but passes enabled false.
                val enabled = !(connectionState.value as ConnectionState).isTransitioning() &&
                    !ServerInfo.isActionPending(pendingState)
                val keyChanged = impl.h(vpnViewModel)
                var onDisconnect = impl.P()
                if (keyChanged || onDisconnect === o2.o_2.a) {
                    // ConnectionAction tag 2 over vpnViewModel is rebuilt only when impl.h reports
                    // a change or the slot reads as the marker. connectionState and pendingState
                    // are not part of that check.
                    onDisconnect = ConnectionAction(vpnViewModel, 2)
                    impl.m0(onDisconnect)
                }
                // The disconnect label, the xd.a() icon and the computed enabled flag go to
                // ActionButtons.actionButton. The third argument is null and the fifth is 0L.
                ActionButtons.actionButton(disconnectLabel, onDisconnect as df.a_2, null, disconnectIcon, 0L, enabled,
                    impl, 0, 20)
                impl.p(false)
            } else {
                impl.c0(-1748620173)
                impl.p(false)
            }
            impl.p(true)
        } else {
            impl.V()
        }
        return c0_2.a
    }

    /**
     * Variant 13 skips the changed-bit gate and forwards the four slots to m2_2.b with
     * o2.j_2.C(385). changedArg is never read.
     */
    private fun delegatedContent(composerArg: Any?, changedArg: Any?): Any? {
        val state = first as s0_2
        val options = second as x4_2
        val style = fourth as t7_2
        val content = third as w2.d_2
        val composer = composerArg as p_2
        m2_2.b(state, options, style, content, composer, o2.j_2.C(385))
        return c0_2.a
    }

    /**
     * Variant 14: three export actions in a fixed order (share, copy URL, show QR), with an
     * ExportSpacing.spacer call between each pair.
     */
    private fun exportActions(composerArg: Any?, changedArg: Any?): Any? {
        val context = first as Context
        val subscription = second as Subscription
        val onDone = third as df.a_2
        val onShowQr = fourth as df.a_2
        val composer = composerArg as p_2
        val changed = changedArg as Int
        val shouldRender = (changed and 3) != 2
        val force = changed and 1
        val impl = composer as t_2
        if (impl.S(force, shouldRender)) {
            val shareIcon = ve_2.a()
            val shareLabel = oa.y2_2.c(impl, R.string.export_action_share)
            // Share and copy check the same three values but read separate slots through impl.P(),
            // so each keeps its own action. They differ only in the SubscriptionCopyAction tag: 1
            // for share, 0 for copy.
            val shareKeysChanged = impl.h(context) or impl.f(subscription) or impl.f(onDone)
            var onShare = impl.P()
            val empty = o2.o_2.a
            if (shareKeysChanged || onShare === empty) {
                onShare = SubscriptionCopyAction(context, subscription, onDone, 1)
                impl.m0(onShare)
            }
            // Each ExportUtils.ExportButton call takes an icon, a label string and the action cast
            // to df.a_2, in that order.
            ExportUtils.ExportButton(shareIcon, shareLabel, onShare as df.a_2, impl, 0)
            ExportSpacing.spacer(impl, 0)
            val copyIcon = xb_2.a()
            val copyLabel = oa.y2_2.c(impl, R.string.export_action_copy_url)
            val copyKeysChanged = impl.h(context) or impl.f(subscription) or impl.f(onDone)
            var onCopy = impl.P()
            if (copyKeysChanged || onCopy === empty) {
                onCopy = SubscriptionCopyAction(context, subscription, onDone, 0)
                impl.m0(onCopy)
            }
            ExportUtils.ExportButton(copyIcon, copyLabel, onCopy as df.a_2, impl, 0)
            ExportSpacing.spacer(impl, 0)
            val qrIcon = ae_2.a()
            val qrLabel = oa.y2_2.c(impl, R.string.export_action_show_qr)
            // The QR action depends only on onShowQr, which it wraps as ExportCallbackAction tag
            // 2. context, subscription and onDone play no part in it.
            val qrKeyChanged = impl.f(onShowQr)
            var onQr = impl.P()
            if (qrKeyChanged || onQr === empty) {
                onQr = ExportCallbackAction(onShowQr, 2)
                impl.m0(onQr)
            }
            ExportUtils.ExportButton(qrIcon, qrLabel, onQr as df.a_2, impl, 0)
        } else {
            impl.V()
        }
        return c0_2.a
    }

    /**
     * Dispatches on variant. Values 1 to 14 and the restart blocks 25, 27 and 28 are handled explicitly. Any other value, including a
     * negative one, falls to the connect button in the else branch, which expects a VpnViewModel
     * in first and a Subscription in third.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // All four slots are copied into locals once. Each branch then casts only the ones its
        // renderer needs, and a wrong type in any of them throws ClassCastException at that cast.
        val kind = variant
        val rectangle = b0_2.b
        // empty is the marker that impl.P() results are compared against. Every action and content
        // lambda in invoke is built only after such a comparison.
        val empty = o2.o_2.a
        val unit = c0_2.a
        val fourthArg = fourth
        val secondArg = second
        val thirdArg = third
        val firstArg = first
        when (kind) {
            // Variant 1 forwards its four slots to ListScreens.routeList with o2.j_2.C(3457) and
            // does not apply the changed-bit gate.
            1 -> {
                val items = secondArg as List<*>
                val selection = thirdArg as RouteSelection
                val onSelect = fourthArg as Function1<Any?, Unit>
                val modifier = firstArg as r_2
                val composer = composerArg as p_2
                ListScreens.routeList(items, selection, onSelect, modifier, composer, o2.j_2.C(3457))
                return unit
            }
            // Variant 2: a URL field bound to urlState, a row of update interval chips bound to
            // intervalState, a last-updated line when profile.sourceLastUpdated is set, and a
            // closing action drawn by ListContentLambda tag 18.
            2 -> {
                val colors = firstArg as ThemeColors
                val profile = thirdArg as RoutingProfile
                val urlState = secondArg as z0_2<Any?>
                val intervalState = fourthArg as z0_2<*>
                val composer = composerArg as p_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val impl = composer as t_2
                if (impl.S(changed and 1, shouldRender)) {
                    val urlLabel = oa.y2_2.c(impl, R.string.routing_source_url)
                    val url = urlState.value as String
                    // The URL setter, MutableStateSetter tag 26 over urlState, is built only when
                    // impl.P() returns the marker and is never rebuilt by a key check.
                    var onUrlChange = impl.P()
                    if (onUrlChange === empty) {
                        onUrlChange = MutableStateSetter(urlState, 26)
                        impl.m0(onUrlChange)
                    }
                    // urlState.value must be a String. The label, value and setter go to
                    // RoutingWidgets.labeledTextField together with a fixed placeholder, true,
                    // false and the flag arguments.
                    RoutingWidgets.labeledTextField(urlLabel, url, onUrlChange as Function1<Any?, Unit>, true,
                        "https://example.com/routing.json", false, impl, 28032, 32)
                    val sectionGap = 12f
                    val base = c3.o_2.b
                    // ComposeHelpers.spacedString receives the base modifier and the 12f section
                    // gap together with the resource id. Its result is then drawn with a bottom
                    // padding of 8f from l1.b_2.y.
                    val intervalLabel = ComposeHelpers.spacedString(base, sectionGap, impl,
                        R.string.routing_update_interval, impl)
                    val labelSize = u6_2.c(13)
                    val secondaryColor = colors.textSecondary
                    val accent = colors.accent
                    val corner = 8f
                    b7_2.b(intervalLabel, l1.b_2.y(base, 0.0f, 0.0f, 0.0f, corner, 7), secondaryColor, labelSize, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24624, 0, 262120)
                    // Update intervals in seconds: 12 hours, 24 hours, 3 days, 7 days.
                    val intervals = sg_2.h(
                        oe.l_2(43200L, oa.y2_2.c(impl, R.string.routing_interval_12h)),
                        oe.l_2(86400L, oa.y2_2.c(impl, R.string.routing_interval_24h)),
                        oe.l_2(259200L, oa.y2_2.c(impl, R.string.routing_interval_3d)),
                        oe.l_2(604800L, oa.y2_2.c(impl, R.string.routing_interval_7d)),
                    )
                    val fullWidth = a2_2.d(base, 1.0f)
                    val chipGap = 6f
                    // The chip row takes the full-width base and 6f spacing. The same 6f is reused
                    // below as the chips' second inner padding value.
                    val rowPolicy = v1_2.a(l1.h_2.g(chipGap), c3.c_2.Z, impl, 6)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = c3.a_2.c(fullWidth, impl)
                    val factory = b4.j_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    y2_2.c(b4.j_2.f, rowPolicy, impl)
                    y2_2.c(b4.j_2.e, localMap, impl)
                    y2_2.a(impl, keyHash, b4.j_2.g)
                    y2_2.b(impl, b4.j_2.h)
                    y2_2.c(b4.j_2.d, materialized, impl)
                    impl.c0(667469954)
                    // Chips are drawn in list order. A c0 group wraps the whole loop, and each
                    // chip opens and closes its own container inside that group.
                    for (interval in intervals as List<oe.l_2>) {
                        val seconds = (interval.c as Number).toLong()
                        val intervalName = interval.s as String
                        // Selection compares seconds as Long values. With intervalState holding
                        // 86400, only the second chip is selected. A value outside the four
                        // options leaves every chip unselected, and a value that is not a Number
                        // throws ClassCastException.
                        val isSelected = (intervalState.value as Number).toLong() == seconds
                        // A selected chip gets the accent as fill and border, the others
                        // colors.surface and colors.border. The 1f border and the 8f corner are
                        // the same for all of them.
                        val chipBackground = f1.p_2.g(g3.g_2.b(base, s1.f_2.b(corner)),
                            if (isSelected) accent else colors.surface, rectangle)
                        val borderWidth = 1f
                        val borderColor = if (isSelected) accent else colors.border
                        val chipBorder = f1.p_2.i(chipBackground, borderWidth, borderColor, s1.f_2.b(corner))
                        // The click action is keyed on this chip's seconds through impl.e. Each
                        // chip therefore keeps an IntervalSelectAction that writes its own value
                        // into intervalState.
                        val keyChanged = impl.e(seconds)
                        var onClick = impl.P()
                        if (keyChanged || onClick === empty) {
                            onClick = IntervalSelectAction(intervalState, seconds)
                            impl.m0(onClick)
                        }
                        // The clickable modifier wraps chipBorder before the 10f and 6f padding is
                        // added, so the padded area is inside the clickable region.
                        val chip = l1.b_2.v(f1.a0_2.c(chipBorder, false, null, null, onClick as df.a_2, 15), 10f,
                            chipGap)
                        val chipPolicy = l1.o_2.d(c3.c_2.U, false)
                        val chipKeyHash = impl.T.hashCode()
                        val chipLocalMap = impl.l()
                        val chipMaterialized = c3.a_2.c(chip, impl)
                        val chipFactory = b4.j_2.b
                        impl.g0()
                        if (impl.S) {
                            impl.k(chipFactory)
                        } else {
                            impl.p0()
                        }
                        y2_2.c(b4.j_2.f, chipPolicy, impl)
                        y2_2.c(b4.j_2.e, chipLocalMap, impl)
                        y2_2.a(impl, chipKeyHash, b4.j_2.g)
                        y2_2.b(impl, b4.j_2.h)
                        y2_2.c(b4.j_2.d, chipMaterialized, impl)
                        val chipTextSize = u6_2.c(12)
                        // A selected chip uses text colour j3.u_2.d and weight q4.r_2.X; the
                        // others use colors.textMuted and q4.r_2.U.
                        val chipWeight = if (isSelected) q4.r_2.X else q4.r_2.U
                        b7_2.b(intervalName, null, if (isSelected) j3.u_2.d else colors.textMuted, chipTextSize,
                            chipWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262058)
                        impl.p(true)
                    }
                    // p(false) closes the c0 group around the loop and p(true) closes the chip
                    // row. Both must stay after the loop and in this order.
                    impl.p(false)
                    impl.p(true)
                    val lastUpdated = profile.sourceLastUpdated
                    // A null timestamp still opens and closes a c0 group, under a key different
                    // from the non-null branch's, so both paths emit exactly one group.
                    if (lastUpdated == null) {
                        impl.c0(-420522291)
                        impl.p(false)
                    } else {
                        impl.c0(-420522290)
                        // The value is read as epoch milliseconds by Date and formatted as
                        // two-digit day, two-digit month, four-digit year and 24-hour time in the
                        // default locale. It is then inserted into R.string.routing_last_updated
                        // as that string's only argument.
                        val millis = lastUpdated.toLong()
                        l1.b_2.e(a2_2.f(base, sectionGap), impl)
                        val formatArgs = arrayOf<Any?>(
                            SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(millis))
                        )
                        val updatedText = oa.y2_2.b(R.string.routing_last_updated, formatArgs, impl)
                        val updatedSize = u6_2.c(12)
                        b7_2.b(updatedText, null, colors.textSecondary, updatedSize, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, impl, 24576, 0, 262122)
                        impl.p(false)
                    }
                    // A 12f gap is drawn whether or not the timestamp line appeared.
                    l1.b_2.e(a2_2.f(base, sectionGap), impl)
                    var onClose = impl.P()
                    if (onClose === empty) {
                        // The closing action is RoutingToggleAction tag 12 over urlState. It is
                        // built only once, when the slot reads as the marker.
                        onClose = RoutingToggleAction(urlState, 12)
                        impl.m0(onClose)
                    }
                    j2.t_2.o(onClose as df.a_2, null, false, null, null, null,
                        w2.e_2.d(-2080481912, ListContentLambda(colors, 18), impl), impl, 805306374, 510)
                } else {
                    impl.V()
                }
                return unit
            }
            // Variant 3 draws three blocks in order, each tied to its own state slot: route order
            // choices from orderState, domain strategy choices from strategyState, and the chunk
            // files switch from chunkFilesState.
            3 -> {
                val colors = firstArg as ThemeColors
                val accent = colors.accent
                val orderState = secondArg as z0_2<*>
                val strategyState = thirdArg as z0_2<*>
                val chunkFilesState = fourthArg as z0_2<*>
                val composer = composerArg as p_2
                val changed = changedArg as Int
                val centerVertically = c3.c_2.a0
                val start = c3.c_2.c0
                val shouldRender = (changed and 3) != 2
                val impl = composer as t_2
                // The three blocks sit directly in the caller's layout. Only the order list and
                // the strategy list open their own column containers.
                if (impl.S(changed and 1, shouldRender)) {
                    val orderLabel = oa.y2_2.c(impl, R.string.routing_route_order)
                    val labelSize = u6_2.c(13)
                    val secondaryColor = colors.textSecondary
                    val border = colors.border
                    val cardBackground = colors.cardBackground
                    val smallGap = 8f
                    val base = c3.o_2.b
                    b7_2.b(orderLabel, l1.b_2.y(base, 0.0f, 0.0f, 0.0f, smallGap, 7), secondaryColor, labelSize, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24624, 0, 262120)
                    // The order column uses 6f spacing and a 16f bottom padding. largeGap also
                    // spaces the strategy label below.
                    val orderSpacing = l1.h_2.g(6f)
                    val largeGap = 16f
                    val orderColumn = l1.b_2.y(base, 0.0f, 0.0f, 0.0f, largeGap, 7)
                    val columnPolicy = u_2.a(orderSpacing, start, impl, 6)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = c3.a_2.c(orderColumn, impl)
                    val factory = b4.j_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    y2_2.c(b4.j_2.f, columnPolicy, impl)
                    y2_2.c(b4.j_2.e, localMap, impl)
                    y2_2.a(impl, keyHash, b4.j_2.g)
                    y2_2.b(impl, b4.j_2.h)
                    y2_2.c(b4.j_2.d, materialized, impl)
                    impl.c0(-1768375506)
                    // There is one row per RouteOrder entry, in declaration order. A new entry
                    // gets its own row with no change here, provided labelRes() returns a string
                    // for it.
                    for (order in RouteOrder.entries) {
                        // == against orderState.value picks out the matching entry, which gets the
                        // 0.15f accent tint, a 1.5f accent border and weight q4.r_2.W. Every other
                        // row gets cardBackground, a 1f colors.border border and q4.r_2.U.
                        val isSelected = orderState.value as RouteOrder == order
                        val rowShape = g3.g_2.b(a2_2.d(base, 1.0f), s1.f_2.b(smallGap))
                        val fill = if (isSelected) j3.u_2.c(accent, 0.15f, 0.0f, 14) else cardBackground
                        val bordered = f1.p_2.i(f1.p_2.g(rowShape, fill, rectangle), if (isSelected) 1.5f else 1f,
                            if (isSelected) accent else border, s1.f_2.b(smallGap))
                        // The row action and the radio action are both keyed on order.ordinal
                        // through impl.d, as RouteOrderSelectAction tags 0 and 1. Both carry the
                        // same order and orderState.
                        val rowKeyChanged = impl.d(order.ordinal)
                        var onRowClick = impl.P()
                        if (rowKeyChanged || onRowClick === empty) {
                            onRowClick = RouteOrderSelectAction(order, orderState, 0)
                            impl.m0(onRowClick)
                        }
                        // The clickable modifier takes true here, where the interval chips pass
                        // false, and wraps the bordered shape before the 10f padding.
                        val orderRow = l1.b_2.u(f1.a0_2.c(bordered, true, null, null, onRowClick as df.a_2, 14), 10f)
                        val rowPolicy = v1_2.a(l1.h_2.a, centerVertically, impl, 48)
                        val rowKeyHash = impl.T.hashCode()
                        val rowLocalMap = impl.l()
                        val rowMaterialized = c3.a_2.c(orderRow, impl)
                        val rowFactory = b4.j_2.b
                        impl.g0()
                        if (impl.S) {
                            impl.k(rowFactory)
                        } else {
                            impl.p0()
                        }
                        y2_2.c(b4.j_2.f, rowPolicy, impl)
                        y2_2.c(b4.j_2.e, rowLocalMap, impl)
                        y2_2.a(impl, rowKeyHash, b4.j_2.g)
                        y2_2.b(impl, b4.j_2.h)
                        y2_2.c(b4.j_2.d, rowMaterialized, impl)
                        // j2.t_2.s(accent, impl) yields the colours passed to l4_2.a with
                        // isSelected, the radio action and a 20f size.
                        val radioColors = j2.t_2.s(accent, impl)
                        val radioSize = a2_2.n(base, 20f)
                        val radioKeyChanged = impl.d(order.ordinal)
                        var onRadioClick = impl.P()
                        if (radioKeyChanged || onRadioClick === empty) {
                            onRadioClick = RouteOrderSelectAction(order, orderState, 1)
                            impl.m0(onRadioClick)
                        }
                        l4_2.a(isSelected, onRadioClick as df.a_2, radioSize, false, radioColors, impl, 384, 40)
                        l1.b_2.e(a2_2.r(base, smallGap), impl)
                        // The entry's label comes from labelRes() and is drawn in
                        // colors.textPrimary at 14. Only the weight changes with selection.
                        val orderName = oa.y2_2.c(impl, order.labelRes())
                        val orderTextSize = u6_2.c(14)
                        val orderWeight = if (isSelected) q4.r_2.W else q4.r_2.U
                        b7_2.b(orderName, null, colors.textPrimary, orderTextSize, orderWeight, null, 0L, null, 0L, 0,
                            false, 0, 0, null, impl, 24576, 0, 262058)
                        impl.p(true)
                    }
                    impl.p(false)
                    impl.p(true)
                    // j2.t_2.f is called with colors.border between the order block and the
                    // strategy block, and again after the strategy block.
                    j2.t_2.f(null, 0.0f, colors.border, impl, 0, 3)
                    val strategyLabel = ComposeHelpers.spacedString(base, largeGap, impl,
                        R.string.routing_domain_strategy_label, impl)
                    val strategyLabelSize = u6_2.c(13)
                    val strategyLabelColor = colors.textSecondary
                    b7_2.b(strategyLabel, l1.b_2.y(base, 0.0f, 0.0f, 0.0f, smallGap, 7), strategyLabelColor,
                        strategyLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24624, 0, 262120)
                    // The strategy column uses 8f spacing and the plain base modifier, with no
                    // padding of its own.
                    val strategyPolicy = u_2.a(l1.h_2.g(smallGap), start, impl, 6)
                    val strategyKeyHash = impl.T.hashCode()
                    val strategyLocalMap = impl.l()
                    val strategyMaterialized = c3.a_2.c(base, impl)
                    val strategyFactory = b4.j_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(strategyFactory)
                    } else {
                        impl.p0()
                    }
                    y2_2.c(b4.j_2.f, strategyPolicy, impl)
                    y2_2.c(b4.j_2.e, strategyLocalMap, impl)
                    y2_2.a(impl, strategyKeyHash, b4.j_2.g)
                    y2_2.b(impl, b4.j_2.h)
                    y2_2.c(b4.j_2.d, strategyMaterialized, impl)
                    impl.c0(-2094998940)
                    // Each strategy row holds two containers, the row itself and an inner text
                    // column, so each pass through the loop ends with two p(true) calls.
                    for (strategy in DomainStrategy.entries) {
                        val isSelected = strategyState.value as DomainStrategy == strategy
                        val fullWidth = a2_2.d(base, 1.0f)
                        val strategyCorner = 10f
                        val rowShape = g3.g_2.b(fullWidth, s1.f_2.b(strategyCorner))
                        val fill = if (isSelected) j3.u_2.c(accent, 0.15f, 0.0f, 14) else cardBackground
                        val bordered = f1.p_2.i(f1.p_2.g(rowShape, fill, rectangle), if (isSelected) 1.5f else 1f,
                            if (isSelected) accent else border, s1.f_2.b(strategyCorner))
                        // As with route order, the row action and the radio action are keyed on
                        // the ordinal and differ only in the DomainStrategySelectAction tag, 0 or
                        // 1.
                        val rowKeyChanged = impl.d(strategy.ordinal)
                        var onRowClick = impl.P()
                        if (rowKeyChanged || onRowClick === empty) {
                            onRowClick = DomainStrategySelectAction(strategy, strategyState, 0)
                            impl.m0(onRowClick)
                        }
                        val strategyRow = l1.b_2.u(f1.a0_2.c(bordered, true, null, null, onRowClick as df.a_2, 14), 12f)
                        val rowPolicy = v1_2.a(l1.h_2.a, centerVertically, impl, 48)
                        val rowKeyHash = impl.T.hashCode()
                        val rowLocalMap = impl.l()
                        val rowMaterialized = c3.a_2.c(strategyRow, impl)
                        val rowFactory = b4.j_2.b
                        impl.g0()
                        if (impl.S) {
                            impl.k(rowFactory)
                        } else {
                            impl.p0()
                        }
                        val setPolicy = b4.j_2.f
                        y2_2.c(setPolicy, rowPolicy, impl)
                        val setLocals = b4.j_2.e
                        y2_2.c(setLocals, rowLocalMap, impl)
                        val setKeyHash = b4.j_2.g
                        y2_2.a(impl, rowKeyHash, setKeyHash)
                        val applyKeyHash = b4.j_2.h
                        y2_2.b(impl, applyKeyHash)
                        val setModifier = b4.j_2.d
                        y2_2.c(setModifier, rowMaterialized, impl)
                        val radioKeyChanged = impl.d(strategy.ordinal)
                        var onRadioClick = impl.P()
                        if (radioKeyChanged || onRadioClick === empty) {
                            onRadioClick = DomainStrategySelectAction(strategy, strategyState, 1)
                            impl.m0(onRadioClick)
                        }
                        // This radio passes null for its size and uses flag arguments 0 and 44,
                        // where the route order radio passes a 20f size with 384 and 40.
                        l4_2.a(isSelected, onRadioClick as df.a_2, null, false, j2.t_2.s(accent, impl), impl, 0, 44)
                        l1.b_2.e(a2_2.r(base, smallGap), impl)
                        val textPolicy = u_2.a(l1.h_2.c, start, impl, 0)
                        val textKeyHash = impl.T.hashCode()
                        val textLocalMap = impl.l()
                        val textMaterialized = c3.a_2.c(base, impl)
                        // The inner text column reuses rowFactory and the set* values captured for
                        // the row. f2.a_2.w stands in for the separate key hash calls.
                        impl.g0()
                        if (impl.S) {
                            impl.k(rowFactory)
                        } else {
                            impl.p0()
                        }
                        y2_2.c(setPolicy, textPolicy, impl)
                        y2_2.c(setLocals, textLocalMap, impl)
                        f2.a_2.w(textKeyHash, impl, setKeyHash, impl, applyKeyHash)
                        y2_2.c(setModifier, textMaterialized, impl)
                        val strategyName = oa.y2_2.c(impl, strategy.labelRes())
                        val strategyTextSize = u6_2.c(15)
                        val strategyWeight = if (isSelected) q4.r_2.W else q4.r_2.U
                        b7_2.b(strategyName, null, colors.textPrimary, strategyTextSize, strategyWeight, null, 0L, null,
                            0L, 0, false, 0, 0, null, impl, 24576, 0, 262058)
                        val groupKey: Int
                        val descriptionRes: Int
                        // Descriptions are mapped by ordinal, and only ordinals 0, 1 and 2 have
                        // one. An entry beyond those reaches the else branch, which closes one
                        // group, calls a_2.q() and returns null from invoke mid-layout, so a new
                        // DomainStrategy entry needs its own case here.
                        when (strategy.ordinal) {
                            0 -> {
                                groupKey = -938025177
                                descriptionRes = R.string.domain_strategy_as_is_desc
                            }
                            1 -> {
                                groupKey = -938021007
                                descriptionRes = R.string.domain_strategy_ip_if_non_match_desc
                            }
                            2 -> {
                                groupKey = -938016626
                                descriptionRes = R.string.domain_strategy_ip_on_demand_desc
                            }
                            else -> {
                                impl.c0(-938027527)
                                impl.p(false)
                                kotlin.reflect.jvm.internal.impl.protobuf.a_2.q()
                                return null
                            }
                        }
                        // ComposeHelpers.groupedString gets the per-ordinal groupKey together with
                        // the description resource. Each of the three cases carries a distinct
                        // key.
                        val description = ComposeHelpers.groupedString(impl, groupKey, descriptionRes, impl, false)
                        val descriptionSize = u6_2.c(12)
                        b7_2.b(description, null, colors.textSecondary, descriptionSize, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, impl, 24576, 0, 262122)
                        // The first p(true) closes the text column and the second closes the
                        // strategy row.
                        impl.p(true)
                        impl.p(true)
                    }
                    // Closes the c0 group around the strategy loop, then the strategy column
                    // itself.
                    impl.p(false)
                    impl.p(true)
                    l1.b_2.e(a2_2.f(base, largeGap), impl)
                    j2.t_2.f(null, 0.0f, colors.border, impl, 0, 3)
                    val chunkFilesLabel = ComposeHelpers.spacedString(base, 12f, impl, R.string.routing_use_chunk_files,
                        impl)
                    val chunkFilesDescription = oa.y2_2.c(impl, R.string.routing_use_chunk_files_desc)
                    // chunkFilesState.value must be a Boolean. Its setter, RoutingStateUpdater tag
                    // 0, is built once and never rebuilt by a key check.
                    val useChunkFiles = chunkFilesState.value as Boolean
                    var onChunkFilesChange = impl.P()
                    if (onChunkFilesChange === empty) {
                        onChunkFilesChange = RoutingStateUpdater(chunkFilesState, 0)
                        impl.m0(onChunkFilesChange)
                    }
                    RoutingWidgets.switchRow(chunkFilesLabel, chunkFilesDescription, useChunkFiles,
                        onChunkFilesChange as Function1<Any?, Unit>, true, impl, 27648)
                } else {
                    impl.V()
                }
                return unit
            }
            // Variant 4: a rounded panel sized by 0.95f and 0.92f and filled with
            // colors.backgroundBrush. It holds a header row with onBack, the URL schemes title and
            // a 48f spacer, then a list built from schemes, colors and clipboard.
            4 -> {
                val colors = firstArg as ThemeColors
                val schemes = secondArg as List<*>
                val clipboard = thirdArg as m1_2
                val onBack = fourthArg as df.a_2
                val composer = composerArg as p_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val impl = composer as t_2
                if (impl.S(changed and 1, shouldRender)) {
                    val base = c3.o_2.b
                    // The panel modifier is built before g0 and its 20f corner is fixed. Only the
                    // 0.92f factor differs from the 0.7f used by variant 5.
                    val panel = f1.p_2.f(g3.g_2.b(a2_2.b(a2_2.d(base, 0.95f), 0.92f), s1.f_2.b(20f)),
                        colors.backgroundBrush, null, 6)
                    val columnPolicy = u_2.a(l1.h_2.c, c3.c_2.c0, impl, 0)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = c3.a_2.c(panel, impl)
                    val factory = b4.j_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    val setPolicy = b4.j_2.f
                    y2_2.c(setPolicy, columnPolicy, impl)
                    val setLocals = b4.j_2.e
                    y2_2.c(setLocals, localMap, impl)
                    val setKeyHash = b4.j_2.g
                    y2_2.a(impl, keyHash, setKeyHash)
                    val applyKeyHash = b4.j_2.h
                    y2_2.b(impl, applyKeyHash)
                    val setModifier = b4.j_2.d
                    y2_2.c(setModifier, materialized, impl)
                    val fullWidth = a2_2.d(base, 1.0f)
                    val padding = 16f
                    val header = l1.b_2.u(fullWidth, padding)
                    val headerPolicy = v1_2.a(l1.h_2.g, c3.c_2.a0, impl, 54)
                    val headerKeyHash = impl.T.hashCode()
                    val headerLocalMap = impl.l()
                    val headerMaterialized = c3.a_2.c(header, impl)
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    y2_2.c(setPolicy, headerPolicy, impl)
                    y2_2.c(setLocals, headerLocalMap, impl)
                    f2.a_2.w(headerKeyHash, impl, setKeyHash, impl, applyKeyHash)
                    y2_2.c(setModifier, headerMaterialized, impl)
                    // j2.t_2.g receives onBack directly, with no wrapper, and content from
                    // RoutingContentLambda tag 25 in colors.
                    j2.t_2.g(onBack, null, false, null, null, w2.e_2.d(1602586578, RoutingContentLambda(colors, 25), impl),
                        impl, 1572864, 62)
                    val title = oa.y2_2.c(impl, R.string.url_schemes_title)
                    val titleSize = u6_2.c(17)
                    val titleWeight = q4.r_2.W
                    b7_2.b(title, null, colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        null, impl, 1597440, 0, 262058)
                    // The 48f spacer after the title is followed by p(true), which closes the
                    // header row. The panel stays open until the p(true) after the list.
                    l1.b_2.e(a2_2.n(base, 48f), impl)
                    impl.p(true)
                    val fillWidth = a2_2.c
                    val verticalPadding = 8f
                    // The list padding is 16f on the sides and 8f at the top and bottom, and items
                    // are spaced 16f apart.
                    val contentPadding = p1_2(padding, verticalPadding, padding, verticalPadding)
                    val itemSpacing = l1.h_2.g(padding)
                    // The list content is rebuilt when impl.h reports a change in colors, schemes
                    // or clipboard. or makes all three checks run on every pass.
                    val keysChanged = impl.h(colors) or impl.h(schemes) or impl.h(clipboard)
                    var listContent = impl.P()
                    if (keysChanged || listContent === empty) {
                        listContent = UrlSchemeItems(schemes, colors, clipboard)
                        impl.m0(listContent)
                    }
                    // pe_2.a gets the a2_2.c modifier, the padding, the spacing and the list
                    // content, with the other arguments left at null or false.
                    pe_2.a(fillWidth, null, contentPadding, itemSpacing, null, null, false, null,
                        listContent as Function1<Any?, Unit>, impl, 24966, 490)
                    impl.p(true)
                } else {
                    impl.V()
                }
                return unit
            }
            // Variant 5: a panel sized by 0.95f and 0.7f. It holds a header with onBack and an add
            // action, an accent-tinted note box, an input bound to inputState and a full-width
            // submit action drawn by ListContentLambda tag 21.
            5 -> {
                val colors = firstArg as ThemeColors
                val onBack = thirdArg as df.a_2
                val onAdd = fourthArg as Function1<Any?, Unit>
                val inputState = secondArg as z0_2<Any?>
                val composer = composerArg as p_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as t_2
                if (impl.S(force, shouldRender)) {
                    val base = c3.o_2.b
                    val panel = f1.p_2.f(g3.g_2.b(a2_2.b(a2_2.d(base, 0.95f), 0.7f), s1.f_2.b(20f)),
                        colors.backgroundBrush, null, 6)
                    val top = l1.h_2.c
                    val start = c3.c_2.c0
                    val columnPolicy = u_2.a(top, start, impl, 0)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = c3.a_2.c(panel, impl)
                    val factory = b4.j_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    val setPolicy = b4.j_2.f
                    y2_2.c(setPolicy, columnPolicy, impl)
                    val setLocals = b4.j_2.e
                    y2_2.c(setLocals, localMap, impl)
                    val setKeyHash = b4.j_2.g
                    y2_2.a(impl, keyHash, setKeyHash)
                    val applyKeyHash = b4.j_2.h
                    y2_2.b(impl, applyKeyHash)
                    val setModifier = b4.j_2.d
                    y2_2.c(setModifier, materialized, impl)
                    val fullWidth = a2_2.d(base, 1.0f)
                    val padding = 16f
                    val header = l1.b_2.u(fullWidth, padding)
                    val headerPolicy = v1_2.a(l1.h_2.g, c3.c_2.a0, impl, 54)
                    val headerKeyHash = impl.T.hashCode()
                    val headerLocalMap = impl.l()
                    val headerMaterialized = c3.a_2.c(header, impl)
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    y2_2.c(setPolicy, headerPolicy, impl)
                    y2_2.c(setLocals, headerLocalMap, impl)
                    f2.a_2.w(headerKeyHash, impl, setKeyHash, impl, applyKeyHash)
                    y2_2.c(setModifier, headerMaterialized, impl)
                    // The back action uses RoutingContentLambda tag 26 and the add action below
                    // uses tag 27, both over the same colors.
                    j2.t_2.g(onBack, null, false, null, null, w2.e_2.d(614468307, RoutingContentLambda(colors, 26), impl),
                        impl, 1572864, 62)
                    val title = oa.y2_2.c(impl, R.string.settings_excluded_routes)
                    val titleSize = u6_2.c(17)
                    val semiBold = q4.r_2.W
                    b7_2.b(title, null, colors.textPrimary, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                        null, impl, 1597440, 0, 262058)
                    // The add action, RoutingCallbackAction tag 1 over onAdd and inputState, is
                    // rebuilt only when impl.f reports onAdd changed. inputState is not passed to
                    // that check.
                    val callbackChanged = impl.f(onAdd)
                    var onAddClick = impl.P()
                    if (callbackChanged || onAddClick === empty) {
                        onAddClick = RoutingCallbackAction(onAdd, inputState, 1)
                        impl.m0(onAddClick)
                    }
                    j2.t_2.g(onAddClick as df.a_2, null, false, null, null,
                        w2.e_2.d(132310410, RoutingContentLambda(colors, 27), impl), impl, 1572864, 62)
                    // Closes the header row. Both header actions sit inside it and the note box
                    // opens after it.
                    impl.p(true)
                    val noteWidth = l1.b_2.w(a2_2.d(base, 1.0f), padding, 0.0f, 2)
                    val noteCorner = 12f
                    // The note box tints colors.accent through j3.u_2.c with 0.1f and uses 12f as
                    // both its corner radius and its inner padding.
                    val noteBox = l1.b_2.u(f1.p_2.g(g3.g_2.b(noteWidth, s1.f_2.b(noteCorner)),
                        j3.u_2.c(colors.accent, 0.1f, 0.0f, 14), rectangle), noteCorner)
                    val notePolicy = u_2.a(l1.h_2.g(4f), start, impl, 6)
                    val noteKeyHash = impl.T.hashCode()
                    val noteLocalMap = impl.l()
                    val noteMaterialized = c3.a_2.c(noteBox, impl)
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    y2_2.c(setPolicy, notePolicy, impl)
                    y2_2.c(setLocals, noteLocalMap, impl)
                    f2.a_2.w(noteKeyHash, impl, setKeyHash, impl, applyKeyHash)
                    y2_2.c(setModifier, noteMaterialized, impl)
                    val note = oa.y2_2.c(impl, R.string.url_schemes_note)
                    val noteSize = u6_2.c(13)
                    b7_2.b(note, null, colors.textMuted, noteSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null,
                        impl, 1597440, 0, 262058)
                    // The note text is drawn at 13 in colors.textMuted with the semi-bold weight,
                    // and the description at 12 in colors.textSecondary. Both sit in the note
                    // column with 4f spacing.
                    val description = oa.y2_2.c(impl, R.string.settings_excluded_routes_desc)
                    val descriptionSize = u6_2.c(12)
                    b7_2.b(description, null, colors.textSecondary, descriptionSize, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, impl, 24576, 0, 262122)
                    impl.p(true)
                    // noteCorner also sets the 12f gap between the note box and the input.
                    l1.b_2.e(a2_2.f(base, noteCorner), impl)
                    // inputState.value must be a String. Its setter (RoutingStateUpdater tag 8)
                    // and the submit action (RoutingToggleAction tag 29) are each built once, when
                    // impl.P() returns the marker.
                    val inputValue = inputState.value as String
                    val inputWidth = a2_2.d(base, 1.0f)
                    if (!(1.0f > 0.0)) {
                        m1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val inputModifier = l1.b_2.w(inputWidth.a(l1.e1_2(1.0f, true)), padding, 0.0f, 2)
                    val inputTextSize = u6_2.c(13)
                    val inputTextColor = colors.textPrimary
                    // The input text style uses colors.textPrimary at size 13 with q4.i_2.S. The
                    // field colours set colors.surface for two slots, colors.accent and
                    // colors.border, leaving the rest at 0L.
                    val inputStyle = n0(inputTextColor, inputTextSize, null, q4.i_2.S, 0L, 0, 0L, 16777180)
                    val fieldColors = t3_2.c(0L, 0L, colors.surface, colors.surface, 0L, colors.accent, colors.border,
                        0L, 0L, 0L, 0L, impl, 2147477455)
                    val inputShape = s1.f_2.b(noteCorner)
                    var onInputChange = impl.P()
                    if (onInputChange === empty) {
                        onInputChange = RoutingStateUpdater(inputState, 8)
                        impl.m0(onInputChange)
                    }
                    // z3_2.a receives inputValue, its setter, the weighted modifier, the style,
                    // RoutingContentLambda tag 29 as an extra content slot, the 12f shape and the
                    // field colours.
                    z3_2.a(inputValue, onInputChange as Function1<Any?, Unit>, inputModifier, false, false, inputStyle,
                        null, w2.e_2.d(438661322, RoutingContentLambda(colors, 29), impl), null, null, null, false, null,
                        null, null, false, 0, 0, inputShape, fieldColors, impl, 12582960, 0, 2096984)
                    var onSubmit = impl.P()
                    if (onSubmit === empty) {
                        onSubmit = RoutingToggleAction(inputState, 29)
                        impl.m0(onSubmit)
                    }
                    // The submit action fills the width with 16f padding and its content comes
                    // from ListContentLambda tag 21. It is the last child of the panel.
                    j2.t_2.o(onSubmit as df.a_2, l1.b_2.u(a2_2.d(base, 1.0f), padding), false, null, null, null,
                        w2.e_2.d(540442702, ListContentLambda(colors, 21), impl), impl, 805306422, 508)
                    // Closes the panel opened at the top of this branch. The header and note
                    // containers were already closed.
                    impl.p(true)
                } else {
                    impl.V()
                }
                return unit
            }
            // Variants 6, 7 and 8 delegate to the private methods above, which read the slots
            // themselves and apply their own gate.
            6 -> return checkedRowByIndex(composerArg, changedArg)
            7 -> return checkedRowByKey(composerArg, changedArg)
            8 -> return subscriptionEditBox(composerArg, changedArg)
            // Variant 9 forwards profile, onBack, onChange and viewModel to
            // ProfileScreens.profileCard with o2.j_2.C(49), with no gate.
            9 -> {
                val profile = firstArg as RoutingProfile
                val onBack = secondArg as df.a_2
                val onChange = thirdArg as Function1<Any?, Unit>
                val viewModel = fourthArg as RoutingViewModel
                val composer = composerArg as p_2
                ProfileScreens.profileCard(profile, onBack, onChange, viewModel, composer, o2.j_2.C(49))
                return unit
            }
            10 -> {
                // Variant 10 forwards label, value, setter and placeholder to
                // ProfileScreens.profileTextField with o2.j_2.C(3457), with no gate.
                val label = firstArg as String
                val value = secondArg as String
                val onValueChange = thirdArg as Function1<Any?, Unit>
                val placeholder = fourthArg as String
                val composer = composerArg as p_2
                ProfileScreens.profileTextField(label, value, onValueChange, placeholder, composer, o2.j_2.C(3457))
                return unit
            }
            // For 25, 27 and 28, second holds an Int rather than a state, and is ORed with 1
            // before being passed to o2.j_2.C. Worked cases: stored bits 6 give 7, and 0 gives 1.
            25 -> {
                ServerListScreens.PingIndicator(firstArg as Int?, fourthArg as r_2, composerArg as p_2,
                    o2.j_2.C((secondArg as Int) or 1))
                return unit
            }
            27 -> {
                // first must be a VLESSConfig and fourth a df.a_2. The bits in second are handled
                // the same way as for 25.
                ExportUtils.VlessQrSheet(firstArg as llc.itdev.incy.domain.model.VLESSConfig, fourthArg as df.a_2,
                    composerArg as p_2, o2.j_2.C((secondArg as Int) or 1))
                return unit
            }
            28 -> {
                // Same shape as 27, with a Subscription in first.
                ExportUtils.SubscriptionQrSheet(firstArg as Subscription, fourthArg as df.a_2, composerArg as p_2,
                    o2.j_2.C((secondArg as Int) or 1))
                return unit
            }
            11 -> return routingProfileButton(composerArg, changedArg)
            12 -> return serverInfoColumn(composerArg, changedArg)
            13 -> return delegatedContent(composerArg, changedArg)
            14 -> return exportActions(composerArg, changedArg)
            else -> {
                // Else branch: passes ConnectAction tag 8 over vpnViewModel, subscription and
                // dialogState to j2.t_2.o, with content from ProfileContentLambda tag 15 in
                // colors.
                val vpnViewModel = firstArg as VpnViewModel
                val subscription = thirdArg as Subscription
                val dialogState = secondArg as z0_2<*>
                val colors = fourthArg as ThemeColors
                val composer = composerArg as p_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as t_2
                if (impl.S(force, shouldRender)) {
                    // As in variant 8, or runs both checks. dialogState and colors are not passed
                    // to either check.
                    val keysChanged = impl.h(vpnViewModel) or impl.f(subscription)
                    var onConnect = impl.P()
                    if (keysChanged || onConnect === empty) {
                        onConnect = ConnectAction(vpnViewModel, subscription, dialogState, 8)
                        impl.m0(onConnect)
                    }
                    j2.t_2.o(onConnect as df.a_2, null, false, null, null, null,
                        w2.e_2.d(-2113742203, ProfileContentLambda(colors, 15), impl), impl, 805306368, 510)
                } else {
                    impl.V()
                }
                return unit
            }
        }
    }
}
