package app.ui

import android.content.Context
import animation.AnimatedValue
import app.backup.BackupViewModel
import app.components.LayoutShortcuts
import app.components.Palette
import app.components.SettingsRowsKt
import app.components.StateCapture
import app.components.TextFormatting
import app.settings.ExternalLinkAction
import app.settings.FocusStateUpdater
import app.settings.SettingsScreenKt
import app.settings.StateSetter
import app.settings.SubscriptionSettingsSectionKt
import app.subscription.RoutingViewModel
import app.ui.settings.KeyScrollHandler
import app.ui.settings.OptionRowsKt
import app.ui.settings.SettingsScreenLambda
import app.ui.theme.ThemeColors
import callbacks.SelectAndCloseAction
import composable.ComposableBlock
import composable.ComposableBlocks
import draw.DrawModifiers
import focus.FocusModifiers
import font.Weight
import foundation.FoundationModifiers
import foundation.ScrollPosition
import graphics.BasicShapes
import graphics.ColorValue
import graphics.GradientBrush
import graphics.SolidFill
import helpers.ComposeHelpers
import icons.BackupIconKt
import icons.CloudIconKt
import icons.InfoIconKt
import icons.KeyIconKt
import icons.LinkIconKt
import icons.StarIconKt
import icons.UpdateIconKt
import keys.KeyModifiers
import kotlinx.coroutines.CoroutineScope
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.SizeModifiers
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.service.BackupPayload
import material.ButtonStyles
import material.ButtonViews
import material.IconViews
import material.TextViews
import measure.LayoutCallbacks
import modifier.Alignments
import modifier.BaseModifier
import modifier.Materializer
import modifier.UiModifier
import node.UiNodeOps
import overlay.OverlayContent
import runtime.ChangedFlags
import runtime.MutableValueState
import runtime.NodeUpdater
import runtime.Slots
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueState
import shape.ShapeFactory
import spacing.SpacingHelpers
import textstyle.TextAlignment
import units.TextUnits
import util.Lists
import util.Resources
import vector.VectorBuilder
import vector.VectorDefaults
import vector.VectorIcon

/**
 * Backs several composable lambdas of the settings screens; [caseIndex] selects the body that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class SettingsContentLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Set once per constructor and never changed, so one instance always runs the same branch.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The five slots have no fixed meaning. Each constructor fills them in its own order and the
     * matching branch reads them in that order, so changing one side means changing the other.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?
    @JvmField
    val quaternary: Any?
    @JvmField
    val quinary: Any?

    constructor(colors: ThemeColors, versionName: String, onUpdate: () -> Unit, onLater: () -> Unit, iconScale: AnimatedValue) {
        // Update dialog case: colors go to secondary and versionName to primary, which is the
        // order branch 8 reads them back in.
        caseIndex = 8
        secondary = colors
        primary = versionName
        tertiary = onUpdate
        quaternary = onLater
        quinary = iconScale
    }

    /**
     * Runs the body chosen by caseIndex and always returns Unit. p1 is always the composer. Cases
     * 0 to 3 ignore p2 and pass fixed change values on, while cases 4 and up read p2 as the Int
     * change mask.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptyModifier = BaseModifier.INSTANCE
        val empty = Slots.EMPTY
        // Each branch casts the five slots back to the types its constructor stored there. A slot
        // filled in another case's order fails here with ClassCastException, not when the object
        // is built.
        when (caseIndex) {
            0 -> {
                SettingsSelectorKt.SelectorRow(
                    primary as String,
                    tertiary as VectorIcon,
                    secondary as String,
                    quaternary as List<*>,
                    quinary as Function1<Any?, Unit>,
                    p1 as UiComposer,
                    ChangedFlags.update(24577)
                )
            }
            1 -> {
                SubscriptionSettingsSectionKt.DetailsDialog(
                    primary as String,
                    secondary as String,
                    tertiary as String,
                    quaternary as () -> Unit,
                    quinary as () -> Unit,
                    p1 as UiComposer,
                    ChangedFlags.update(1)
                )
            }
            2 -> {
                SettingsScreenKt.RestoreBackupDialog(
                    primary as BackupPayload,
                    secondary as BackupViewModel,
                    quinary as Function1<Any?, Unit>,
                    tertiary as () -> Unit,
                    quaternary as () -> Unit,
                    p1 as UiComposer,
                    ChangedFlags.update(1)
                )
            }
            3 -> {
                SubscriptionSettingsSectionKt.RoutingProfileEditor(
                    primary as RoutingProfile,
                    quinary as Function1<Any?, Unit>,
                    secondary as () -> Unit,
                    tertiary as Function1<Any?, Unit>,
                    quaternary as RoutingViewModel,
                    p1 as UiComposer,
                    ChangedFlags.update(1)
                )
            }
            4 -> {
                val colors = primary as ThemeColors
                val onSubscriptionClick = secondary as () -> Unit
                val onPingClick = tertiary as () -> Unit
                val subscriptionExpanded = quaternary as ValueState<*>
                val pingExpanded = quinary as ValueState<*>
                val changed = p2 as Int
                // hasChanges is false only when the low two bits are exactly 2. For example,
                // changed = 2 gives false, while 0, 1 and 3 give true. Bit 0 is passed to
                // shouldExecute on its own.
                val hasChanges = (changed and 3) != 2
                val composer = p1 as UiComposerImpl
                // When shouldExecute says no, skipToGroupEnd keeps the previous output of this
                // group and none of the rows below are emitted again.
                if (composer.shouldExecute(changed and 1, hasChanges)) {
                    val keyIcon = KeyIconKt.getIcon()
                    val accent = colors.accent
                    SettingsRowsKt.SettingsItem(
                        keyIcon, Resources.stringResource(composer, R.string.settings_subscription_settings), ColorValue(accent), null,
                        ComposableBlocks.remember(188257081, TrailingContentLambda(subscriptionExpanded, 2), composer), null,
                        onSubscriptionClick, composer, 24576, 40
                    )
                    SettingsRowsKt.ItemDivider(composer, 0)
                    val cloudIcon = CloudIconKt.getIcon()
                    val success = colors.success
                    SettingsRowsKt.SettingsItem(
                        cloudIcon, Resources.stringResource(composer, R.string.settings_ping_settings), ColorValue(success), null,
                        ComposableBlocks.remember(-518095710, TrailingContentLambda(pingExpanded, 3), composer), null,
                        onPingClick, composer, 24576, 40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val colors = primary as ThemeColors
                val onAboutClick = secondary as () -> Unit
                val onBackupClick = tertiary as () -> Unit
                val context = quaternary as Context
                val urlSchemesVisible = quinary as MutableValueState<*>
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composer = p1 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, hasChanges)) {
                    val infoIcon = InfoIconKt.getIcon()
                    val accentSecondary = colors.accentSecondary
                    SettingsRowsKt.SettingsItem(
                        infoIcon, Resources.stringResource(composer, R.string.settings_about), ColorValue(accentSecondary), null,
                        SettingsScreenKt.aboutTrailing, null, onAboutClick, composer, 24576, 40
                    )
                    SettingsRowsKt.ItemDivider(composer, 0)
                    val linkIcon = LinkIconKt.getIcon()
                    val success = colors.success
                    val urlSchemesTitle = Resources.stringResource(composer, R.string.settings_url_schemes)
                    val urlSchemesTint = ColorValue(success)
                    val urlSchemesTrailing = SettingsScreenKt.urlSchemesTrailing
                    // Remembered values are matched to their call position in the group, so these
                    // remember steps must run in the same order on every pass. Making one
                    // conditional would shift every later slot.
                    var showUrlSchemes = composer.rememberedValue()
                    if (showUrlSchemes === empty) {
                        // This is keyed on nothing, so it is built once and kept for the life of
                        // this slot, holding the urlSchemesVisible instance it first saw.
                        showUrlSchemes = StateSetter(urlSchemesVisible, 18)
                        composer.updateRememberedValue(showUrlSchemes)
                    }
                    SettingsRowsKt.SettingsItem(
                        linkIcon, urlSchemesTitle, urlSchemesTint, null, urlSchemesTrailing, null,
                        showUrlSchemes as () -> Unit, composer, 1597440, 40
                    )
                    SettingsRowsKt.ItemDivider(composer, 0)
                    // The backup icon is built once and cached.
                    var backupIcon = BackupIconKt.cachedIcon
                    if (backupIcon == null) {
                        // Viewport and size are both 24 by 24, so the path coordinates below are
                        // in that grid.
                        val builder = VectorBuilder("Filled.Backup", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.FILL_TYPE
                        val fill = SolidFill(ColorValue.BLACK)
                        val backupPath = ComposeHelpers.pathStartingAt(19.35f, 10.04f)
                        backupPath.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
                        backupPath.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
                        backupPath.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
                        backupPath.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                        backupPath.horizontalLineToRelative(13.0f)
                        backupPath.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                        backupPath.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
                        backupPath.close()
                        // The second subpath runs from (14,13) down to (14,17), left to (10,17),
                        // up to (10,13), out to (7,13), up to the tip at (12,8), down to (17,13),
                        // then 3 left back to (14,13). This traces an upward arrow inside the
                        // first outline.
                        backupPath.moveTo(14.0f, 13.0f)
                        backupPath.verticalLineToRelative(4.0f)
                        backupPath.horizontalLineToRelative(-4.0f)
                        backupPath.verticalLineToRelative(-4.0f)
                        backupPath.horizontalLineTo(7.0f)
                        backupPath.lineToRelative(5.0f, -5.0f)
                        backupPath.lineToRelative(5.0f, 5.0f)
                        backupPath.horizontalLineToRelative(-3.0f)
                        backupPath.close()
                        VectorBuilder.addPath(builder, backupPath.nodes, 0, fill)
                        backupIcon = builder.build()
                        BackupIconKt.cachedIcon = backupIcon
                    }
                    SettingsRowsKt.SettingsItem(
                        backupIcon, Resources.stringResource(composer, R.string.backup_title), null, null,
                        SettingsScreenKt.backupTrailing, null, onBackupClick, composer, 24960, 40
                    )
                    SettingsRowsKt.ItemDivider(composer, 0)
                    val starIcon = StarIconKt.getIcon()
                    val highlight = colors.highlight
                    val rateTitle = Resources.stringResource(composer, R.string.settings_rate_app)
                    val rateTint = ColorValue(highlight)
                    val rateTrailing = SettingsScreenKt.rateAppTrailing
                    // The store action captures context, so it is rebuilt when a different Context
                    // instance arrives. Otherwise the remembered one is reused.
                    val contextChanged = composer.changedInstance(context)
                    var openStore = composer.rememberedValue()
                    if (contextChanged || openStore === empty) {
                        openStore = ExternalLinkAction(context, 8)
                        composer.updateRememberedValue(openStore)
                    }
                    SettingsRowsKt.SettingsItem(
                        starIcon, rateTitle, rateTint, null, rateTrailing, null,
                        openStore as () -> Unit, composer, 24576, 40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val colors = secondary as ThemeColors
                val scrollPosition = tertiary as ScrollPosition
                val scope = quaternary as CoroutineScope
                val focused = quinary as MutableValueState<*>
                val text = primary as String
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composer = p1 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, hasChanges)) {
                    // The width is capped at 240 with no minimum. The border is 2 wide in the
                    // border color while focused, and 0 wide and transparent otherwise.
                    val framed = FoundationModifiers.border(
                        SizeModifiers.widthIn(emptyModifier, 0f, 240f, 1),
                        if (focused.value as Boolean) 2f else 0f,
                        if (focused.value as Boolean) colors.border else ColorValue.TRANSPARENT,
                        ShapeFactory.rounded(8f)
                    )
                    var onFocusChanged = composer.rememberedValue()
                    if (onFocusChanged === empty) {
                        // This is keyed on nothing as well: the first focused state captured here
                        // is kept for the life of the slot.
                        onFocusChanged = FocusStateUpdater(focused, 16)
                        composer.updateRememberedValue(onFocusChanged)
                    }
                    val scrollable = FoundationModifiers.scroll(
                        FocusModifiers.onFocusChanged(framed, onFocusChanged as Function1<Any?, Unit>),
                        scrollPosition,
                        true
                    )
                    // This uses `or`, not `||`, so both changed() calls run on every pass. Each
                    // one records its input in the slot table, and short-circuiting would skip
                    // that record and shift later slots.
                    val keysChanged = composer.changed(scrollPosition) or composer.changedInstance(scope)
                    var onKeyEvent = composer.rememberedValue()
                    if (keysChanged || onKeyEvent === empty) {
                        // The handler captures both scrollPosition and scope, so it is rebuilt
                        // when either changes, matching the keys checked above.
                        onKeyEvent = KeyScrollHandler(scrollPosition, scope, 0)
                        composer.updateRememberedValue(onKeyEvent)
                    }
                    // focusable is applied last, so this column can take focus. That lets the key
                    // handler and the focus callback wrapped inside it receive events.
                    val columnModifier = FoundationModifiers.focusable(
                        KeyModifiers.onKeyEvent(scrollable, onKeyEvent as Function1<Any?, Any?>),
                        3
                    )
                    // Column node
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(columnModifier, composer)
                    val factory = UiNodeOps.CONSTRUCTOR
                    // createNode runs only on the first insertion, and useNode reuses the existing
                    // node on later passes. Every node opened this way is closed by a
                    // composer.end(true), and the counts must match.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(UiNodeOps.SET_MEASURE_POLICY, columnPolicy, composer)
                    NodeUpdater.set(UiNodeOps.SET_LOCALS, locals, composer)
                    NodeUpdater.setKeyHash(composer, keyHash, UiNodeOps.SET_KEY_HASH)
                    NodeUpdater.check(composer, UiNodeOps.DEACTIVATED_CHECK)
                    NodeUpdater.set(UiNodeOps.SET_MODIFIER, materialized, composer)
                    TextViews.AnnotatedText(
                        TextFormatting.format(text), null, 0L, TextUnits.sp(16), null, 0L, TextUnits.sp(23), 0, false, 0, 0,
                        null, null, null, composer, 24576, 48, 522222
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val options = quaternary as List<*>
                val onSelect = quinary as Function1<Any?, Unit>
                val onClose = secondary as () -> Unit
                val colors = tertiary as ThemeColors
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composer = p1 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, hasChanges)) {
                    // Column node
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(4f), Alignments.START, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(emptyModifier, composer)
                    val factory = UiNodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(UiNodeOps.SET_MEASURE_POLICY, columnPolicy, composer)
                    NodeUpdater.set(UiNodeOps.SET_LOCALS, locals, composer)
                    NodeUpdater.setKeyHash(composer, keyHash, UiNodeOps.SET_KEY_HASH)
                    NodeUpdater.check(composer, UiNodeOps.DEACTIVATED_CHECK)
                    NodeUpdater.set(UiNodeOps.SET_MODIFIER, materialized, composer)
                    // The replace group wraps the loop, so a change in the number of options stays
                    // inside it. It is closed by end(false) before the column's end(true).
                    composer.startReplaceGroup(-1376802193)
                    // Every element must be a Pair whose second value is a String, or the cast
                    // fails. An empty list yields an empty column.
                    for (option in options as Iterable<Pair<*, *>>) {
                        val key = option.first
                        val label = option.second as String
                        // Comparison uses equals, so a null key matches a null primary.
                        val selected = key == primary
                        // Non-short-circuit `or` here too: all three changed() calls must run for
                        // every option, or the remembered slots after them fall out of step.
                        val inputsChanged = composer.changed(onSelect) or composer.changedInstance(key) or composer.changed(onClose)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            // Each row's click calls onSelect with its own key and then onClose.
                            // It is rebuilt only when one of the three inputs checked above
                            // changes.
                            onClick = SelectAndCloseAction(onSelect, key, onClose, 16)
                            composer.updateRememberedValue(onClick)
                        }
                        OptionRowsKt.OptionRow(
                            label, onClick as () -> Unit, null, null, null, null,
                            ComposableBlocks.remember(-705300597, SelectionMarkLambda(selected, colors, 5), composer),
                            composer, 1572864, 60
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val colors = secondary as ThemeColors
                val versionName = primary as String
                val onUpdate = tertiary as () -> Unit
                val onLater = quaternary as () -> Unit
                val iconScale = quinary as ValueState<*>
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as UiComposerImpl
                if (composer.shouldExecute(skipFlag, hasChanges)) {
                    // The card takes 85% of the available width. For example, 400 wide gives 340.
                    val widthModifier = SizeModifiers.fillMaxWidth(emptyModifier, 0.85f)
                    // radius 24 is reused as the card's clip and border corner, the column
                    // padding, and the gap before the update button, so changing it moves all of
                    // them.
                    val radius = 24f
                    val cardBackground = FoundationModifiers.background(
                        DrawModifiers.clip(widthModifier, ShapeFactory.rounded(radius)),
                        colors.surface,
                        BasicShapes.RECTANGLE
                    )
                    val accent = Palette.PRIMARY
                    val cardModifier = FoundationModifiers.border(
                        cardBackground, 1f, ColorValue.withAlpha(accent, 0.2f, 0f, 14), ShapeFactory.rounded(radius)
                    )
                    val topStart = Alignments.TOP_START
                    // Card box node
                    val cardPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val cardHash = composer.compoundKeyHash.hashCode()
                    val cardLocals = composer.currentLocals()
                    val cardMaterialized = Materializer.materialize(cardModifier, composer)
                    val factory = UiNodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
                    NodeUpdater.set(setMeasurePolicy, cardPolicy, composer)
                    val setLocals = UiNodeOps.SET_LOCALS
                    NodeUpdater.set(setLocals, cardLocals, composer)
                    val setKeyHash = UiNodeOps.SET_KEY_HASH
                    NodeUpdater.setKeyHash(composer, cardHash, setKeyHash)
                    val deactivatedCheck = UiNodeOps.DEACTIVATED_CHECK
                    NodeUpdater.check(composer, deactivatedCheck)
                    val setModifier = UiNodeOps.SET_MODIFIER
                    NodeUpdater.set(setModifier, cardMaterialized, composer)
                    // Centered column node
                    val paddedModifier = LayoutModifiers.padding(emptyModifier, radius)
                    val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnMaterialized = Materializer.materialize(paddedModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, columnPolicy, composer)
                    NodeUpdater.set(setLocals, columnLocals, composer)
                    ComposeHelpers.applyKeyHash(columnHash, composer, setKeyHash, composer, deactivatedCheck)
                    NodeUpdater.set(setModifier, columnMaterialized, composer)
                    // Pulsing icon box node
                    val iconBox = SizeModifiers.size(emptyModifier, 64f)
                    // The value is read as a Number and applied to both axes. For example, 1.1
                    // draws the 64-unit circle at about 70.4.
                    val scale = (iconScale.value as Number).toFloat()
                    val scaledBox = DrawModifiers.scale(iconBox, scale, scale)
                    val gradientColors = arrayOfNulls<ColorValue>(2)
                    val startColor = ColorValue.withAlpha(accent, 0.2f, 0f, 14)
                    gradientColors[0] = ColorValue(startColor)
                    val endColor = ColorValue.withAlpha(Palette.SECONDARY, 0.15f, 0f, 14)
                    gradientColors[1] = ColorValue(endColor)
                    val colorList = Lists.of(gradientColors)
                    val gradient = GradientBrush(colorList, null, 0L, 9187343241974906880L)
                    val circle = ShapeFactory.CIRCLE
                    val iconModifier = FoundationModifiers.border(
                        FoundationModifiers.brushBackground(scaledBox, gradient, circle, 4),
                        1.5f,
                        ColorValue.withAlpha(accent, 0.4f, 0f, 14),
                        circle
                    )
                    val iconPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                    val iconHash = composer.compoundKeyHash.hashCode()
                    val iconLocals = composer.currentLocals()
                    val iconMaterialized = Materializer.materialize(iconModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, iconPolicy, composer)
                    NodeUpdater.set(setLocals, iconLocals, composer)
                    ComposeHelpers.applyKeyHash(iconHash, composer, setKeyHash, composer, deactivatedCheck)
                    NodeUpdater.set(setModifier, iconMaterialized, composer)
                    IconViews.Icon(UpdateIconKt.getIcon(), null, SizeModifiers.size(emptyModifier, 28f), accent, composer, 3504, 0)
                    // This closes the icon box. The title, spacer and badge that follow are
                    // children of the centered column.
                    composer.end(true)
                    val title = LayoutShortcuts.spacedString(emptyModifier, 16f, composer, R.string.update_available_title, composer)
                    val titleSize = TextUnits.sp(20)
                    val bold = Weight.BOLD
                    TextViews.Text(
                        title, null, colors.textPrimary, titleSize, bold, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                        null, composer, 1597440, 0, 261034
                    )
                    // smallGap 8 is the spacer height under the title, the badge corner radius,
                    // and the gap before the later button.
                    val smallGap = 8f
                    LayoutModifiers.Spacer(SizeModifiers.height(emptyModifier, smallGap), composer)
                    // Version badge box node
                    val badgeBackground = FoundationModifiers.background(
                        emptyModifier, ColorValue.withAlpha(accent, 0.15f, 0f, 14), ShapeFactory.rounded(smallGap)
                    )
                    // badgePadding 12 is the badge's first padding value, the spacer height after
                    // the badge, and the update button's corner radius.
                    val badgePadding = 12f
                    val badgeModifier = LayoutModifiers.paddingSymmetric(badgeBackground, badgePadding, 4)
                    val badgePolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val badgeHash = composer.compoundKeyHash.hashCode()
                    val badgeLocals = composer.currentLocals()
                    val badgeMaterialized = Materializer.materialize(badgeModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, badgePolicy, composer)
                    NodeUpdater.set(setLocals, badgeLocals, composer)
                    ComposeHelpers.applyKeyHash(badgeHash, composer, setKeyHash, composer, deactivatedCheck)
                    NodeUpdater.set(setModifier, badgeMaterialized, composer)
                    // The prefix is added here. For example, a versionName of "2.3.1" shows as
                    // "v2.3.1".
                    TextViews.Text(
                        "v" + versionName, null, accent, TextUnits.sp(14), Weight.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597824, 0, 262058
                    )
                    composer.end(true)
                    LayoutModifiers.Spacer(SizeModifiers.height(emptyModifier, badgePadding), composer)
                    // versionName is also passed as the single format argument of the message
                    // string.
                    val message = Resources.formattedStringResource(R.string.update_available_message, arrayOf<Any?>(versionName), composer)
                    val messageSize = TextUnits.sp(14)
                    val messageColor = colors.textSecondary
                    val lineHeight = TextUnits.sp(20)
                    TextViews.Text(
                        message, null, messageColor, messageSize, null, null, 0L, TextAlignment(3), lineHeight, 0, false, 0, 0,
                        null, composer, 24576, 48, 259050
                    )
                    val updateButtonModifier = SizeModifiers.height(
                        SpacingHelpers.spaceThenFill(emptyModifier, radius, composer, emptyModifier, 1.0f),
                        48f
                    )
                    val buttonShape = ShapeFactory.rounded(badgePadding)
                    val contentPadding = ButtonStyles.CONTENT_PADDING
                    ButtonViews.Button(
                        onUpdate, updateButtonModifier, false, buttonShape,
                        ButtonStyles.buttonColors(accent, ColorValue.BLACK, 0L, composer, 12), null, null, null,
                        SettingsRowsKt.updateButtonLabel, composer, 805306416, 484
                    )
                    ButtonViews.TextButton(
                        onLater, SpacingHelpers.spaceThenFill(emptyModifier, smallGap, composer, emptyModifier, 1.0f), false,
                        null, null, null, ComposableBlocks.remember(299013833, SettingsScreenLambda(colors, 14), composer),
                        composer, 805306416, 508
                    )
                    // Four nodes were opened in this branch, and the icon box and the badge were
                    // closed earlier. The first end here closes the column and the second closes
                    // the card.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val modifier = primary as UiModifier
                val bounds = secondary as MutableValueState<*>
                val content = tertiary as ComposableBlock
                val overlay = quaternary as OverlayContent
                val onDismiss = quinary as () -> Unit
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as UiComposerImpl
                if (composer.shouldExecute(skipFlag, hasChanges)) {
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === empty) {
                        // This is remembered once, with no key. Positioning results are written
                        // into bounds through it.
                        onPositioned = StateCapture(bounds, 7)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val positioned = LayoutCallbacks.onPositioned(modifier, onPositioned as Function1<Any?, Unit>)
                    // Box node
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(positioned, composer)
                    val factory = UiNodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(UiNodeOps.SET_MEASURE_POLICY, boxPolicy, composer)
                    NodeUpdater.set(UiNodeOps.SET_LOCALS, locals, composer)
                    NodeUpdater.setKeyHash(composer, keyHash, UiNodeOps.SET_KEY_HASH)
                    NodeUpdater.check(composer, UiNodeOps.DEACTIVATED_CHECK)
                    NodeUpdater.set(UiNodeOps.SET_MODIFIER, materialized, composer)
                    // content is composed before the overlay, so anything the overlay emits comes
                    // later in this box than the content.
                    content.invoke(composer, 0)
                    overlay.render(onDismiss, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    constructor(title: String, message: String, actionLabel: String, onConfirm: () -> Unit, onDismiss: () -> Unit, changed: Int) {
        // The change value is not stored. Case 1 passes a fixed value to DetailsDialog instead.
        caseIndex = 1
        primary = title
        secondary = message
        tertiary = actionLabel
        quaternary = onConfirm
        quinary = onDismiss
    }

    /**
     * The icon goes to tertiary and the selected value to secondary, not in parameter order.
     * Branch 0 reads them back in this swapped order.
     */
    constructor(title: String, icon: VectorIcon, selected: String, options: List<*>, onSelect: Function1<*, *>, changed: Int) {
        caseIndex = 0
        primary = title
        tertiary = icon
        secondary = selected
        quaternary = options
        quinary = onSelect
    }

    /**
     * The selected key is kept in primary and compared against each option key in branch 7.
     */
    constructor(options: List<*>, selectedKey: Any?, onSelect: Function1<*, *>, onClose: () -> Unit, colors: ThemeColors) {
        caseIndex = 7
        quaternary = options
        primary = selectedKey
        quinary = onSelect
        secondary = onClose
        tertiary = colors
    }

    /**
     * onSave goes to quinary and viewModel to quaternary. Branch 3 passes them on in editor order:
     * profile, onSave, onDismiss, onDelete, viewModel.
     */
    constructor(profile: RoutingProfile, onSave: Function1<*, *>, onDismiss: () -> Unit, onDelete: Function1<*, *>, viewModel: RoutingViewModel, changed: Int) {
        caseIndex = 3
        primary = profile
        quinary = onSave
        secondary = onDismiss
        tertiary = onDelete
        quaternary = viewModel
    }

    /**
     * onRestore goes to quinary. Branch 2 passes it third, before onConfirm and onDismiss.
     */
    constructor(payload: BackupPayload, viewModel: BackupViewModel, onRestore: Function1<*, *>, onConfirm: () -> Unit, onDismiss: () -> Unit, changed: Int) {
        caseIndex = 2
        primary = payload
        secondary = viewModel
        quinary = onRestore
        tertiary = onConfirm
        quaternary = onDismiss
    }

    /**
     * The text goes to primary even though it is the last parameter. Branch 6 reads it from there.
     */
    constructor(colors: ThemeColors, scrollPosition: ScrollPosition, scope: CoroutineScope, focused: MutableValueState<*>, text: String) {
        caseIndex = 6
        secondary = colors
        tertiary = scrollPosition
        quaternary = scope
        quinary = focused
        primary = text
    }

    /**
     * General constructor: kind becomes caseIndex directly. Any kind outside 0 to 8 reaches the
     * else branch, which expects a modifier, a bounds state, a content block, an overlay and a
     * dismiss callback, in that slot order.
     */
    constructor(first: Any?, second: Any?, third: Function<*>, fourth: Any?, fifth: Any?, kind: Int) {
        caseIndex = kind
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
        quinary = fifth
    }
}
