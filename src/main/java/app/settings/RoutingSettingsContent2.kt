/*
 * Draws one of three settings panels from a single callable object. One of three constructors
 * fixes the variant number and stores its arguments in the nine untyped fields in a set order.
 * invoke dispatches on that number: 0 wraps a RoutingGeoContent in a SettingsSection, 1 hands off
 * to connectionSettingsContent for the long card of switches, dropdowns and text fields, and any
 * other value builds the add sheet. Each branch casts the fields back, so the slot a constructor
 * writes and the cast that reads it must agree. Stored callbacks are rebuilt only when a captured
 * value is reported changed or the slot is empty.
 */
package app.settings

import app.settings.ViewModelCallback
import app.config.ConnectionConfig
import app.launch.LauncherAction
import app.layout.LayoutOutlines
import app.vpn2.TunnelMode
import app.outline.Outlines
import app.state.StateCallback
import app.ui.components.ChainedAction
import app.ui.components.SettingsDivider
import app.ui.components.SingleAction
import app.ui.components.stringResourceInGroup
import app.ui.theme.ThemeColors
import app.subscription.RoutingViewModel as GeoSectionState
import app.subscription.SettingsViewModel
import app.layout2.b7_2
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import na.be_2
import na.ff_2
import na.gc_2
import na.gd_2
import na.ke_2
import na.kf_2
import na.rd_2
import na.ue_2
import na.vc_2
import na.wa_2
import na.xc_2
import na.yb_2
import app.misc.sg_2
import app.coroutines.u6_2

/**
 * Composable body shared by three screens. [variant] picks the one drawn:
 * 0 is the routing geo section, 1 the connection settings card, 2 the add-config sheet.
 */
class RoutingSettingsContent2 private constructor(
    @JvmField val variant: Int,
    @JvmField val colors: ThemeColors,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val ninth: Any?,
) : df.p_2<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 0. The arguments are not stored in parameter order. fourthMutableState goes
     * into fifth and scope into sixth, and the variant-0 branch of invoke casts them back from
     * exactly those slots. Reordering either the arguments here or the casts there, without the
     * other, hands the wrong object to a cast.
     */
    constructor(
        profile: RoutingProfile,
        colors: ThemeColors,
        firstMutableState: o2.z0_2<*>,
        secondMutableState: o2.z0_2<*>,
        thirdMutableState: o2.z0_2<*>,
        scope: CoroutineScope,
        geoSectionState: GeoSectionState,
        fourthMutableState: o2.z0_2<*>,
        firstState: o2.v2_2<*>,
        secondState: o2.v2_2<*>,
    ) : this(
        0,
        colors,
        profile,
        firstMutableState,
        secondMutableState,
        thirdMutableState,
        fourthMutableState,
        scope,
        geoSectionState,
        firstState,
        secondState,
    )

    /**
     * Builds variant 1. tunnelModeState and routingEnabledState are the first two state parameters
     * but are stored last, in eighth and ninth. The five remaining states shift forward into third
     * to seventh, and connectionSettingsContent reads them back from those same slots.
     */
    constructor(
        colors: ThemeColors,
        viewModel: SettingsViewModel,
        onOpenRoutingConfig: df.a_2<Unit>,
        tunnelModeState: o2.v2_2<*>,
        routingEnabledState: o2.v2_2<*>,
        fragmentationState: o2.v2_2<*>,
        muxState: o2.v2_2<*>,
        ipTypeState: o2.v2_2<*>,
        textSettingState: o2.v2_2<*>,
        numberSettingState: o2.v2_2<*>,
    ) : this(
        1,
        colors,
        viewModel,
        onOpenRoutingConfig,
        fragmentationState,
        muxState,
        ipTypeState,
        textSettingState,
        numberSettingState,
        tunnelModeState,
        routingEnabledState,
    )

    /**
     * Builds variant 2. inputState is the eighth parameter yet is stored in second, right after
     * onAdd, and every argument between them moves down one slot. The else branch of invoke relies
     * on this layout when it casts the fields back.
     */
    constructor(
        colors: ThemeColors,
        onAdd: (String) -> Unit,
        onDismiss: df.a_2<Unit>,
        textSource: c4.m1_2,
        firstLauncher: d.j_2<*, *>,
        secondLauncher: d.j_2<*, *>,
        onIconAction: df.a_2<Unit>,
        inputState: o2.z0_2<String>,
        onSstp: df.a_2<Unit>,
        onOpenConnect: df.a_2<Unit>,
    ) : this(
        2,
        colors,
        onAdd,
        inputState,
        onDismiss,
        textSource,
        firstLauncher,
        secondLauncher,
        onIconAction,
        onSstp,
        onOpenConnect,
    )

    /**
     * Draws the card for variant 1. It first casts the fields back to their ten inputs. If the
     * composer check passes, it emits one column node whose rows come in fixed order: tunnel mode,
     * routing profiles, speed notification, keep awake, fragmentation with its nested extras, mux
     * with its extras, IP type, a string setting and an int setting. SettingsDivider calls sit
     * between the groups. p1 is never read. After drawing or skipping, it returns oe.c0_2.a.
     */
    private fun connectionSettingsContent(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // The slot order here mirrors the variant-1 constructor, not its parameter order. That is
        // why the states for the first rows come from eighth and ninth.
        val viewModel = first as SettingsViewModel
        val onOpenRoutingConfig = second as df.a_2<Unit>
        val tunnelModeState = eighth as o2.v2_2<*>
        val routingEnabledState = ninth as o2.v2_2<*>
        val fragmentationState = third as o2.v2_2<*>
        val muxState = fourth as o2.v2_2<*>
        val ipTypeState = fifth as o2.v2_2<*>
        val textSettingState = sixth as o2.v2_2<*>
        val numberSettingState = seventh as o2.v2_2<*>
        // p2 must be the composer and p3 an Int. An `as` cast of any other type throws
        // ClassCastException before anything is drawn.
        val composer = p2 as o2.t_2
        val flags = p3 as Int
        // Only bit 1 and the 0x11 mask of flags are tested. For example, flags 16 gives (16 and 1)
        // = 0 and (16 and 0x11) = 16, so the second argument is false. Flags 17 gives 1 and 17, so
        // it is true. When composer.S returns false, the whole card is replaced by the
        // composer.V() call in the else branch.
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            val cardWidth = l1.a2_2.d(c3.o_2.b, 1.0f)
            // The same 16f value goes to s1.f_2.b for both the clipped card and the bordered card.
            // Changing it here changes both shapes together.
            val cornerRadius = 16f
            val clippedCard = g3.g_2.b(cardWidth, s1.f_2.b(cornerRadius))
            val colors = this.colors
            // The card modifier is layered on clippedCard. First comes f1.p_2.g with
            // colors.cardBackground, then f1.p_2.i with a width of 1f, colors.border and the same
            // corner shape.
            val card =
                f1.p_2.i(
                    f1.p_2.g(clippedCard, colors.cardBackground, j3.b0_2.b),
                    1f,
                    colors.border,
                    s1.f_2.b(cornerRadius),
                )
            // The policy, key hash, locals map and materialized modifier computed here are the
            // five values handed to the o2.y2_2 setters right after the node is created.
            val columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val cardModifier = c3.a_2.c(card, composer)
            val nodeFactory = b4.j_2.b
            // This composer.g0() is paired with the composer.p(true) at the end of the if branch.
            // Every row, divider and nested group of the card is emitted between the two.
            composer.g0()
            // composer.S chooses between k(nodeFactory) and p0(). The same two-way choice follows
            // every g0 call in this class.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            // The setters run in a fixed order: the f field with the policy, the e field with the
            // locals, y2_2.a with the key hash and g, y2_2.b with h, then the d field with the
            // modifier. The variant-2 branch repeats this order with named locals.
            o2.y2_2.c(b4.j_2.f, columnPolicy, composer)
            o2.y2_2.c(b4.j_2.e, localMap, composer)
            o2.y2_2.a(composer, compositeKeyHash, b4.j_2.g)
            o2.y2_2.b(composer, b4.j_2.h)
            o2.y2_2.c(b4.j_2.d, cardModifier, composer)

            // Tunnel mode
            val tunnelIcon = gd_2.a()
            // Each row passes its own literal to j3.b0_2.d for its accent colour. Rows that share
            // a literal here, such as the routing rows, show the same colour.
            val tunnelColor = j3.b0_2.d(4280723098L)
            val tunnelTitle = oa.y2_2.c(composer, R.string.settings_tunnel_mode)
            // The stored string is mapped to an enum by TunnelMode.fromValue and then labelled by
            // ordinal, so the label follows enum order, not the stored text. Inserting a
            // TunnelMode entry ahead of the first three would move every label onto a different
            // mode.
            val currentMode = tunnelModeState.value as String
            val currentLabel =
                when (TunnelMode.fromValue(currentMode).ordinal) {
                    0 -> "TUN + Proxy"
                    1 -> "TUN Only"
                    2 -> "Proxy Only"
                    else -> {
                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q()
                        return null
                    }
                }
            // Options cover every TunnelMode entry as pairs of (entry name, label), using the same
            // ordinal-to-label mapping as currentLabel. The two when blocks must change together.
            val modes = TunnelMode.entries
            val modeOptions = ArrayList<oe.l_2<String, String>>(pe.p_2.o(modes, 10))
            for (mode in modes) {
                val modeName = mode.name
                val modeLabel =
                    when (mode.ordinal) {
                        0 -> "TUN + Proxy"
                        1 -> "TUN Only"
                        2 -> "Proxy Only"
                        else -> {
                            kotlin.reflect.jvm.internal.impl.protobuf.a_2.q()
                            return null
                        }
                    }
                modeOptions.add(oe.l_2(modeName, modeLabel))
            }
            // selectedMode passes the raw stored string to the dropdown, not the enum returned by
            // fromValue.
            val selectedMode = tunnelModeState.value as String
            // A new SettingsCallback is built and handed to composer.m0 only when
            // composer.h(viewModel) is true or composer.P() returned the o2.o_2.a value; otherwise
            // the object from P() is reused as is. Every row below repeats this pattern. Each
            // SettingsCallback in this method gets a different second number, from 0 to 29, so
            // copying a row means choosing a number that is not already used.
            val tunnelChanged = composer.h(viewModel)
            var onModeSelected = composer.P()
            // empty is read once and compared with every P() result in this method.
            val empty = o2.o_2.a
            if (tunnelChanged || onModeSelected == empty) {
                onModeSelected = SettingsCallback(viewModel, 27)
                composer.m0(onModeSelected)
            }
            // The dropdown gets the current label, the option pairs, the raw selection and the
            // stored callback cast to (String) -> Unit. The cast is unchecked, so the stored
            // object must accept a String.
            SettingsDropdownRow(
                tunnelIcon,
                tunnelColor,
                tunnelTitle,
                currentLabel,
                modeOptions,
                selectedMode,
                onModeSelected as (String) -> Unit,
                composer,
                48,
            )
            // Dividers are emitted between top-level rows only. The nested fragmentation, noise
            // and mux rows below have none between them.
            SettingsDivider(composer, 0)

            // Routing profiles
            val routingIcon = ke_2.a()
            val routingColor = j3.b0_2.d(4284790262L)
            val routingTitle = oa.y2_2.c(composer, R.string.settings_routing_profiles)
            val routingDescription = oa.y2_2.c(composer, R.string.settings_routing_profiles_desc)
            // The switch takes the Boolean from routingEnabledState. The if below reads the same
            // state again to decide whether the configuration row appears.
            val routingEnabled = routingEnabledState.value as Boolean
            val routingChanged = composer.h(viewModel)
            var onRoutingToggled = composer.P()
            if (routingChanged || onRoutingToggled == empty) {
                onRoutingToggled = SettingsCallback(viewModel, 7)
                composer.m0(onRoutingToggled)
            }
            SettingsSwitchRow(
                routingIcon,
                routingColor,
                routingTitle,
                routingDescription,
                routingEnabled,
                onRoutingToggled as (Boolean) -> Unit,
                composer,
                48,
            )
            // The configuration row exists only while routing is enabled. Both branches open a
            // group with c0 under different keys and close it with p(false), so exactly one keyed
            // group is emitted whichever branch runs.
            if (routingEnabledState.value as Boolean) {
                composer.c0(-905223265)
                SettingsDivider(composer, 0)
                // The navigation row reuses the routing colour literal and receives
                // onOpenRoutingConfig directly, with no stored wrapper, so no change check is
                // needed for it.
                SettingsNavigationRow(
                    ue_2.a(),
                    j3.b0_2.d(4284790262L),
                    oa.y2_2.c(composer, R.string.settings_routing_configuration),
                    oa.y2_2.c(composer, R.string.common_edit),
                    onOpenRoutingConfig,
                    composer,
                    48,
                )
                composer.p(false)
            } else {
                composer.c0(-904706247)
                composer.p(false)
            }
            // This divider is emitted in both cases, after the optional configuration row.
            SettingsDivider(composer, 0)

            // Speed notification
            val speedNotificationState = o2.j_2.l(viewModel.speedNotificationEnabled, composer)
            // The NetworkCheck vector is built only while rd_2.a is null and is then stored in
            // rd_2.a. Later compositions, and any other code reading rd_2.a, reuse that one image.
            // The path calls must run in the order given on one builder before it is added.
            var networkCheckIcon = rd_2.a
            if (networkCheckIcon == null) {
                // The builder takes the icon name and the 24f sizes. The remaining arguments are
                // fixed literals.
                val builder = p3.f_2("Filled.NetworkCheck", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = p3.j0_2.a
                val fill = j3.r0_2(j3.u_2.b)
                // The path starts at Outlines.startPath here, while the two later icons start with
                // d8.l_2(3) and a separate q call. Either way the commands are applied in sequence
                // to one object.
                val path = Outlines.startPath(15.9f, 5.0f)
                path.i(-0.17f, 0.0f, -0.32f, 0.09f, -0.41f, 0.23f)
                path.p(-0.07f, 0.15f)
                path.p(-5.18f, 11.65f)
                path.i(-0.16f, 0.29f, -0.26f, 0.61f, -0.26f, 0.96f)
                path.i(0.0f, 1.11f, 0.9f, 2.01f, 2.01f, 2.01f)
                path.i(0.96f, 0.0f, 1.77f, -0.68f, 1.96f, -1.59f)
                path.p(0.01f, -0.03f)
                path.o(16.4f, 5.5f)
                path.i(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
                path.f()
                path.q(1.0f, 9.0f)
                path.p(2.0f, 2.0f)
                path.i(2.88f, -2.88f, 6.79f, -4.08f, 10.53f, -3.62f)
                path.p(1.19f, -2.68f)
                path.h(9.89f, 3.84f, 4.74f, 5.27f, 1.0f, 9.0f)
                path.f()
                path.q(21.0f, 11.0f)
                path.p(2.0f, -2.0f)
                path.i(-1.64f, -1.64f, -3.55f, -2.82f, -5.59f, -3.57f)
                path.p(-0.53f, 2.82f)
                path.i(1.5f, 0.62f, 2.9f, 1.53f, 4.12f, 2.75f)
                path.f()
                path.q(17.0f, 15.0f)
                path.p(2.0f, -2.0f)
                path.i(-0.8f, -0.8f, -1.7f, -1.42f, -2.66f, -1.89f)
                path.p(-0.55f, 2.92f)
                path.i(0.42f, 0.27f, 0.83f, 0.59f, 1.21f, 0.97f)
                path.f()
                path.q(5.0f, 13.0f)
                path.p(2.0f, 2.0f)
                path.i(1.13f, -1.13f, 2.56f, -1.79f, 4.03f, -2.0f)
                path.p(1.28f, -2.88f)
                path.i(-2.63f, -0.08f, -5.3f, 0.87f, -7.31f, 2.88f)
                path.f()
                // The finished path data is added with the solid fill made above. builder.b() then
                // produces the image that is cached in rd_2.a.
                p3.f_2.a(builder, path.a, 0, fill)
                networkCheckIcon = builder.b()
                rd_2.a = networkCheckIcon
            }
            val speedColor = j3.b0_2.d(4283283116L)
            val speedTitle = oa.y2_2.c(composer, R.string.settings_speed_notification)
            val speedDescription = oa.y2_2.c(composer, R.string.settings_speed_notification_desc)
            // The switch value comes from the state collected above, not from a constructor field.
            // A change in viewModel.speedNotificationEnabled therefore reaches this row through
            // o2.j_2.l.
            val speedEnabled = speedNotificationState.value as Boolean
            val speedChanged = composer.h(viewModel)
            var onSpeedToggled = composer.P()
            if (speedChanged || onSpeedToggled == empty) {
                onSpeedToggled = SettingsCallback(viewModel, 8)
                composer.m0(onSpeedToggled)
            }
            SettingsSwitchRow(
                networkCheckIcon,
                speedColor,
                speedTitle,
                speedDescription,
                speedEnabled,
                onSpeedToggled as (Boolean) -> Unit,
                composer,
                48,
            )
            SettingsDivider(composer, 0)

            // Keep awake
            val keepAwakeState = o2.j_2.l(viewModel.keepAwake, composer)
            // The keep-awake row follows the same steps as the speed row. Its icon comes from
            // wa_2.a() without a local cache check, and its callback number is 9.
            val keepAwakeIcon = wa_2.a()
            val keepAwakeColor = j3.b0_2.d(4294948685L)
            val keepAwakeTitle = oa.y2_2.c(composer, R.string.settings_keep_awake)
            val keepAwakeDescription = oa.y2_2.c(composer, R.string.settings_keep_awake_desc)
            val keepAwakeEnabled = keepAwakeState.value as Boolean
            val keepAwakeChanged = composer.h(viewModel)
            var onKeepAwakeToggled = composer.P()
            if (keepAwakeChanged || onKeepAwakeToggled == empty) {
                onKeepAwakeToggled = SettingsCallback(viewModel, 9)
                composer.m0(onKeepAwakeToggled)
            }
            SettingsSwitchRow(
                keepAwakeIcon,
                keepAwakeColor,
                keepAwakeTitle,
                keepAwakeDescription,
                keepAwakeEnabled,
                onKeepAwakeToggled as (Boolean) -> Unit,
                composer,
                48,
            )
            SettingsDivider(composer, 0)

            // Fragmentation
            val fragmentationIcon = kf_2.a()
            val fragmentationColor = j3.b0_2.d(4286695300L)
            val fragmentationTitle = oa.y2_2.c(composer, R.string.settings_fragmentation)
            val fragmentationDescription = oa.y2_2.c(composer, R.string.settings_fragmentation_desc)
            // The switch reads fragmentationState from the constructor. The if below reads it
            // again to choose whether the extras are drawn.
            val fragmentationEnabled = fragmentationState.value as Boolean
            val fragmentationChanged = composer.h(viewModel)
            var onFragmentationToggled = composer.P()
            if (fragmentationChanged || onFragmentationToggled == empty) {
                onFragmentationToggled = SettingsCallback(viewModel, 11)
                composer.m0(onFragmentationToggled)
            }
            SettingsSwitchRow(
                fragmentationIcon,
                fragmentationColor,
                fragmentationTitle,
                fragmentationDescription,
                fragmentationEnabled,
                onFragmentationToggled as (Boolean) -> Unit,
                composer,
                48,
            )
            // Fragmentation extras appear only while fragmentationState is true. The group opened
            // here also contains the nested noises group and is closed last, by the p(false) just
            // before the else.
            if (fragmentationState.value as Boolean) {
                composer.c0(-902502798)
                // Three more view-model values are collected only inside this branch. While
                // fragmentation is off they are not read at all.
                val fragmentPacketsState = o2.j_2.l(viewModel.fragmentPackets, composer)
                val fragmentLengthState = o2.j_2.l(viewModel.fragmentLength, composer)
                val fragmentIntervalState = o2.j_2.l(viewModel.fragmentInterval, composer)
                val packetsIcon = ue_2.a()
                val packetsColor = j3.b0_2.d(4286695300L)
                val packetsLabel = fragmentPacketsState.value as String
                // Packet choices are fixed pairs of stored value and shown label. packetsLabel is
                // the stored value itself, not the matching second element of a pair.
                val packetsOptions =
                    sg_2.h(
                        oe.l_2("tlshello", "TLS Hello"),
                        oe.l_2("1-1", "1-1"),
                        oe.l_2("1-2", "1-2"),
                        oe.l_2("1-3", "1-3"),
                    )
                val selectedPackets = fragmentPacketsState.value as String
                val packetsChanged = composer.h(viewModel)
                var onPacketsSelected = composer.P()
                if (packetsChanged || onPacketsSelected == empty) {
                    onPacketsSelected = SettingsCallback(viewModel, 12)
                    composer.m0(onPacketsSelected)
                }
                // Nested dropdowns pass 25008 as the last argument, where top-level rows pass 48.
                // The value is kept as given.
                SettingsDropdownRow(
                    packetsIcon,
                    packetsColor,
                    "Packets",
                    packetsLabel,
                    packetsOptions,
                    selectedPackets,
                    onPacketsSelected as (String) -> Unit,
                    composer,
                    25008,
                )
                // The length and interval fields show the stored strings unchanged and send edits
                // back through callbacks 13 and 14.
                val fragmentLength = fragmentLengthState.value as String
                val lengthChanged = composer.h(viewModel)
                var onLengthChanged = composer.P()
                if (lengthChanged || onLengthChanged == empty) {
                    onLengthChanged = SettingsCallback(viewModel, 13)
                    composer.m0(onLengthChanged)
                }
                // The fourth argument is a fixed sample string, 100-200 here and 10-20 for the
                // interval. The text itself is not parsed anywhere in this method.
                SettingsTextFieldRow("Length", fragmentLength, onLengthChanged as (String) -> Unit, "100-200", composer, 3078)
                val fragmentInterval = fragmentIntervalState.value as String
                val intervalChanged = composer.h(viewModel)
                var onIntervalChanged = composer.P()
                if (intervalChanged || onIntervalChanged == empty) {
                    onIntervalChanged = SettingsCallback(viewModel, 14)
                    composer.m0(onIntervalChanged)
                }
                SettingsTextFieldRow("Interval", fragmentInterval, onIntervalChanged as (String) -> Unit, "10-20", composer, 3078)

                // Noises
                val noisesState = o2.j_2.l(viewModel.noisesEnabled, composer)
                // GraphicEq is cached in xc_2.a with the same null check as the NetworkCheck icon.
                // It is built on the first composition that reaches this branch.
                var graphicEqIcon = xc_2.a
                if (graphicEqIcon == null) {
                    val builder = p3.f_2("Filled.GraphicEq", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = p3.j0_2.a
                    val fill = j3.r0_2(j3.u_2.b)
                    val path = d8.l_2(3)
                    path.q(7.0f, 18.0f)
                    path.n(2.0f)
                    path.o(9.0f, 6.0f)
                    path.o(7.0f, 6.0f)
                    path.y(12.0f)
                    path.f()
                    path.q(11.0f, 22.0f)
                    path.n(2.0f)
                    path.o(13.0f, 2.0f)
                    path.n(-2.0f)
                    path.y(20.0f)
                    path.f()
                    path.q(3.0f, 14.0f)
                    path.n(2.0f)
                    path.y(-4.0f)
                    path.o(3.0f, 10.0f)
                    path.y(4.0f)
                    path.f()
                    path.q(15.0f, 18.0f)
                    path.n(2.0f)
                    path.o(17.0f, 6.0f)
                    path.n(-2.0f)
                    path.y(12.0f)
                    path.f()
                    path.q(19.0f, 10.0f)
                    path.y(4.0f)
                    path.n(2.0f)
                    path.y(-4.0f)
                    path.n(-2.0f)
                    path.f()
                    // Only one path is added to the builder, so the five bars of this icon are all
                    // closed subpaths of that path.
                    p3.f_2.a(builder, path.a, 0, fill)
                    graphicEqIcon = builder.b()
                    xc_2.a = graphicEqIcon
                }
                val noisesColor = j3.b0_2.d(4294948685L)
                val noisesEnabled = noisesState.value as Boolean
                val noisesChanged = composer.h(viewModel)
                var onNoisesToggled = composer.P()
                if (noisesChanged || onNoisesToggled == empty) {
                    onNoisesToggled = SettingsCallback(viewModel, 15)
                    composer.m0(onNoisesToggled)
                }
                // The noises row uses fixed English title and description strings rather than
                // string resources, and passes 3504 as its last argument.
                SettingsSwitchRow(
                    graphicEqIcon,
                    noisesColor,
                    "Noises",
                    "Send decoy packets before data",
                    noisesEnabled,
                    onNoisesToggled as (Boolean) -> Unit,
                    composer,
                    3504,
                )
                // The noise settings form a second nested group inside the fragmentation group.
                // Its c0 here or in the else branch is closed by the p(false) in the same branch.
                if (noisesState.value as Boolean) {
                    composer.c0(-900483458)
                    // Type, packet and delay are collected only while both fragmentation and
                    // noises are on.
                    val noiseTypeState = o2.j_2.l(viewModel.noiseType, composer)
                    val noisePacketState = o2.j_2.l(viewModel.noisePacket, composer)
                    val noiseDelayState = o2.j_2.l(viewModel.noiseDelay, composer)
                    val noiseTypeIcon = ue_2.a()
                    val noiseTypeColor = j3.b0_2.d(4294948685L)
                    val noiseTypeLabel = noiseTypeState.value as String
                    // Noise types are fixed pairs. noiseTypeLabel is the raw stored value, and the
                    // same value picks the placeholder of the Packet field below.
                    val noiseTypeOptions =
                        sg_2.h(
                            oe.l_2("rand", "Random"),
                            oe.l_2("str", "String"),
                            oe.l_2("base64", "Base64"),
                            oe.l_2("hex", "Hex"),
                        )
                    val selectedNoiseType = noiseTypeState.value as String
                    val noiseTypeChanged = composer.h(viewModel)
                    var onNoiseTypeSelected = composer.P()
                    if (noiseTypeChanged || onNoiseTypeSelected == empty) {
                        onNoiseTypeSelected = SettingsCallback(viewModel, 16)
                        composer.m0(onNoiseTypeSelected)
                    }
                    SettingsDropdownRow(
                        noiseTypeIcon,
                        noiseTypeColor,
                        "Type",
                        noiseTypeLabel,
                        noiseTypeOptions,
                        selectedNoiseType,
                        onNoiseTypeSelected as (String) -> Unit,
                        composer,
                        25008,
                    )
                    // The packet text and its callback 28 are independent of the type. Only the
                    // sample string passed next depends on the type.
                    val noisePacket = noisePacketState.value as String
                    val noisePacketChanged = composer.h(viewModel)
                    var onNoisePacketChanged = composer.P()
                    if (noisePacketChanged || onNoisePacketChanged == empty) {
                        onNoisePacketChanged = SettingsCallback(viewModel, 28)
                        composer.m0(onNoisePacketChanged)
                    }
                    // Random noise takes a length range, the other types take literal data
                    SettingsTextFieldRow(
                        "Packet",
                        noisePacket,
                        onNoisePacketChanged as (String) -> Unit,
                        if ((noiseTypeState.value as String) == "rand") "50-100" else "data",
                        composer,
                        6,
                    )
                    val noiseDelay = noiseDelayState.value as String
                    val noiseDelayChanged = composer.h(viewModel)
                    var onNoiseDelayChanged = composer.P()
                    if (noiseDelayChanged || onNoiseDelayChanged == empty) {
                        onNoiseDelayChanged = SettingsCallback(viewModel, 29)
                        composer.m0(onNoiseDelayChanged)
                    }
                    // The delay field uses callback 29 and the fixed sample 10-16.
                    SettingsTextFieldRow("Delay", noiseDelay, onNoiseDelayChanged as (String) -> Unit, "10-16", composer, 3078)
                    // This closes the noise group. The p(false) after the else closes the
                    // fragmentation group, so the two must stay in this order.
                    composer.p(false)
                } else {
                    composer.c0(-898981415)
                    composer.p(false)
                }
                // This closes the fragmentation group opened at c0(-902502798).
                composer.p(false)
            } else {
                // When fragmentation is off, an empty group under its own key stands in for all
                // the extras, so one group is still emitted.
                composer.c0(-898959591)
                composer.p(false)
            }
            SettingsDivider(composer, 0)

            // Mux
            val muxIcon = ff_2.a()
            val muxColor = j3.b0_2.d(4287985101L)
            val muxTitle = oa.y2_2.c(composer, R.string.settings_mux)
            val muxDescription = oa.y2_2.c(composer, R.string.settings_mux_desc)
            // The mux switch reads muxState from the constructor. The if below reads it again to
            // choose whether the mux extras are drawn.
            val muxEnabled = muxState.value as Boolean
            val muxChanged = composer.h(viewModel)
            var onMuxToggled = composer.P()
            if (muxChanged || onMuxToggled == empty) {
                onMuxToggled = SettingsCallback(viewModel, 0)
                composer.m0(onMuxToggled)
            }
            SettingsSwitchRow(
                muxIcon,
                muxColor,
                muxTitle,
                muxDescription,
                muxEnabled,
                onMuxToggled as (Boolean) -> Unit,
                composer,
                48,
            )
            // Mux extras appear only while muxState is true, inside a group closed by the p(false)
            // before the else.
            if (muxState.value as Boolean) {
                composer.c0(-898350472)
                val muxConcurrencyState = o2.j_2.l(viewModel.muxConcurrency, composer)
                val xudpConcurrencyState = o2.j_2.l(viewModel.xudpConcurrency, composer)
                val xudpProxyUdp443State = o2.j_2.l(viewModel.xudpProxyUdp443, composer)
                // The concurrency values are Numbers that are turned into Int and then into text.
                // For example, 8 or 8.0 shows as "8", and 8.7 is truncated by toInt() to "8".
                val muxConcurrency = (muxConcurrencyState.value as Number).toInt().toString()
                val concurrencyChanged = composer.h(viewModel)
                var onConcurrencyChanged = composer.P()
                if (concurrencyChanged || onConcurrencyChanged == empty) {
                    onConcurrencyChanged = SettingsCallback(viewModel, 1)
                    composer.m0(onConcurrencyChanged)
                }
                // The field shows the re-derived text on each composition and sends edits back as
                // Strings through callback 1.
                SettingsTextFieldRow("Concurrency", muxConcurrency, onConcurrencyChanged as (String) -> Unit, "8", composer, 3078)
                // XUDP concurrency is converted the same way and uses callback 2.
                val xudpConcurrency = (xudpConcurrencyState.value as Number).toInt().toString()
                val xudpConcurrencyChanged = composer.h(viewModel)
                var onXudpConcurrencyChanged = composer.P()
                if (xudpConcurrencyChanged || onXudpConcurrencyChanged == empty) {
                    onXudpConcurrencyChanged = SettingsCallback(viewModel, 2)
                    composer.m0(onXudpConcurrencyChanged)
                }
                SettingsTextFieldRow(
                    "XUDP Concurrency",
                    xudpConcurrency,
                    onXudpConcurrencyChanged as (String) -> Unit,
                    "16",
                    composer,
                    3078,
                )
                // The UDP443 dropdown has three fixed choices and passes the raw stored value as
                // its label, as the other nested dropdowns do.
                val udp443Icon = ue_2.a()
                val udp443Color = j3.b0_2.d(4287985101L)
                val udp443Label = xudpProxyUdp443State.value as String
                val udp443Options =
                    sg_2.h(
                        oe.l_2("reject", "Reject"),
                        oe.l_2("allow", "Allow"),
                        oe.l_2("skip", "Skip"),
                    )
                val selectedUdp443 = xudpProxyUdp443State.value as String
                val udp443Changed = composer.h(viewModel)
                var onUdp443Selected = composer.P()
                if (udp443Changed || onUdp443Selected == empty) {
                    onUdp443Selected = SettingsCallback(viewModel, 3)
                    composer.m0(onUdp443Selected)
                }
                SettingsDropdownRow(
                    udp443Icon,
                    udp443Color,
                    "XUDP Proxy UDP443",
                    udp443Label,
                    udp443Options,
                    selectedUdp443,
                    onUdp443Selected as (String) -> Unit,
                    composer,
                    25008,
                )
                composer.p(false)
            } else {
                composer.c0(-896811911)
                composer.p(false)
            }
            SettingsDivider(composer, 0)

            // IP type; the "auto" option gets a localized label
            composer.c0(1633646957)
            val ipTypeOptions: Iterable<oe.l_2<*, *>> = ConnectionConfig.ipTypeOptions
            val ipTypes = ArrayList<oe.l_2<String, String>>(pe.p_2.o(ipTypeOptions, 10))
            // Every option keeps its code. Only the "auto" entry swaps its label for the resource
            // string through stringResourceInGroup with key -2069167192. Every other entry runs an
            // empty c0/p(false) pair under key -2069165659, so each iteration makes one keyed
            // call.
            for (option in ipTypeOptions) {
                val code = option.c as String
                var label = option.s as String
                if (code == "auto") {
                    label = stringResourceInGroup(composer, -2069167192, R.string.ip_type_auto_label, composer, false)
                } else {
                    composer.c0(-2069165659)
                    composer.p(false)
                }
                ipTypes.add(oe.l_2(code, label))
            }
            composer.p(false)
            val ipTypeIcon = gc_2.a()
            val ipTypeColor = j3.b0_2.d(4283283116L)
            val ipTypeTitle = oa.y2_2.c(composer, R.string.settings_ip_type)
            // The shown label comes from the first option whose code equals the stored value. With
            // no match, for example a stored code missing from ConnectionConfig.ipTypeOptions, the
            // raw stored string is shown instead.
            var selectedOption: oe.l_2<String, String>? = null
            for (option in ipTypes) {
                if (option.c == (ipTypeState.value as String)) {
                    selectedOption = option
                    break
                }
            }
            val ipTypeLabel = selectedOption?.s ?: ipTypeState.value as String
            // The selection passed to the dropdown is the stored code, while the label resolved
            // above is passed separately.
            val selectedIpType = ipTypeState.value as String
            val ipTypeChanged = composer.h(viewModel)
            var onIpTypeSelected = composer.P()
            if (ipTypeChanged || onIpTypeSelected == empty) {
                onIpTypeSelected = SettingsCallback(viewModel, 4)
                composer.m0(onIpTypeSelected)
            }
            SettingsDropdownRow(
                ipTypeIcon,
                ipTypeColor,
                ipTypeTitle,
                ipTypeLabel,
                ipTypes,
                selectedIpType,
                onIpTypeSelected as (String) -> Unit,
                composer,
                48,
            )
            SettingsDivider(composer, 0)
            // The string setting has no title or icon here. StringSettingItem receives only the
            // value and callback 5.
            val textSetting = textSettingState.value as String
            val textSettingChanged = composer.h(viewModel)
            var onTextSettingChanged = composer.P()
            if (textSettingChanged || onTextSettingChanged == empty) {
                onTextSettingChanged = SettingsCallback(viewModel, 5)
                composer.m0(onTextSettingChanged)
            }
            StringSettingItem(textSetting, onTextSettingChanged as (String) -> Unit, composer, 0)
            SettingsDivider(composer, 0)
            // numberSettingState may hold null. The cast to Int? keeps that null, and
            // IntSettingItem gets it unchanged along with a callback typed (Int?) -> Unit.
            val numberSetting = numberSettingState.value as Int?
            val numberSettingChanged = composer.h(viewModel)
            var onNumberSettingChanged = composer.P()
            if (numberSettingChanged || onNumberSettingChanged == empty) {
                onNumberSettingChanged = SettingsCallback(viewModel, 6)
                composer.m0(onNumberSettingChanged)
            }
            IntSettingItem(numberSetting, onNumberSettingChanged as (Int?) -> Unit, composer, 0)
            // This closes the column node opened by the g0 call before the tunnel row.
            composer.p(true)
        } else {
            // This is reached only when the composer check fails. No rows are emitted in that
            // call.
            composer.V()
        }
        return oe.c0_2.a
    }

    /**
     * This is the callable entry with three arguments. Each branch reads p2 as the composer and p3
     * as the flags. The variant fixed by the constructor picks the body, and any variant other
     * than 0 or 1 takes the add-sheet branch.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (variant) {
            0 -> {
                // Fields are read back from the slots the variant-0 constructor wrote, including
                // fifth for fourthMutableState and sixth for scope.
                val profile = first as RoutingProfile
                val firstMutableState = second as o2.z0_2<*>
                val secondMutableState = third as o2.z0_2<*>
                val thirdMutableState = fourth as o2.z0_2<*>
                val scope = sixth as CoroutineScope
                val geoSectionState = seventh as GeoSectionState
                val fourthMutableState = fifth as o2.z0_2<*>
                val firstState = eighth as o2.v2_2<*>
                val secondState = ninth as o2.v2_2<*>
                val composer = p2 as o2.t_2
                val flags = p3 as Int
                // This is the same bit test as in connectionSettingsContent. For example, flags 16
                // skips the section and goes to composer.V().
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // The title is a fixed prefix joined to the routing_geo_section string by
                    // Outlines.concat. The content is a RoutingGeoContent given every captured
                    // field, passed through w2.e_2.d under key -954501878.
                    SettingsSection(
                        Outlines.concat("\ud83c\udf0d ", oa.y2_2.c(composer, R.string.routing_geo_section)),
                        w2.e_2.d(
                            -954501878,
                            RoutingGeoContent(
                                profile,
                                this.colors,
                                firstMutableState,
                                secondMutableState,
                                thirdMutableState,
                                scope,
                                geoSectionState,
                                fourthMutableState,
                                firstState,
                                secondState,
                            ),
                            composer,
                        ),
                        composer,
                        432,
                    )
                } else {
                    composer.V()
                }
                // This variant returns oe.c0_2.a after drawing or skipping, as the other branches
                // do.
                return oe.c0_2.a
            }
            // Variant 1 passes all three arguments through unchanged.
            1 -> return connectionSettingsContent(p1, p2, p3)
            else -> {
                // primaryColor and surfaceVariant are read once here and then used in several
                // places below.
                val colors = this.colors
                val primaryColor = colors.primary
                val surfaceVariant = colors.surfaceVariant
                val onAdd = first as (String) -> Unit
                val onDismiss = third as df.a_2<Unit>
                val textSource = fourth as c4.m1_2
                val firstLauncher = fifth as d.j_2<*, *>
                val secondLauncher = sixth as d.j_2<*, *>
                val onIconAction = seventh as df.a_2<Unit>
                // inputState is cast from second because the third constructor stores it right
                // after onAdd.
                val inputState = second as o2.z0_2<String>
                val onSstp = eighth as df.a_2<Unit>
                val onOpenConnect = ninth as df.a_2<Unit>
                val composer = p2 as o2.t_2
                val flags = p3 as Int
                // This is the same skip test on p3 as the other variants. On failure, the else
                // branch calls composer.V() and nothing is drawn.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = c3.o_2.b
                    // columnModifier starts from full width and is then passed through l1.b_2.w
                    // with 24f and through l1.b_2.y with 32f. The column node holds every other
                    // node of the sheet and is closed by the last p(true) of this branch.
                    val columnModifier =
                        l1.b_2.y(l1.b_2.w(l1.a2_2.d(modifier, 1.0f), 24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32f, 7)
                    val columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = c3.a_2.c(columnModifier, composer)
                    val nodeFactory = b4.j_2.b
                    // This g0 is paired with the final composer.p(true), just before the else.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // The five b4.j_2 setters are named once here and reused for every node below.
                    // Later nodes call Outlines.applyCompositeKeyHash in place of the separate
                    // y2_2.a and y2_2.b calls.
                    val setMeasurePolicy = b4.j_2.f
                    o2.y2_2.c(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = b4.j_2.e
                    o2.y2_2.c(setLocals, columnLocals, composer)
                    val setKeyHash = b4.j_2.g
                    o2.y2_2.a(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = b4.j_2.h
                    o2.y2_2.b(composer, applyKeyHash)
                    val setModifier = b4.j_2.d
                    o2.y2_2.c(setModifier, columnMaterialized, composer)
                    // The title reuses the action_add string that the add button shows later, at
                    // size 18 with weight q4.r_2.X.
                    val title = oa.y2_2.c(composer, R.string.action_add)
                    val titleSize = u6_2.c(18)
                    val titleWeight = q4.r_2.X
                    b7_2.b(title, null, colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    val largeSpacing = 16f
                    // The input row starts from a spacer-and-modifier helper given the 16f
                    // spacing. Its children are laid out with the 8f gap and centered vertically.
                    val inputRow = LayoutOutlines.spacedFillMaxWidth(modifier, largeSpacing, composer, modifier, 1.0f)
                    val centerVertically = c3.c_2.a0
                    val smallSpacing = 8f
                    val inputRowPolicy = l1.v1_2.a(l1.h_2.g(smallSpacing), centerVertically, composer, 54)
                    val inputRowKeyHash = composer.T.hashCode()
                    val inputRowLocals = composer.l()
                    val inputRowMaterialized = c3.a_2.c(inputRow, composer)
                    // The input row node holds the text field box and the three square buttons. It
                    // is closed by the second of the two p(true) calls after the icon action
                    // button.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, inputRowPolicy, composer)
                    o2.y2_2.c(setLocals, inputRowLocals, composer)
                    Outlines.applyCompositeKeyHash(inputRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, inputRowMaterialized, composer)

                    // Text field
                    val fieldClip = g3.g_2.b(l1.x1_2.a(1.0f), s1.f_2.b(largeSpacing))
                    // The field background is surfaceVariant with 0.5f, while the square buttons
                    // below use 0.6f.
                    val fieldBackground = j3.u_2.c(surfaceVariant, 0.5f, 0.0f, 14)
                    val rectangleShape = j3.b0_2.b
                    // The field box is clipped with a 16f corner value, bordered with
                    // colors.border, then given 16f and 14f through l1.b_2.v.
                    val fieldModifier =
                        l1.b_2.v(
                            f1.p_2.i(f1.p_2.g(fieldClip, fieldBackground, rectangleShape), 1f, colors.border, s1.f_2.b(largeSpacing)),
                            largeSpacing,
                            14f,
                        )
                    val fieldPolicy = l1.o_2.d(c3.c_2.c, false)
                    val fieldKeyHash = composer.T.hashCode()
                    val fieldLocals = composer.l()
                    val fieldMaterialized = c3.a_2.c(fieldModifier, composer)
                    // The field box node is closed by the p(true) right after the text field call.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, fieldPolicy, composer)
                    o2.y2_2.c(setLocals, fieldLocals, composer)
                    Outlines.applyCompositeKeyHash(fieldKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, fieldMaterialized, composer)
                    // The text shown is inputState.value itself, so the field always reflects the
                    // state this sheet shares with the add button.
                    val input = inputState.value
                    val textStyle = m4.n0(colors.textPrimary, u6_2.c(14), null, null, 0L, 0, 0L, 16777212)
                    val cursorBrush = j3.r0_2(primaryColor)
                    // StateCallback(inputState, 26) is created when the slot is empty and reused
                    // afterwards. It has no change check, unlike the callbacks below.
                    var onInputChanged = composer.P()
                    val empty = o2.o_2.a
                    if (onInputChanged == empty) {
                        onInputChanged = StateCallback(inputState, 26)
                        composer.m0(onInputChanged)
                    }
                    // The text field gets the style made above, a cursor brush of the primary
                    // colour and an InputDecoration built under key -2024242714 with the same
                    // colours and inputState.
                    t1.i_2.a(
                        input,
                        onInputChanged as (String) -> Unit,
                        null,
                        false,
                        false,
                        textStyle,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        cursorBrush,
                        w2.e_2.d(-2024242714, InputDecoration(colors, inputState, 16), composer),
                        composer,
                        100663344,
                        16092,
                    )
                    composer.p(true)

                    // Text source button
                    val buttonSize = 48f
                    // All three square buttons use the 48f size, the 12f corner value and a
                    // surfaceVariant background at 0.6f.
                    val buttonBounds = l1.a2_2.n(modifier, buttonSize)
                    val mediumSpacing = 12f
                    val textSourceBackground =
                        f1.p_2.g(
                            g3.g_2.b(buttonBounds, s1.f_2.b(mediumSpacing)),
                            j3.u_2.c(surfaceVariant, 0.6f, 0.0f, 14),
                            rectangleShape,
                        )
                    // The text-source action captures both textSource and inputState but is
                    // rebuilt only when composer.h reports textSource changed.
                    val textSourceChanged = composer.h(textSource)
                    var onTextSourceClick = composer.P()
                    if (textSourceChanged || onTextSourceClick == empty) {
                        onTextSourceClick = InputStateAction(textSource, inputState, 1)
                        composer.m0(onTextSourceClick)
                    }
                    // Each clickable passes false and 15 to f1.a0_2.c. Only the add button passes
                    // its enabled flag and 14.
                    val textSourceButton =
                        f1.a0_2.c(textSourceBackground, false, null, null, onTextSourceClick as df.a_2<Unit>, 15)
                    val center = c3.c_2.U
                    val textSourcePolicy = l1.o_2.d(center, false)
                    val textSourceKeyHash = composer.T.hashCode()
                    val textSourceLocals = composer.l()
                    val textSourceMaterialized = c3.a_2.c(textSourceButton, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, textSourcePolicy, composer)
                    o2.y2_2.c(setLocals, textSourceLocals, composer)
                    Outlines.applyCompositeKeyHash(textSourceKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, textSourceMaterialized, composer)
                    val textSourceIcon = yb_2.a()
                    val textSourceTint = colors.textSecondary
                    val iconSize = 18f
                    // Each button icon is drawn at 18f with colors.textSecondary as its tint.
                    j2.h2.b(textSourceIcon, null, l1.a2_2.n(modifier, iconSize), textSourceTint, composer, 432, 0)
                    // This closes the text-source button node.
                    composer.p(true)

                    // Launcher button
                    val launcherBackground =
                        f1.p_2.g(
                            g3.g_2.b(l1.a2_2.n(modifier, buttonSize), s1.f_2.b(mediumSpacing)),
                            j3.u_2.c(surfaceVariant, 0.6f, 0.0f, 14),
                            rectangleShape,
                        )
                    // Kotlin's `or` on Booleans does not short-circuit, so both composer.h calls
                    // run on every composition. LauncherAction is rebuilt if either launcher is
                    // reported changed.
                    val launchersChanged = composer.h(firstLauncher) or composer.h(secondLauncher)
                    var onLauncherClick = composer.P()
                    if (launchersChanged || onLauncherClick == empty) {
                        onLauncherClick = LauncherAction(14, firstLauncher, secondLauncher)
                        composer.m0(onLauncherClick)
                    }
                    val launcherButton =
                        f1.a0_2.c(launcherBackground, false, null, null, onLauncherClick as df.a_2<Unit>, 15)
                    val launcherPolicy = l1.o_2.d(center, false)
                    val launcherKeyHash = composer.T.hashCode()
                    val launcherLocals = composer.l()
                    val launcherMaterialized = c3.a_2.c(launcherButton, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, launcherPolicy, composer)
                    o2.y2_2.c(setLocals, launcherLocals, composer)
                    Outlines.applyCompositeKeyHash(launcherKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, launcherMaterialized, composer)
                    // FolderOpen is cached in vc_2.a and built only while that field is null, like
                    // the two vectors in the card.
                    var folderOpenIcon = vc_2.a
                    if (folderOpenIcon == null) {
                        val builder = p3.f_2("Filled.FolderOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = p3.j0_2.a
                        val fill = j3.r0_2(j3.u_2.b)
                        val path = d8.l_2(3)
                        path.q(20.0f, 6.0f)
                        path.n(-8.0f)
                        path.p(-2.0f, -2.0f)
                        path.o(4.0f, 4.0f)
                        path.i(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.o(2.0f, 18.0f)
                        path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.n(16.0f)
                        path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.o(22.0f, 8.0f)
                        path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.f()
                        path.q(20.0f, 18.0f)
                        path.o(4.0f, 18.0f)
                        path.o(4.0f, 8.0f)
                        path.n(16.0f)
                        path.y(10.0f)
                        path.f()
                        p3.f_2.a(builder, path.a, 0, fill)
                        folderOpenIcon = builder.b()
                        vc_2.a = folderOpenIcon
                    }
                    val launcherTint = colors.textSecondary
                    j2.h2.b(folderOpenIcon, null, l1.a2_2.n(modifier, iconSize), launcherTint, composer, 432, 0)
                    // This closes the launcher button node.
                    composer.p(true)

                    // Icon action button
                    val iconActionBackground =
                        f1.p_2.g(
                            g3.g_2.b(l1.a2_2.n(modifier, buttonSize), s1.f_2.b(mediumSpacing)),
                            j3.u_2.c(surfaceVariant, 0.6f, 0.0f, 14),
                            rectangleShape,
                        )
                    // Callbacks that capture the lambda arguments (onIconAction, onAdd, onDismiss,
                    // onSstp, onOpenConnect) are checked with composer.f. The other captured
                    // objects are checked with composer.h.
                    val iconActionChanged = composer.f(onIconAction)
                    var onIconActionClick = composer.P()
                    if (iconActionChanged || onIconActionClick == empty) {
                        onIconActionClick = SingleAction(onIconAction, 1)
                        composer.m0(onIconActionClick)
                    }
                    val iconActionButton =
                        f1.a0_2.c(iconActionBackground, false, null, null, onIconActionClick as df.a_2<Unit>, 15)
                    val iconActionPolicy = l1.o_2.d(center, false)
                    val iconActionKeyHash = composer.T.hashCode()
                    val iconActionLocals = composer.l()
                    val iconActionMaterialized = c3.a_2.c(iconActionButton, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, iconActionPolicy, composer)
                    o2.y2_2.c(setLocals, iconActionLocals, composer)
                    Outlines.applyCompositeKeyHash(iconActionKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, iconActionMaterialized, composer)
                    val iconActionIcon = be_2.a()
                    val iconActionTint = colors.textSecondary
                    j2.h2.b(iconActionIcon, null, l1.a2_2.n(modifier, iconSize), iconActionTint, composer, 432, 0)
                    // The first p(true) closes the icon action button and the second closes the
                    // input row.
                    composer.p(true)
                    composer.p(true)

                    // Add button, enabled once the input is not blank
                    l1.b_2.e(l1.a2_2.f(modifier, largeSpacing), composer)
                    // The blank test on inputState.value runs separately three times: for this
                    // background, the enabled flag and the label colour. A non-blank input gives
                    // the primary background; otherwise surfaceVariant is used.
                    val addBackground =
                        f1.p_2.g(
                            g3.g_2.b(l1.a2_2.d(modifier, 1.0f), s1.f_2.b(largeSpacing)),
                            if (!lf.r_2.r(inputState.value)) primaryColor else surfaceVariant,
                            rectangleShape,
                        )
                    val addEnabled = !lf.r_2.r(inputState.value)
                    // SubmitAction captures onAdd and inputState but is rebuilt only when
                    // composer.f reports onAdd changed.
                    val onAddChanged = composer.f(onAdd)
                    var onSubmit = composer.P()
                    if (onAddChanged || onSubmit == empty) {
                        onSubmit = SubmitAction(onAdd, inputState, 2)
                        composer.m0(onSubmit)
                    }
                    // The clickable gets addEnabled, so a blank input leaves the button drawn but
                    // not clickable. l1.b_2.w then adds 16f.
                    val addButton =
                        l1.b_2.w(f1.a0_2.c(addBackground, addEnabled, null, null, onSubmit as df.a_2<Unit>, 14), 0.0f, largeSpacing, 1)
                    val addPolicy = l1.o_2.d(center, false)
                    val addKeyHash = composer.T.hashCode()
                    val addLocals = composer.l()
                    val addMaterialized = c3.a_2.c(addButton, composer)
                    // The add button node is a sibling of the input row inside the outer column
                    // and is closed by the p(true) after its label.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, addPolicy, composer)
                    o2.y2_2.c(setLocals, addLocals, composer)
                    Outlines.applyCompositeKeyHash(addKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, addMaterialized, composer)
                    val addLabel = oa.y2_2.c(composer, R.string.action_add)
                    val addLabelSize = u6_2.c(14)
                    val labelWeight = q4.r_2.V
                    // The label colour switches with the same blank test: colors.onPrimary when
                    // there is input, colors.textSecondary otherwise.
                    b7_2.b(
                        addLabel,
                        null,
                        if (!lf.r_2.r(inputState.value)) colors.onPrimary else colors.textSecondary,
                        addLabelSize,
                        labelWeight,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597440,
                        0,
                        262058,
                    )
                    composer.p(true)

                    // Protocol buttons
                    l1.b_2.e(l1.a2_2.f(modifier, smallSpacing), composer)
                    val protocolRow = l1.a2_2.d(modifier, 1.0f)
                    // The protocol row uses the same 8f gap as the input row but a different
                    // alignment and passes 6 as the last argument.
                    val protocolRowPolicy = l1.v1_2.a(l1.h_2.g(smallSpacing), c3.c_2.Z, composer, 6)
                    val protocolRowKeyHash = composer.T.hashCode()
                    val protocolRowLocals = composer.l()
                    val protocolRowMaterialized = c3.a_2.c(protocolRow, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, protocolRowPolicy, composer)
                    o2.y2_2.c(setLocals, protocolRowLocals, composer)
                    Outlines.applyCompositeKeyHash(protocolRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, protocolRowMaterialized, composer)
                    // sstpWeight and openConnectWeight both come from l1.x1_2.a(1.0f), so the two
                    // protocol buttons get equal shares of the row.
                    val sstpWeight = l1.x1_2.a(1.0f)
                    // ChainedAction captures onDismiss together with onSstp and is tagged 0. The
                    // OpenConnect one captures onDismiss with onOpenConnect and is tagged 1. Each
                    // is rebuilt when either captured lambda changes.
                    val sstpChanged = composer.f(onDismiss) or composer.f(onSstp)
                    var onSstpClick = composer.P()
                    if (sstpChanged || onSstpClick == empty) {
                        onSstpClick = ChainedAction(onDismiss, onSstp, 0)
                        composer.m0(onSstpClick)
                    }
                    val sstpButton =
                        l1.b_2.w(f1.a0_2.c(sstpWeight, false, null, null, onSstpClick as df.a_2<Unit>, 15), 0.0f, mediumSpacing, 1)
                    val sstpPolicy = l1.o_2.d(center, false)
                    val sstpKeyHash = composer.T.hashCode()
                    val sstpLocals = composer.l()
                    val sstpMaterialized = c3.a_2.c(sstpButton, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, sstpPolicy, composer)
                    o2.y2_2.c(setLocals, sstpLocals, composer)
                    Outlines.applyCompositeKeyHash(sstpKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, sstpMaterialized, composer)
                    val sstpLabelSize = u6_2.c(14)
                    // Protocol labels are fixed strings, not resources, and pass 1597446 where the
                    // title passes 1597440.
                    b7_2.b("SSTP", null, colors.textPrimary, sstpLabelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058)
                    composer.p(true)
                    val openConnectWeight = l1.x1_2.a(1.0f)
                    val openConnectChanged = composer.f(onDismiss) or composer.f(onOpenConnect)
                    var onOpenConnectClick = composer.P()
                    if (openConnectChanged || onOpenConnectClick == empty) {
                        onOpenConnectClick = ChainedAction(onDismiss, onOpenConnect, 1)
                        composer.m0(onOpenConnectClick)
                    }
                    val openConnectButton =
                        l1.b_2.w(
                            f1.a0_2.c(openConnectWeight, false, null, null, onOpenConnectClick as df.a_2<Unit>, 15),
                            0.0f,
                            mediumSpacing,
                            1,
                        )
                    val openConnectPolicy = l1.o_2.d(center, false)
                    val openConnectKeyHash = composer.T.hashCode()
                    val openConnectLocals = composer.l()
                    val openConnectMaterialized = c3.a_2.c(openConnectButton, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, openConnectPolicy, composer)
                    o2.y2_2.c(setLocals, openConnectLocals, composer)
                    Outlines.applyCompositeKeyHash(openConnectKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, openConnectMaterialized, composer)
                    val openConnectLabelSize = u6_2.c(14)
                    b7_2.b(
                        "OpenConnect",
                        null,
                        colors.textPrimary,
                        openConnectLabelSize,
                        labelWeight,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597446,
                        0,
                        262058,
                    )
                    // The first p(true) closes the OpenConnect button and the second closes the
                    // protocol row.
                    composer.p(true)
                    composer.p(true)

                    // Cancel
                    l1.b_2.e(l1.a2_2.f(modifier, smallSpacing), composer)
                    // The cancel button spans the full width below an 8f spacer and is the last
                    // child of the column.
                    val cancelWidth = l1.a2_2.d(modifier, 1.0f)
                    val dismissChanged = composer.f(onDismiss)
                    var onCancelClick = composer.P()
                    if (dismissChanged || onCancelClick == empty) {
                        // Cancel wraps onDismiss alone with tag 0. The icon action wraps
                        // onIconAction with tag 1.
                        onCancelClick = SingleAction(onDismiss, 0)
                        composer.m0(onCancelClick)
                    }
                    val cancelButton =
                        l1.b_2.w(f1.a0_2.c(cancelWidth, false, null, null, onCancelClick as df.a_2<Unit>, 15), 0.0f, mediumSpacing, 1)
                    val cancelPolicy = l1.o_2.d(center, false)
                    val cancelKeyHash = composer.T.hashCode()
                    val cancelLocals = composer.l()
                    val cancelMaterialized = c3.a_2.c(cancelButton, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y2_2.c(setMeasurePolicy, cancelPolicy, composer)
                    o2.y2_2.c(setLocals, cancelLocals, composer)
                    Outlines.applyCompositeKeyHash(cancelKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    o2.y2_2.c(setModifier, cancelMaterialized, composer)
                    // The label uses the platform cancel string, not an app resource.
                    val cancelLabel = oa.y2_2.c(composer, android.R.string.cancel)
                    val cancelLabelSize = u6_2.c(14)
                    // The cancel label passes null for the weight and ends with 262122, where the
                    // other labels pass a weight and 262058.
                    b7_2.b(cancelLabel, null, colors.textSecondary, cancelLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                    composer.p(true)
                    // This closes the outer column opened before the title, which balances every
                    // g0 call in this branch.
                    composer.p(true)
                } else {
                    // This is reached only when the skip test fails, so no part of the sheet is
                    // emitted in that call.
                    composer.V()
                }
                return oe.c0_2.a
            }
        }
    }
}
