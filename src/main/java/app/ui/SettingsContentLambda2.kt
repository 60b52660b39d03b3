/*
 * Builds the settings screens' composable content from one class: each instance stores up to five
 * captured values and a case number, and invoke(composer, changed) casts those values back and
 * runs the matching body. Case 2 hands its captures to the backup payload card, case 4 draws the
 * subscription and ping rows, case 5 draws the about, URL schemes, backup and rate rows, and case
 * 8 lays out an update-available card. Cases 4, 5 and 8 first check the changed bits through
 * shouldExecute and skip to the group end when nothing needs redrawing. Each constructor fixes
 * which field holds which value, and invoke must read them back in that same layout.
 */
package app.ui

import android.content.Context
import animation.AnimatedValue
import app.components.LayoutShortcuts
import app.components.Palette
import app.ui.settings.SettingsScreenLambda
import draw.DrawModifiers
import font.Weight
import foundation.FoundationModifiers
import graphics.BasicShapes
import graphics.GradientBrush
import icons.UpdateIconKt
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.SizeModifiers
import material.ButtonStyles
import material.ButtonViews
import material.IconViews
import material.TextViews
import modifier.Alignments
import modifier.BaseModifier
import modifier.Materializer
import node.UiNodeOps
import runtime.NodeUpdater
import shape.ShapeFactory
import spacing.SpacingHelpers
import textstyle.TextAlignment
import units.TextUnits
import util.Lists
import app.components.SettingsRowsKt
import app.settings.AppScreensKt
import app.settings.ExternalLinkAction
import app.settings.SettingsScreenKt
import app.settings.StateSetter
import app.telrovik.SubscriptionMode as BackupViewModel
import app.ui.theme.ThemeColors
import composable.ComposableBlocks
import graphics.ColorValue
import graphics.SolidFill
import helpers.ComposeHelpers
import icons.BackupIconKt
import icons.CloudIconKt
import icons.InfoIconKt
import icons.KeyIconKt
import icons.LinkIconKt
import icons.StarIconKt
import llc.itdev.incy.R
import llc.itdev.incy.service.BackupPayload
import runtime.ChangedFlags
import runtime.MutableValueState
import runtime.Slots
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueState
import util.Resources
import vector.VectorBuilder
import vector.VectorDefaults

/**
 * Backs several composable lambdas of the settings screens; [caseIndex] selects the body that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class SettingsContentLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Chosen by the constructor and never changed; invoke branches on it, and any value other than
     * 2, 4, 5 or 8 makes invoke throw IllegalStateException.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The five captured slots have no fixed meaning: which value sits in which slot depends on
     * caseIndex. For example, primary is the version string in case 8 but the ThemeColors in cases
     * 4 and 5.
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
        // The update-card constructor puts colors in secondary and versionName in primary, unlike
        // cases 4 and 5. Case 8 of invoke casts them back in exactly this order.
        caseIndex = 8
        secondary = colors
        primary = versionName
        tertiary = onUpdate
        quaternary = onLater
        quinary = iconScale
    }


    /**
     * p1 is the composer and p2 the changed-bits Int, except in case 2, which ignores p2 and
     * passes ChangedFlags.update(1) on instead. The result is always Unit unless the case number
     * is unknown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptyModifier = BaseModifier.INSTANCE
        val empty = Slots.EMPTY
        when (caseIndex) {
            2 -> {
                // Forwards the five captures unchanged. The slot-to-parameter order (quinary
                // before tertiary and quaternary) matches how the case-2 constructor stored them.
                AppScreensKt.backupPayloadCard(
                    primary as BackupPayload,
                    secondary as BackupViewModel,
                    quinary as Function1<Any?, Unit>,
                    tertiary as () -> Unit,
                    quaternary as () -> Unit,
                    p1 as UiComposer,
                    ChangedFlags.update(1)
                )
            }
            4 -> {
                val colors = primary as ThemeColors
                val onSubscriptionClick = secondary as () -> Unit
                val onPingClick = tertiary as () -> Unit
                // These two states are only passed into the remembered trailing lambdas, so the
                // rows themselves read neither value here.
                val subscriptionExpanded = quaternary as ValueState<*>
                val pingExpanded = quinary as ValueState<*>
                val changed = p2 as Int
                // Only the low two bits count. For example, changed = 2 gives false (nothing new
                // for this group), while 0, 1 or 3 give true, and any higher bits are ignored.
                val hasChanges = (changed and 3) != 2
                val composer = p1 as UiComposerImpl
                // When this returns false, the else branch calls skipToGroupEnd, so the rows
                // written last time stay as they were.
                if (composer.shouldExecute(changed and 1, hasChanges)) {
                    val keyIcon = KeyIconKt.getIcon()
                    val accent = colors.accent
                    // The trailing lambda is remembered under its own fixed key. Each row keeps
                    // its own cached TrailingContentLambda, built with its own state and variant
                    // number (2 here, 3 for the ping row).
                    SettingsRowsKt.SettingsItem(
                        keyIcon, Resources.stringResource(composer, R.string.settings_subscription_settings), ColorValue(accent), null,
                        ComposableBlocks.remember(188257081, TrailingContentLambda(subscriptionExpanded, 2), composer), null,
                        onSubscriptionClick, composer, 24576, 40
                    )
                    // A divider is emitted between rows, never after the last one. This keeps
                    // separators only between adjacent items.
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
            // Draws four rows in a fixed order (about, URL schemes, backup, rate app) with a
            // divider between each pair. Reordering the calls changes both the visible order and
            // the composer's slot layout.
            5 -> {
                val colors = primary as ThemeColors
                val onAboutClick = secondary as () -> Unit
                val onBackupClick = tertiary as () -> Unit
                val context = quaternary as Context
                // Typed only as MutableValueState, but the click handler below casts it to
                // androidx MutableState in order to write it.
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
                    // rememberedValue returns the Slots.EMPTY sentinel on the first pass. The
                    // comparison by identity (===) then decides whether to create the click
                    // lambda.
                    var showUrlSchemes = composer.rememberedValue()
                    if (showUrlSchemes === empty) {
                        // The handler only ever sets the flag to true. Nothing in this file sets
                        // it back to false.
                        showUrlSchemes = { (urlSchemesVisible as androidx.compose.runtime.MutableState<Any?>).value = true }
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
                        // The builder describes a 24 by 24 icon. The path below consists of two
                        // closed subpaths, the second starting at (14, 13).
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
                        backupPath.moveTo(14.0f, 13.0f)
                        backupPath.verticalLineToRelative(4.0f)
                        backupPath.horizontalLineToRelative(-4.0f)
                        backupPath.verticalLineToRelative(-4.0f)
                        backupPath.horizontalLineTo(7.0f)
                        backupPath.lineToRelative(5.0f, -5.0f)
                        backupPath.lineToRelative(5.0f, 5.0f)
                        backupPath.horizontalLineToRelative(-3.0f)
                        backupPath.close()
                        // Only the nodes collected on backupPath are added, with a solid black
                        // fill. The tint passed to this row is null, unlike the other rows.
                        VectorBuilder.addPath(builder, backupPath.nodes, 0, fill)
                        backupIcon = builder.build()
                        // Storing the built vector in the shared BackupIconKt.cachedIcon field
                        // means later compositions, and any other reader of that field, skip the
                        // path building entirely.
                        BackupIconKt.cachedIcon = backupIcon
                    }
                    SettingsRowsKt.SettingsItem(
                        backupIcon, Resources.stringResource(composer, R.string.backup_title), null, null,
                        SettingsScreenKt.backupTrailing, null, onBackupClick, composer, 24960, 40
                    )
                    SettingsRowsKt.ItemDivider(composer, 0)
                    val starIcon = StarIconKt.getIcon()
                    val highlight = colors.highlightColor
                    val rateTitle = Resources.stringResource(composer, R.string.settings_rate_app)
                    val rateTint = ColorValue(highlight)
                    val rateTrailing = SettingsScreenKt.rateAppTrailing
                    // Checked on every pass, before the remembered value is read. A different
                    // Context instance replaces the cached ExternalLinkAction, so the action never
                    // keeps an outdated context.
                    val contextChanged = composer.changedInstance(context)
                    var openStore = composer.rememberedValue()
                    // Rebuilds when the context changed or nothing was remembered yet. In every
                    // other case the stored action is reused.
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
            // Emits a card box that contains a centered column. The column holds a pulsing icon
            // box, a title, a version badge box, a message, an update button and a later button.
            // Each node opened with startReusableNode is closed by a matching composer.end(true).
            8 -> {
                val colors = secondary as ThemeColors
                val versionName = primary as String
                val onUpdate = tertiary as () -> Unit
                val onLater = quaternary as () -> Unit
                val iconScale = quinary as ValueState<*>
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                // Only bit 0 is passed to shouldExecute, while hasChanges still uses the two-bit
                // test shown in case 4.
                val skipFlag = changed and 1
                val composer = p1 as UiComposerImpl
                if (composer.shouldExecute(skipFlag, hasChanges)) {
                    // The card takes 85 percent of the available width. It is clipped to a 24-unit
                    // rounded shape before the background is drawn, so the corners stay rounded.
                    val widthModifier = SizeModifiers.fillMaxWidth(emptyModifier, 0.85f)
                    val radius = 24f
                    val cardBackground = FoundationModifiers.background(
                        DrawModifiers.clip(widthModifier, ShapeFactory.rounded(radius)),
                        colors.surface,
                        BasicShapes.RECTANGLE
                    )
                    val accent = Palette.PRIMARY
                    // The border reuses the same rounded radius and the accent color at 0.2 alpha.
                    // The same alpha is used later for the icon gradient's first color.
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
                    // On the first composition the node is created from the shared factory. On
                    // later passes the existing node is reused, and the same setters update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setter objects are read once and reused for all four nodes in this card.
                    val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
                    NodeUpdater.set(setMeasurePolicy, cardPolicy, composer)
                    val setLocals = UiNodeOps.SET_LOCALS
                    NodeUpdater.set(setLocals, cardLocals, composer)
                    val setKeyHash = UiNodeOps.SET_KEY_HASH
                    NodeUpdater.setKeyHash(composer, cardHash, setKeyHash)
                    val deactivatedCheck = UiNodeOps.DEACTIVATED_CHECK
                    NodeUpdater.check(composer, deactivatedCheck)
                    val setModifier = UiNodeOps.SET_MODIFIER
                    // The card node's setters end here. The next steps build its first child, the
                    // column, while the card node is still open.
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
                    // ComposeHelpers.applyKeyHash combines the key-hash setter and the deactivated
                    // check. The card node did these as two separate NodeUpdater calls.
                    ComposeHelpers.applyKeyHash(columnHash, composer, setKeyHash, composer, deactivatedCheck)
                    NodeUpdater.set(setModifier, columnMaterialized, composer)
                    // Pulsing icon box node
                    val iconBox = SizeModifiers.size(emptyModifier, 64f)
                    // The animated value is read on every pass and converted from any Number. It
                    // is applied to both axes, so the 64-unit box stays circular: a scale of 1.1
                    // gives 70.4 by 70.4.
                    val scale = (iconScale.value as Number).toFloat()
                    val scaledBox = DrawModifiers.scale(iconBox, scale, scale)
                    // The array is filled with exactly two colors: accent at 0.2 alpha, then
                    // Palette.SECONDARY at 0.15 alpha. This array becomes the gradient's color
                    // list.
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
                    // The icon is centered inside its box, whereas the card and badge boxes align
                    // their content to the top start.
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
                    // The 28-unit icon is drawn inside the box that scales, so it grows and
                    // shrinks with the box.
                    IconViews.Icon(UpdateIconKt.getIcon(), null, SizeModifiers.size(emptyModifier, 28f), accent, composer, 3504, 0)
                    // Closes the icon box. Without this call the title and the content after it
                    // would become children of the icon box instead of the column.
                    composer.end(true)
                    // Emits the title string resource together with 16 units of spacing, and
                    // returns the text that the next Text call draws in bold at 20 sp.
                    val title = LayoutShortcuts.spacedString(emptyModifier, 16f, composer, R.string.update_available_title, composer)
                    val titleSize = TextUnits.sp(20)
                    val bold = Weight.BOLD
                    TextViews.Text(
                        title, null, colors.textPrimary, titleSize, bold, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                        null, composer, 1597440, 0, 261034
                    )
                    val smallGap = 8f
                    LayoutModifiers.Spacer(SizeModifiers.height(emptyModifier, smallGap), composer)
                    // Version badge box node
                    val badgeBackground = FoundationModifiers.background(
                        emptyModifier, ColorValue.withAlpha(accent, 0.15f, 0f, 14), ShapeFactory.rounded(smallGap)
                    )
                    // The value 12 sets the badge's horizontal padding and the spacer under the
                    // badge, and also becomes the button corner radius. Changing it changes all
                    // three.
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
                    // Prefixes the raw version name, so "2.3" shows as "v2.3". The same
                    // versionName is also passed into the formatted message below.
                    TextViews.Text(
                        "v" + versionName, null, accent, TextUnits.sp(14), Weight.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597824, 0, 262058
                    )
                    // Closes the badge box. This returns nesting to the column, so the spacer and
                    // message are added as column children.
                    composer.end(true)
                    LayoutModifiers.Spacer(SizeModifiers.height(emptyModifier, badgePadding), composer)
                    // The version name is the only format argument given to the message resource.
                    val message = Resources.formattedStringResource(R.string.update_available_message, arrayOf<Any?>(versionName), composer)
                    val messageSize = TextUnits.sp(14)
                    val messageColor = colors.textSecondary
                    val lineHeight = TextUnits.sp(20)
                    TextViews.Text(
                        message, null, messageColor, messageSize, null, null, 0L, TextAlignment(3), lineHeight, 0, false, 0, 0,
                        null, composer, 24576, 48, 259050
                    )
                    // The update button is 48 units tall and follows a 24-unit gap created by
                    // spaceThenFill. The later button below gets an 8-unit gap in the same way.
                    val updateButtonModifier = SizeModifiers.height(
                        SpacingHelpers.spaceThenFill(emptyModifier, radius, composer, emptyModifier, 1.0f),
                        48f
                    )
                    // The button corners use the badge padding value of 12, not the card's radius
                    // of 24.
                    val buttonShape = ShapeFactory.rounded(badgePadding)
                    val contentPadding = ButtonStyles.CONTENT_PADDING
                    ButtonViews.Button(
                        onUpdate, updateButtonModifier, false, buttonShape,
                        ButtonStyles.buttonColors(accent, ColorValue.BLACK, 0L, composer, 12), null, null, null,
                        SettingsRowsKt.updateButtonLabel, composer, 805306416, 484
                    )
                    // The later button's label is a SettingsScreenLambda built with the colors and
                    // variant 14, remembered under its own key.
                    ButtonViews.TextButton(
                        onLater, SpacingHelpers.spaceThenFill(emptyModifier, smallGap, composer, emptyModifier, 1.0f), false,
                        null, null, null, ComposableBlocks.remember(299013833, SettingsScreenLambda(colors, 14), composer),
                        composer, 805306416, 508
                    )
                    // The first end closes the column and the second closes the card. This order
                    // is the reverse of how the nodes were opened.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Reached when shouldExecute says nothing changed. The card written by a
                    // previous pass is kept without rebuilding any node.
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalStateException("SettingsContentLambda2 case $caseIndex")
        }
        // Only reached after one of the four known cases completes.
        return Unit
    }

    /**
     * Used for case 2. onRestore goes into quinary and the two callbacks into tertiary and
     * quaternary, which is the order case 2 of invoke casts them back.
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
     * The general constructor. Its kind becomes caseIndex and the five values fill the slots in
     * order. Cases 4 and 5 rely on this layout: colors first, then the two click actions or action
     * and context, then the states.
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
