/*
 * Emits one of several settings-screen blocks from a single callable object: each constructor
 * stores its arguments in the five generic slots in its own order and fixes kind, and the
 * three-argument invoke casts the slots back and branches on kind. Kinds 0 to 6 build their blocks
 * here from view models, state holders and colors, while every other kind goes to ThemedPieces
 * with only the colors. Each click or toggle handler built inside is reused from composer.P()
 * unless an input it captures changed, in which case a new one is built and passed to composer.m0.
 * The two-argument invoke forwards a null scope, which only the ThemedPieces path accepts.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.dispatch2.ActionDispatcher
import app.keys.ByteCountFormatter
import app.misc.OptionItemContent
import app.subscription.MainViewModel
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.ui.SettingsSectionContent
import app.ui.ViewModelActionCallback
import app.ui.components.SettingsComponents
import app.incy.profiles.ActionButtons
import app.ui.settings.ServerListAction
import app.ui.settings.StatusViews
import app.ui.theme.ConnectionHolder as Dimensions
import app.ui.theme.ThemeColors
import app.vpn2.ConnectionState
import app.vpn2.ConnectionStats

import llc.itdev.incy.R

/**
 * Composable content lambda shared by several settings blocks; [kind] selects which block is emitted.
 */
class SettingsScreenLambda(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val fourth: Any?,
	@JvmField val fifth: Any?,
	@JvmField val kind: Int
) : df.p_2<Any?, Any?, Any?, Any?>, Function2<Any?, Any?, Any?>, kotlin.jvm.internal.FunctionBase<Any?> {

	/**
	 * The arity Kotlin's function casts read (a class of both arities counts as the lower one):
	 * the pieces of kinds 10 to 14 are plain slots (composer, changed), the others take a scope.
	 */
	override val arity: Int
		get() = if (kind in 10..14) 2 else 3

	/** The small themed pieces (kinds 7 to 14; see ThemedPieces). */
	constructor(colors: ThemeColors, kind: Int) : this(colors, null, null, null, null, kind)

	/** The pieces placed in a plain slot (no scope): the same body. */
	override fun invoke(composerArg: Any?, changedArg: Any?): Any? = invoke(null, composerArg, changedArg)

	/**
	 * Server-list action row (kind 5): colors go to first and the view models to second and third,
	 * while pingingState lands in fourth and refreshingState in fifth, the order kind 5 reads them
	 * back in.
	 */
	constructor(
		serverListViewModel: ServerListViewModel,
		vpnViewModel: VpnViewModel,
		colors: ThemeColors,
		refreshingState: o2.v2_2<*>,
		pingingState: o2.v2_2<*>
	) : this(colors, serverListViewModel, vpnViewModel, pingingState, refreshingState, 5)

	/**
	 * Option list (kind 3): options, onSelect, selectedIndex and menuState fill second to fifth in
	 * parameter order, with colors in first.
	 */
	constructor(
		options: ArrayList<*>,
		onSelect: Function1<*, *>,
		selectedIndex: Int?,
		colors: ThemeColors,
		menuState: o2.z0_2<*>
	) : this(colors, options, onSelect, selectedIndex, menuState, 3)

	/**
	 * Connection-style block (kind 4): the view model goes to first and the dimensions to second,
	 * swapping the parameter order, so kind 4 must read them back crossed.
	 */
	constructor(
		dimensions: Dimensions,
		viewModel: MainViewModel,
		preferences: SharedPreferences,
		styleState: o2.z0_2<*>,
		pinnedState: o2.v2_2<*>
	) : this(viewModel, dimensions, preferences, styleState, pinnedState, 4)

	/**
	 * App section (kind 2): context is stored in third and onSecondAction in fourth, swapped
	 * against the parameter list; kind 2 reads them back the same way.
	 */
	constructor(
		colors: ThemeColors,
		onFirstAction: df.a_2<*>,
		onSecondAction: df.a_2<*>,
		context: Context,
		state: o2.z0_2<*>
	) : this(colors, onFirstAction, context, onSecondAction, state, 2)

	/**
	 * Subscriptions section (kind 1): secondState is stored in fourth and firstState in fifth, and
	 * kind 1 reverses this when it reads them.
	 */
	constructor(
		colors: ThemeColors,
		onFirstAction: df.a_2<*>,
		onSecondAction: df.a_2<*>,
		firstState: o2.v2_2<*>,
		secondState: o2.v2_2<*>
	) : this(colors, onFirstAction, onSecondAction, secondState, firstState, 1)

	/**
	 * Traffic panel (kind 6): the slots end up as second connection state, third connected-since
	 * time, fourth current time and fifth stats.
	 */
	constructor(
		colors: ThemeColors,
		connectionState: o2.z0_2<*>,
		statsState: o2.v2_2<*>,
		connectedSinceState: o2.v2_2<*>,
		nowState: o2.z0_2<*>
	) : this(colors, connectionState, connectedSinceState, nowState, statsState, 6)

	/**
	 * Every branch returns the same unit value. Kinds 0 to 6 cast scopeArg to a non-null type, so
	 * a null scope there throws; only the else branch ignores it.
	 */
	override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
		val modifierCompanion = c3.o_2.b
		// Comparing a value from composer.P() against this object works like a changed input: it
		// makes the code build a new handler and pass it to composer.m0.
		val empty: o2.g_2 = o2.o_2.a
		val unit = oe.c0_2.a
		when (kind) {
			// Kind 0 has no secondary constructor, so the primary one must be called with colors,
			// dimensions, context, main view model and details state in this order.
			0 -> {
				val colors = first as ThemeColors
				val corners = (second as Dimensions).corners
				val context = third as Context
				val mainViewModel = fourth as MainViewModel
				val detailsState = fifth as o2.v2_2<*>
				scopeArg as n1.c_2
				val composer = composerArg as o2.t_2
				val changed = changedArg as Int
				// Worked example: changed = 16 gives (16 and 0x11) = 16, so the second argument is
				// false; changed = 0 or 17 gives true. When the call returns false, composer.V()
				// runs in place of the whole block.
				if (composer.S(changed and 1, (changed and 0x11) != 16)) {
					val arrangement = l1.h_2.g(8f)
					val start = c3.c_2.c0
					val columnPolicy = l1.u_2.a(arrangement, start, composer, 6)
					// keyHash, locals and the modifier are computed before g0() and are applied to
					// the node in the fixed sequence of y2_2 calls that follows.
					val keyHash = composer.T.hashCode()
					val locals = composer.l()
					val columnModifier = c3.a_2.c(modifierCompanion, composer)
					val constructor = b4.j_2.b
					composer.g0()
					// The same g0, then k or p0, then setter sequence repeats for every nested
					// layout in this file. Each g0() is paired with one composer.p(true) later on.
					if (composer.S) {
						composer.k(constructor)
					} else {
						composer.p0()
					}
					val setMeasurePolicy = b4.j_2.f
					o2.y2_2.c(setMeasurePolicy, columnPolicy, composer)
					val setLocals = b4.j_2.e
					o2.y2_2.c(setLocals, locals, composer)
					val setKeyHash = b4.j_2.g
					o2.y2_2.a(composer, keyHash, setKeyHash)
					val applyKeyHash = b4.j_2.h
					o2.y2_2.b(composer, applyKeyHash)
					val setModifier = b4.j_2.d
					o2.y2_2.c(setModifier, columnModifier, composer)
					val title = oa.y2_2.c(composer, R.string.qs_tile_title)
					val titleColor = colors.textSecondary
					val tint = colors.accent
					j2.b7_2.b(title, null, titleColor, pa.u6_2.c(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
						262122)
					// The card is full width, uses colors.surface, and passes the shape from
					// corners.card twice: once on its own and once together with width 1 and
					// colors.outline.
					val cardModifier = f1.p_2.i(
						f1.p_2.g(g3.g_2.b(l1.a2_2.d(modifierCompanion, 1.0f), s1.f_2.b(corners.card)), colors.surface, j3.b0_2.b),
						1, colors.outline, s1.f_2.b(corners.card))
					val cardPolicy = l1.u_2.a(l1.h_2.c, start, composer, 0)
					val cardKeyHash = composer.T.hashCode()
					val cardLocals = composer.l()
					val cardContentModifier = c3.a_2.c(cardModifier, composer)
					composer.g0()
					if (composer.S) {
						composer.k(constructor)
					} else {
						composer.p0()
					}
					o2.y2_2.c(setMeasurePolicy, cardPolicy, composer)
					o2.y2_2.c(setLocals, cardLocals, composer)
					// Does the same key-hash step as the o2.y2_2.a and .b pair in the outer
					// column, folded into one call.
					f2.a_2.w(cardKeyHash, composer, setKeyHash, composer, applyKeyHash)
					o2.y2_2.c(setModifier, cardContentModifier, composer)
					val addIcon = na.td_2.a()
					val addTitle = oa.y2_2.c(composer, R.string.qs_tile_add)
					val addDescription = oa.y2_2.c(composer, R.string.qs_tile_add_desc)
					val addTint = j3.u_2(tint)
					// The add action captures only the context, so it is rebuilt only when
					// composer.h reports a different context.
					val contextChanged = composer.h(context)
					var addAction = composer.P()
					if (contextChanged || addAction === empty) {
						addAction = ExternalLinkAction(context, 7)
						composer.m0(addAction)
					}
					SettingsComponents.settingsItem(addIcon, addTitle, addTint, addDescription, null, null, addAction as df.a_2<*>, composer, 0, 48)
					SettingsComponents.divider(composer, 0)
					val detailsIcon = na.xd.a()
					val detailsTitle = oa.y2_2.c(composer, R.string.qs_tile_details)
					val detailsDescription = oa.y2_2.c(composer, R.string.qs_tile_details_desc)
					val detailsTint = j3.u_2(tint)
					// The trailing content for the details row is MainStateContent kind 2 over the
					// same view model and state that the click action uses.
					val detailsTrailing = w2.e_2.d(-428792525, MainStateContent(mainViewModel, detailsState, 2), composer)
					// Using or rather than || means both composer.h and composer.f run on every
					// pass, even when the first already reports a change.
					val detailsChanged = composer.h(mainViewModel) or composer.f(detailsState)
					var detailsAction = composer.P()
					if (detailsChanged || detailsAction === empty) {
						detailsAction = MainStateAction(mainViewModel, detailsState, 7)
						composer.m0(detailsAction)
					}
					SettingsComponents.settingsItem(detailsIcon, detailsTitle, detailsTint, detailsDescription, detailsTrailing, null,
						detailsAction as df.a_2<*>, composer, 24576, 32)
					// Two p(true) calls match the two g0() calls: the first for the card, the
					// second for the outer column.
					composer.p(true)
					composer.p(true)
				} else {
					composer.V()
				}
				return unit
			}
			1 -> {
				val colors = first as ThemeColors
				val onFirstAction = second as df.a_2<*>
				val onSecondAction = third as df.a_2<*>
				val firstState = fifth as o2.v2_2<*>
				val secondState = fourth as o2.v2_2<*>
				scopeArg as n1.c_2
				val composer = composerArg as o2.t_2
				val changed = changedArg as Int
				if (composer.S(changed and 1, (changed and 0x11) != 16)) {
					// The section body is SettingsSectionContent kind 4; firstState and
					// secondState are passed here in their parameter order again.
					SettingsComponents.section(oa.y2_2.c(composer, R.string.settings_section_subscriptions),
						w2.e_2.d(-1530611658, SettingsSectionContent(colors, onFirstAction, onSecondAction, firstState, secondState, 4), composer),
						composer, 384)
				} else {
					composer.V()
				}
				return unit
			}
			2 -> {
				val colors = first as ThemeColors
				val onFirstAction = second as df.a_2<*>
				val onSecondAction = fourth as df.a_2<*>
				val context = third as Context
				val state = fifth as o2.z0_2<*>
				scopeArg as n1.c_2
				val composer = composerArg as o2.t_2
				val changed = changedArg as Int
				if (composer.S(changed and 1, (changed and 0x11) != 16)) {
					// The section body is SettingsSectionContent kind 5 with both actions, the
					// context and the z0_2 state.
					SettingsComponents.section(oa.y2_2.c(composer, R.string.settings_section_app),
						w2.e_2.d(-1615421129, SettingsSectionContent(colors, onFirstAction, onSecondAction, context, state, 5), composer),
						composer, 384)
				} else {
					composer.V()
				}
				return unit
			}
			3 -> {
				val options = second as ArrayList<*>
				val onSelect = third as Function1<*, *>
				val selectedIndex = fourth as Int?
				val colors = first as ThemeColors
				val menuState = fifth as o2.z0_2<*>
				// This kind takes a different scope type from the others, so passing the n1.c_2
				// scope used by kinds 0 to 6 makes this cast fail.
				scopeArg as l1.w_2
				val composer = composerArg as o2.t_2
				val changed = changedArg as Int
				if (composer.S(changed and 1, (changed and 0x11) != 16)) {
					// An empty options list emits nothing. Each entry must be an oe.l_2 whose s
					// field is a String, or the casts below throw.
					for (entry in options) {
						val option = entry as oe.l_2<*, *>
						val value = option.c
						val label = option.s as String
						// selectedIndex is nullable and is passed as it is to OptionItemContent,
						// which compares it with this option's value.
						val content = w2.e_2.d(1684691417, OptionItemContent(6, selectedIndex, value, colors, label), composer)
						// A handler is cached per entry; it is rebuilt when onSelect or this
						// entry's value changes, and both checks always run because of or.
						val optionChanged = composer.f(onSelect) or composer.h(value)
						var onClick = composer.P()
						if (optionChanged || onClick === empty) {
							// The handler captures menuState along with onSelect and the value, so
							// choosing an option can update the menu state as well.
							onClick = ActionDispatcher(onSelect, value, menuState, 7)
							composer.m0(onClick)
						}
						j2.o_2.b(content, onClick as df.a_2<*>, null, null, null, false, null, null, composer, 6, 508)
					}
				} else {
					composer.V()
				}
				return unit
			}
			4 -> {
				// Only the spacing part of the dimensions is used here: itemGap between the two
				// style options and sectionGap before the pin switch.
				val spacing = (second as Dimensions).spacing
				val viewModel = first as MainViewModel
				val preferences = third as SharedPreferences
				val styleState = fourth as o2.z0_2<*>
				val pinnedState = fifth as o2.v2_2<*>
				scopeArg as n1.c_2
				val composer = composerArg as o2.t_2
				val changed = changedArg as Int
				if (composer.S(changed and 1, (changed and 0x11) != 16)) {
					val columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer, 0)
					val keyHash = composer.T.hashCode()
					val locals = composer.l()
					val columnModifier = c3.a_2.c(modifierCompanion, composer)
					val constructor = b4.j_2.b
					composer.g0()
					if (composer.S) {
						composer.k(constructor)
					} else {
						composer.p0()
					}
					val setMeasurePolicy = b4.j_2.f
					o2.y2_2.c(setMeasurePolicy, columnPolicy, composer)
					val setLocals = b4.j_2.e
					o2.y2_2.c(setLocals, locals, composer)
					val setKeyHash = b4.j_2.g
					o2.y2_2.a(composer, keyHash, setKeyHash)
					val applyKeyHash = b4.j_2.h
					o2.y2_2.b(composer, applyKeyHash)
					val setModifier = b4.j_2.d
					o2.y2_2.c(setModifier, columnModifier, composer)
					val rowModifier = l1.a2_2.d(modifierCompanion, 1.0f)
					val rowPolicy = l1.v1_2.a(l1.h_2.g(spacing.itemGap), c3.c_2.Z, composer, 0)
					val rowKeyHash = composer.T.hashCode()
					val rowLocals = composer.l()
					val rowContentModifier = c3.a_2.c(rowModifier, composer)
					composer.g0()
					if (composer.S) {
						composer.k(constructor)
					} else {
						composer.p0()
					}
					o2.y2_2.c(setMeasurePolicy, rowPolicy, composer)
					o2.y2_2.c(setLocals, rowLocals, composer)
					f2.a_2.w(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
					o2.y2_2.c(setModifier, rowContentModifier, composer)
					val classicLabel = oa.y2_2.c(composer, R.string.connection_style_classic)
					val classicIcon = na.de.a()
					// A null or unknown style value selects neither option. A non-String value
					// makes this cast throw.
					val classicSelected = (styleState.value as String?) == "classic"
					val classicChanged = composer.h(preferences) or composer.h(viewModel)
					var classicAction = composer.P()
					if (classicChanged || classicAction === empty) {
						// ButtonStyleSelector kind 0 and kind 1 handle the two choices; both
						// capture preferences, the view model and styleState, so a change in
						// either of the first two rebuilds them.
						classicAction = ButtonStyleSelector(preferences, viewModel, styleState, 0)
						composer.m0(classicAction)
					}
					// Both options get the same l1.x1_2.a(1.0f) modifier, so they are sized alike
					// within the row.
					SettingsControls.styleOption(classicLabel, classicIcon, classicSelected, classicAction as df.a_2<*>, l1.x1_2.a(1.0f), composer, 0)
					val compactLabel = oa.y2_2.c(composer, R.string.connection_style_compact)
					val compactIcon = na.jf_2.a()
					val compactSelected = (styleState.value as String?) == "compact"
					val compactChanged = composer.h(preferences) or composer.h(viewModel)
					var compactAction = composer.P()
					if (compactChanged || compactAction === empty) {
						compactAction = ButtonStyleSelector(preferences, viewModel, styleState, 1)
						composer.m0(compactAction)
					}
					SettingsControls.styleOption(compactLabel, compactIcon, compactSelected, compactAction as df.a_2<*>, l1.x1_2.a(1.0f), composer, 0)
					// Ends the row before the spacer, so the spacer and the pin switch are placed
					// in the outer column below the two options.
					composer.p(true)
					l1.b_2.e(l1.a2_2.f(modifierCompanion, spacing.sectionGap), composer)
					// Builds the "VerticalAlignTop" icon once and caches it.
					var pinIcon = na.nf_2.a
					if (pinIcon == null) {
						val builder = p3.f_2("Filled.VerticalAlignTop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
							96)
						val fill = j3.r0_2(j3.u_2.b)
						val path = d8.l_2(3)
						path.q(8.0f, 11.0f)
						path.n(3.0f)
						path.y(10.0f)
						path.n(2.0f)
						path.x(11.0f)
						path.n(3.0f)
						path.p(-4.0f, -4.0f)
						path.p(-4.0f, 4.0f)
						path.f()
						path.q(4.0f, 3.0f)
						path.y(2.0f)
						path.n(16.0f)
						path.x(3.0f)
						path.m(4.0f)
						path.f()
						// The path is added with fill and the built vector is stored in na.nf_2.a
						// before use, so later passes skip the path commands.
						p3.f_2.a(builder, path.a, 0, fill)
						pinIcon = builder.b()
						na.nf_2.a = pinIcon
					}
					val pinTitle = oa.y2_2.c(composer, R.string.pin_connection_controls)
					val pinDescription = oa.y2_2.c(composer, R.string.pin_connection_controls_description)
					// pinnedState must hold a non-null Boolean, or this cast throws.
					val pinned = pinnedState.value as Boolean
					val viewModelChanged = composer.h(viewModel)
					var onToggle = composer.P()
					if (viewModelChanged || onToggle === empty) {
						onToggle = ToggleHandler(viewModel, 2)
						composer.m0(onToggle)
					}
					// The flag after pinned is always true here. The toggle handler is
					// ToggleHandler kind 2, rebuilt only when the view model changes.
					SettingsControls.switchRow(pinIcon, pinTitle, pinDescription, pinned, true, onToggle as Function1<*, *>, composer, 24576)
					composer.p(true)
				} else {
					composer.V()
				}
				return unit
			}
			5 -> {
				val serverListViewModel = second as ServerListViewModel
				val vpnViewModel = third as VpnViewModel
				val colors = first as ThemeColors
				val refreshingState = fifth as o2.v2_2<*>
				val pingingState = fourth as o2.v2_2<*>
				scopeArg as n1.c_2
				val composer = composerArg as o2.t_2
				val changed = changedArg as Int
				if (composer.S(changed and 1, (changed and 0x11) != 16)) {
					val rowModifier = l1.a2_2.d(modifierCompanion, 1.0f)
					// Uses a fixed gap of 10 rather than a spacing value from the dimensions.
					val rowPolicy = l1.v1_2.a(l1.h_2.g(10f), c3.c_2.Z, composer, 6)
					val keyHash = composer.T.hashCode()
					val locals = composer.l()
					val rowContentModifier = c3.a_2.c(rowModifier, composer)
					val constructor = b4.j_2.b
					composer.g0()
					if (composer.S) {
						composer.k(constructor)
					} else {
						composer.p0()
					}
					o2.y2_2.c(b4.j_2.f, rowPolicy, composer)
					o2.y2_2.c(b4.j_2.e, locals, composer)
					o2.y2_2.a(composer, keyHash, b4.j_2.g)
					o2.y2_2.b(composer, b4.j_2.h)
					o2.y2_2.c(b4.j_2.d, rowContentModifier, composer)
					val refreshLabel = oa.y2_2.c(composer, R.string.action_refresh)
					val serverListChanged = composer.h(serverListViewModel)
					var onRefresh = composer.P()
					if (serverListChanged || onRefresh === empty) {
						onRefresh = ServerListAction(serverListViewModel, 0)
						composer.m0(onRefresh)
					}
					// The refresh button is disabled while refreshingState is true and passes 0L
					// as its color, unlike the ping button.
					ActionButtons.actionButton(refreshLabel, onRefresh as df.a_2<*>, l1.x1_2.a(1.0f), na.fe_2.a(), 0L,
						!(refreshingState.value as Boolean), composer, 0, 16)
					val pingLabel = oa.y2_2.c(composer, R.string.action_ping)
					val vpnChanged = composer.h(vpnViewModel)
					var onPing = composer.P()
					if (vpnChanged || onPing === empty) {
						// ServerListAction kind 5 wraps the VPN view model, whereas kind 0 above
						// wraps the server-list view model.
						onPing = ServerListAction(vpnViewModel, 5)
						composer.m0(onPing)
					}
					// The ping button uses colors.secondaryAccent and is disabled while
					// pingingState is true.
					ActionButtons.actionButton(pingLabel, onPing as df.a_2<*>, l1.x1_2.a(1.0f), na.af_2.a(), colors.secondaryAccent,
						!(pingingState.value as Boolean), composer, 0, 0)
					composer.p(true)
				} else {
					composer.V()
				}
				return unit
			}
			6 -> {
				val colors = first as ThemeColors
				val state: o2.v2_2<*> = second as o2.z0_2<*>
				val state2 = fifth as o2.v2_2<*>
				val state3 = third as o2.v2_2<*>
				val state4: o2.v2_2<*> = fourth as o2.z0_2<*>
				scopeArg as n1.c_2
				val composer = composerArg as o2.t_2
				val changed = changedArg as Int
				if (composer.S(changed and 1, (changed and 0x11) != 16)) {
					// Each value is read from its state holder on this pass; the stats holder is
					// read twice, once for upload and once for download.
					val connected = (state.value as ConnectionState).isActive()
					val stats = state2.value as ConnectionStats
					val uAll = ByteCountFormatter.formatBytesWithDefaultLocale(stats.uploadBytes)
					val stats2 = state2.value as ConnectionStats
					val dAll = ByteCountFormatter.formatBytesWithDefaultLocale(stats2.downloadBytes)
					val since = state3.value as Long?
					val now = (state4.value as Number).toLong()
					val seconds = if (since == null) "–"
					else {
						// Worked example: now - since = 3,725,000 ms gives s = 3725, h = 1, m = 2,
						// ss = 5, shown as 1:02:05; 65,000 ms gives 01:05; a negative difference
						// is clamped to 0 and shows 00:00.
						var s = (now - since) / 1000
						if (s < 0) s = 0
						val h = s / 3600
						val m = (s % 3600) / 60
						val ss = s % 60
						if (h > 0) "%d:%02d:%02d".format(h, m, ss) else "%02d:%02d".format(m, ss)
					}
					StatusViews.statsPanel(connected, uAll, dAll, seconds, colors.accent, colors.textPrimary, colors.secondaryAccent, composer, 0)
				} else {
					composer.V()
				}
				return unit
			}
			else -> {
				// Covers kinds 7 to 14 and any other value outside 0 to 6. Only first is read and
				// cast to ThemeColors, and the composer is cast to
				// androidx.compose.runtime.Composer instead of o2.t_2.
				ThemedPieces.settingsScreenPiece(first as ThemeColors, kind, composerArg as androidx.compose.runtime.Composer)
				return unit
			}
		}
	}

}
