/*
 * Builds settings-screen UI on a composer, with one class holding four content bodies picked by
 * the integer kind; state and three untyped slots carry each body's inputs. The secondary
 * constructors fix kind and slot order for the font-size card (5), the import/export button row
 * (1) and the option menu items (6). The backup QR sheet (0) can only be reached through the
 * primary constructor. Each body first asks shouldRun and otherwise calls skipRest. When it runs,
 * it opens layout nodes with startNode, applies the node setters in a fixed order, emits children,
 * and closes every node or group it opened with endGroup. Click handlers are kept with
 * rememberedValue and rebuilt only when a captured input changes or the slot is still EMPTY.
 */
package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import blocks.ContextAction
import blocks.ThemedContent
import checks.Preconditions
import foundation.Clicks
import groups.GroupEnds
import graphics.BitmapImage
import icons.ExportIcon
import icons.ImportIcon
import icons.WarningIcon
import layout.BoxPolicies
import layout.RowWeights
import layout.WeightElement
import material.Controls
import material.IconView
import platform.ClipboardAccess
import shortcuts.LayoutShortcuts
import text.FontFamilies
import viewmodel.BackupShareState
import app.ui.theme.ThemeColors
import app.subscription.SettingsViewModel
import runtime.MutableValueHolder
import model.SettingOption
import material.MenuItems
import lambdas.Lambda0
import composition.ContentBlocks
import blocks.ContentLambda
import actions.ActionLambda
import common.GroupStrings
import core.VoidResult
import draw.DrawModifiers
import foundation.Surfaces
import graphics.Colors
import graphics.GraphicsDefaults
import helpers.ComposeHelpers
import lambdas.Lambda3
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.RowPolicies
import layout.Sizing
import llc.itdev.incy.R
import material.ColorPalette
import material.LocalPalette
import material.SliderPalette
import material.SliderStyle
import material.Sliders
import material.Texts
import node.NodeSetters
import runtime.ComposerEngine
import runtime.ComposerSlots
import runtime.NodeUpdater
import runtime.ValueHolder
import shape.RoundedShapes
import text.Weight
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import units.TextUnits
import app.misc.StringResources
import app.subscription.MainViewModel as FontScaleViewModel
import app.ui.theme.ConnectionHolder as Dimensions

/**
 * Composable content lambdas; [kind] selects which one [invoke] runs.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val slot1: Any?,
    @JvmField val slot2: Any?,
    @JvmField val slot3: Any?
) : Lambda3 {

    /**
     * Draws the font-size card for kind 5: a column with a preview caption, a slider bound to
     * fontScale, and a row holding the smaller label, the current value and the larger label. The
     * casts must match the kind-5 constructor's storage order: colors in state, dimensions in
     * slot1, view model in slot2, fontScale in slot3. Any other order throws ClassCastException at
     * the first mismatching cast.
     */
    private fun fontSizePreview(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val dimensions = slot1 as Dimensions
        val colors = state as ThemeColors
        val viewModel = slot2 as FontScaleViewModel
        val fontScale = slot3 as ValueHolder
        val composer = composerArg as ComposerEngine
        val changed = changedArg as Int
        // argsChanged is false only when bit 0 of changed is clear and bit 4 is set. For changed =
        // 16, 16 and 0x11 = 16, so it is false; for 17 the result is 17, so it is true; for 0 the
        // result is 0, so it is true.
        val argsChanged = (changed and 0x11) != 16
        val skipFlag = changed and 1
        // When shouldRun returns false nothing is emitted and skipRest runs instead. Every
        // startNode or startGroup inside this branch must therefore be paired with an endGroup
        // inside the same branch.
        if (composer.shouldRun(skipFlag, argsChanged)) {
            val root = ModifierRoot.INSTANCE
            val fullWidth = Sizing.fillWidth(root, 1.0f)
            val cornerSizes = dimensions.corners
            val spacing = dimensions.spacing
            // The card chain goes full width, then clip to the card corner size, then surface
            // background, then cardPadding. Corner size and padding both come from the Dimensions
            // held in slot1.
            val cardModifier = LayoutModifiers.padding(
                Surfaces.background(
                    DrawModifiers.clip(fullWidth, RoundedShapes.rounded(cornerSizes.card)),
                    colors.surface,
                    GraphicsDefaults.rectangle
                ),
                spacing.cardPadding
            )
            // The column stacks its children from the top and aligns them to the start edge.
            val columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.horizontalStart, composer, 0)
            val columnKey = composer.compoundKey.hashCode()
            val columnLocals = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(cardModifier, composer)
            val factory = NodeSetters.factory
            // Opens the column node. On the first insertion a new node is created from factory; on
            // later passes the existing node is reused and the setters below refresh it. This node
            // is closed by the last endGroup(true) of the method.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Setters run in a fixed order: measure policy, locals, composite key, init block,
            // modifier. Every node in this class repeats that order; nested nodes do the key and
            // init steps together through ComposeHelpers.applyKey.
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.update(setMeasurePolicy, columnPolicy, composer)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.update(setLocals, columnLocals, composer)
            val setCompositeKey = NodeSetters.setCompositeKey
            NodeUpdater.updateKey(composer, columnKey, setCompositeKey)
            val initBlock = NodeSetters.initBlock
            NodeUpdater.applyInit(composer, initBlock)
            val setModifier = NodeSetters.setModifier
            NodeUpdater.update(setModifier, columnModifier, composer)
            // Caption in textPrimary at 14 sp, followed by a spacer whose height is the itemGap
            // from dimensions.
            val previewText = StringResources.string(composer, R.string.font_size_preview)
            val previewSize = TextUnits.sp(14)
            Texts.text(previewText, null, colors.textPrimary, previewSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            LayoutModifiers.spacer(Sizing.height(root, spacing.itemGap), composer)
            // fontScale holds a Number that is truncated to an Int before becoming the slider's
            // Float, so 2.7 shows as 2.0 and -1.5 as -1.0.
            val sliderPosition = (fontScale.value as Number).toInt().toFloat()
            // The change handler is a ValueChangeLambda over viewModel. It is stored in the
            // remembered slot and rebuilt only when viewModel is a different instance or the slot
            // still holds EMPTY, so the slider keeps the same callback across passes.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onValueChange = composer.rememberedValue()
            if (viewModelChanged || onValueChange === ComposerSlots.EMPTY) {
                onValueChange = ValueChangeLambda(viewModel, 1)
                composer.updateRemembered(onValueChange)
            }
            // The remembered value is stored untyped and is cast back to a one-argument function
            // for the slider. The slider range runs from -6 to 6.
            @Suppress("UNCHECKED_CAST")
            val onChange = onValueChange as (Any?) -> Any?
            val range = -6.0f..6.0f
            val accent = colors.accent
            val border = colors.border
            val transparent = Colors.transparent
            // Default slider colors come from the palette read through LocalPalette. They are used
            // only where a theme color equals 16L.
            val defaults = SliderStyle.colors(composer.consume(LocalPalette.palette) as ColorPalette)
            // A color of 16L falls back to the default palette entry.
            val thumb: Long
            if (accent != 16L) {
                thumb = accent
            } else {
                thumb = defaults.thumbColor
            }
            // Accent drives both the thumb and the active track, and border drives the inactive
            // track. For example, any accent other than 16L makes thumb and activeTrack both equal
            // to accent.
            val activeTrack = if (accent == 16L) defaults.activeTrackColor else accent
            // Every tick color and every disabled color uses Colors.transparent. Each of them
            // falls back to its palette default only when transparent itself equals 16L.
            val activeTick = if (transparent != 16L) transparent else defaults.activeTickColor
            val inactiveTrack = if (border == 16L) defaults.inactiveTrackColor else border
            val inactiveTick = if (transparent != 16L) transparent else defaults.inactiveTickColor
            val disabledThumb = if (transparent != 16L) transparent else defaults.disabledThumbColor
            val disabledActiveTrack = if (transparent != 16L) transparent else defaults.disabledActiveTrackColor
            val disabledActiveTick = if (transparent != 16L) transparent else defaults.disabledActiveTickColor
            val disabledInactiveTrack = if (transparent != 16L) transparent else defaults.disabledInactiveTrackColor
            val disabledInactiveTick = if (transparent != 16L) transparent else defaults.disabledInactiveTickColor
            Sliders.slider(
                sliderPosition, onChange, null, false, range, 11,
                SliderPalette(
                    thumb, activeTrack, activeTick, inactiveTrack, inactiveTick,
                    disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick
                ),
                null, composer, 196608
            )
            // Second node: a full-width row with space-between arrangement that holds the three
            // small labels. It is nested inside the still-open column.
            val rowWidth = Sizing.fillWidth(root, 1.0f)
            val rowPolicy = RowPolicies.row(Arrangements.spaceBetween, Alignments.verticalTop, composer, 6)
            val rowKey = composer.compoundKey.hashCode()
            val rowLocals = composer.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(rowWidth, composer)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(setMeasurePolicy, rowPolicy, composer)
            NodeUpdater.update(setLocals, rowLocals, composer)
            // ComposeHelpers.applyKey does the composite-key and init-block steps for this nested
            // node, taking the place of the updateKey/applyInit pair used for the column.
            ComposeHelpers.applyKey(rowKey, composer, setCompositeKey, composer, initBlock)
            NodeUpdater.update(setModifier, rowModifier, composer)
            val smallerText = StringResources.string(composer, R.string.font_size_smaller)
            val smallerSize = TextUnits.sp(12)
            // The smaller and larger labels use textMuted at 12 sp. The value between them uses
            // accent at medium weight.
            Texts.text(smallerText, null, colors.textMuted, smallerSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            val valueText: String
            // A zero scale shows the font_size_default string. Otherwise the sign is added by
            // hand: 3 becomes "+3", while -2 becomes "-2" because the minus comes from the number
            // itself.
            if ((fontScale.value as Number).toInt() == 0) {
                valueText = GroupStrings.stringInGroup(composer, 1877089583, R.string.font_size_default, composer, false)
            } else {
                // This branch opens and at once closes its own empty group, so both branches
                // record a group at this point, just as stringInGroup does in the zero branch.
                composer.startGroup(1877201059)
                composer.endGroup(false)
                valueText = (if ((fontScale.value as Number).toInt() > 0) "+" else "") + (fontScale.value as Number).toInt()
            }
            val valueSize = TextUnits.sp(12)
            val medium = Weight.medium
            Texts.text(valueText, null, colors.accent, valueSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
            val largerText = StringResources.string(composer, R.string.font_size_larger)
            val largerSize = TextUnits.sp(12)
            Texts.text(largerText, null, colors.textMuted, largerSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            // The first endGroup(true) closes the label row and the second closes the column; the
            // order mirrors the two startNode calls.
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipRest()
        }
        // Both the run and skip paths return VoidResult.
        return VoidResult.INSTANCE
    }

    // Adds the highlight drawing only when every condition below holds; otherwise returns the plain modifier root.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Dispatches on kind: 0 is the backup QR sheet, 1 the import/export row, 5 the font-size
        // card and 6 the option menu items. Any other kind throws IllegalStateException from
        // error(). Each branch casts state and slots in the order its constructor stored them.
        val rectangle = GraphicsDefaults.rectangle
        val root = ModifierRoot.INSTANCE
        val empty = ComposerSlots.EMPTY
        val done = VoidResult.INSTANCE
        // counter stays 0, so in kind 6 it only supplies the false case of runFlag.
        var counter = 0
        val defaultRun = true
        when (kind) {
            // Backup sheet inputs: state holds the colors, slot1 the BackupShareState, slot2 a
            // Context and slot3 a ClipboardAccess. No secondary constructor sets kind 0, so these
            // must be passed positionally to the primary constructor.
            0 -> {
                val colors = state as ThemeColors
                val accent = colors.accent
                val shareState = slot1 as BackupShareState
                val deepLink: Uri? = shareState.deepLink
                val context = slot2 as Context
                val clipboard = slot3 as ClipboardAccess
                val composer = composerArg as ComposerEngine
                val changed = changedArg as Int
                val argsChanged = (changed and 0x11) != 16
                if (composer.shouldRun(changed and 1, argsChanged)) {
                    val fullWidth = Sizing.fillWidth(root, 1.0f)
                    // gap (8) serves as the column's second padding value, the spacer beside the
                    // copy button and the bottom spacer. spacing (12) sets the column's item
                    // spacing and the link and share boxes' corner radius, and it also pads the
                    // link row.
                    val gap = 8f
                    val padded = LayoutModifiers.paddingSymmetric(fullWidth, 20f, gap)
                    val spacing = 12f
                    val columnPolicy = ColumnPolicies.column(Arrangements.spacedBy(spacing), Alignments.horizontalStart, composer, 6)
                    val columnKey = composer.compoundKey.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(padded, composer)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.update(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.update(setLocals, columnLocals, composer)
                    val setCompositeKey = NodeSetters.setCompositeKey
                    NodeUpdater.updateKey(composer, columnKey, setCompositeKey)
                    val initBlock = NodeSetters.initBlock
                    NodeUpdater.applyInit(composer, initBlock)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.update(setModifier, columnModifier, composer)
                    val title = StringResources.string(composer, R.string.backup_qr_sheet_title)
                    val titleSize = TextUnits.sp(20)
                    val bold = Weight.bold
                    // Sheet title at 20 sp, bold, in textPrimary. It is shown whether or not a QR
                    // is available.
                    Texts.text(title, null, colors.textPrimary, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    val qrBitmap: Bitmap? = shareState.qrBitmap
                    // The QR, link and share controls appear only when both deepLink and qrBitmap
                    // are non-null; if either is null the warning row is shown instead. Each
                    // branch opens a group with its own key and closes it with endGroup(false).
                    if (deepLink != null && qrBitmap != null) {
                        composer.startGroup(-1348966161)
                        val square = LayoutModifiers.constrain(Sizing.fillWidth(root, 1.0f))
                        val corner = 16f
                        val clipped = DrawModifiers.clip(square, RoundedShapes.rounded(corner))
                        val white = Colors.white
                        // QR box chain: full width with the constrain step, clip to 16 corners,
                        // white background, then 16 padding around the image.
                        val qrModifier = LayoutModifiers.padding(Surfaces.background(clipped, white, rectangle), corner)
                        val qrPolicy = BoxPolicies.box(Alignments.boxTopStart, false)
                        val qrKey = composer.compoundKey.hashCode()
                        val qrLocals = composer.currentLocals()
                        val qrMaterialized = ModifierMaterializer.materialize(qrModifier, composer)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.update(setMeasurePolicy, qrPolicy, composer)
                        NodeUpdater.update(setLocals, qrLocals, composer)
                        ComposeHelpers.applyKey(qrKey, composer, setCompositeKey, composer, initBlock)
                        NodeUpdater.update(setModifier, qrMaterialized, composer)
                        // The QR bitmap is wrapped in a BitmapImage and drawn with Sizing.fillAll
                        // inside the box. The following endGroup(true) closes that box.
                        Surfaces.image(BitmapImage(qrBitmap), null, Sizing.fillAll, composer, 432, 248)
                        composer.endGroup(true)
                        // Link row chain: full width, clip to 12 corners, surface background, a
                        // 1-wide border in colors.border using the same shape, then 12 padding.
                        val linkModifier = LayoutModifiers.padding(
                            Surfaces.border(
                                Surfaces.background(
                                    DrawModifiers.clip(Sizing.fillWidth(root, 1.0f), RoundedShapes.rounded(spacing)),
                                    colors.surface,
                                    rectangle
                                ),
                                1f, colors.border, RoundedShapes.rounded(spacing)
                            ),
                            spacing
                        )
                        val centerVertical = Alignments.verticalCenter
                        val linkPolicy = RowPolicies.row(Arrangements.start, centerVertical, composer, 48)
                        val linkKey = composer.compoundKey.hashCode()
                        val linkLocals = composer.currentLocals()
                        val linkMaterialized = ModifierMaterializer.materialize(linkModifier, composer)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.update(setMeasurePolicy, linkPolicy, composer)
                        NodeUpdater.update(setLocals, linkLocals, composer)
                        ComposeHelpers.applyKey(linkKey, composer, setCompositeKey, composer, initBlock)
                        NodeUpdater.update(setModifier, linkMaterialized, composer)
                        // The link is shown as the Uri's string in monospace at 11 sp and
                        // textSecondary, and it carries a WeightElement of 1.0.
                        val linkText = deepLink.toString()
                        val linkSize = TextUnits.sp(11)
                        val secondary = colors.textSecondary
                        // The weight handed to WeightElement must be greater than zero. The
                        // literal 1.0 always passes, so fail is never reached here.
                        if (!(1.0f > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero")
                        }
                        Texts.text(linkText, WeightElement(1.0f, true), secondary, linkSize, null, FontFamilies.monospace, 0L, null, 0L, 2, false, 2, 0, null, composer, 24576, 24960, 241512)
                        LayoutModifiers.spacer(Sizing.width(root, gap), composer)
                        // Boolean or does not short-circuit, so all three changedInstance calls
                        // run on every pass whatever the earlier ones return.
                        val copyChanged = composer.changedInstance(clipboard) or composer.changedInstance(shareState) or composer.changedInstance(context)
                        var onCopy = composer.rememberedValue()
                        if (copyChanged || onCopy === empty) {
                            // The copy handler is an ActionLambda built over clipboard, shareState
                            // and context. It is rebuilt only when one of those instances changes
                            // or the slot is EMPTY.
                            onCopy = ActionLambda(clipboard, shareState, context, 3)
                            composer.updateRemembered(onCopy)
                        }
                        // Text button whose label is the block built from ThemedContent over the
                        // colors. The endGroup(true) after it closes the link row.
                        Controls.textButton(
                            onCopy as Lambda0, null, false, null, null,
                            ContentBlocks.block(-1579246192, ThemedContent(colors, 28), composer), composer, 1572864, 62
                        )
                        composer.endGroup(true)
                        // The share box fills the width, is clipped to 12 corners and uses accent
                        // as its background.
                        val shareBackground = Surfaces.background(
                            DrawModifiers.clip(Sizing.fillWidth(root, 1.0f), RoundedShapes.rounded(spacing)),
                            accent,
                            rectangle
                        )
                        // The share handler is a ContextAction over context and shareState,
                        // remembered the same way as the copy handler but without the clipboard.
                        val shareChanged = composer.changedInstance(shareState) or composer.changedInstance(context)
                        var onShare = composer.rememberedValue()
                        if (shareChanged || onShare === empty) {
                            onShare = ContextAction(5, context, shareState)
                            composer.updateRemembered(onShare)
                        }
                        // clickable is applied to the decorated background before paddingOnly adds
                        // the 14 value.
                        val shareModifier = LayoutModifiers.paddingOnly(
                            Clicks.clickable(shareBackground, false, null, null, onShare as Lambda0, 15), 0.0f, 14f, 1
                        )
                        // The share box centers its label, which is drawn in white at 15 sp
                        // semibold.
                        val sharePolicy = BoxPolicies.box(Alignments.boxCenter, false)
                        val shareKey = composer.compoundKey.hashCode()
                        val shareLocals = composer.currentLocals()
                        val shareMaterialized = ModifierMaterializer.materialize(shareModifier, composer)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.update(setMeasurePolicy, sharePolicy, composer)
                        NodeUpdater.update(setLocals, shareLocals, composer)
                        ComposeHelpers.applyKey(shareKey, composer, setCompositeKey, composer, initBlock)
                        NodeUpdater.update(setModifier, shareMaterialized, composer)
                        Texts.text(
                            StringResources.string(composer, R.string.backup_deep_link_share), null, white, TextUnits.sp(15), Weight.semiBold, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058
                        )
                        // Closes the share box. The endGroup(false) that follows closes the group
                        // opened for the QR branch.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    } else {
                        // Warning branch: a row on a 12-corner background tinted with accent at
                        // 0.08 alpha and padded 14, holding a 16-size accent warning icon and a 13
                        // sp message in textSecondary.
                        composer.startGroup(-1350017650)
                        val warningModifier = LayoutModifiers.padding(
                            Surfaces.background(
                                DrawModifiers.clip(Sizing.fillWidth(root, 1.0f), RoundedShapes.rounded(spacing)),
                                Colors.withAlpha(accent, 0.08f, 0.0f, 14),
                                rectangle
                            ),
                            14f
                        )
                        val topAlignment = Alignments.verticalTop
                        // Row children align to the top, so the icon lines up with the first line
                        // of the message.
                        val warningPolicy = RowPolicies.row(Arrangements.start, topAlignment, composer, 48)
                        val warningKey = composer.compoundKey.hashCode()
                        val warningLocals = composer.currentLocals()
                        val warningMaterialized = ModifierMaterializer.materialize(warningModifier, composer)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.update(setMeasurePolicy, warningPolicy, composer)
                        NodeUpdater.update(setLocals, warningLocals, composer)
                        ComposeHelpers.applyKey(warningKey, composer, setCompositeKey, composer, initBlock)
                        NodeUpdater.update(setModifier, warningMaterialized, composer)
                        val warningIcon = WarningIcon.get()
                        val iconTint = colors.accent
                        IconView.icon(warningIcon, null, Sizing.size(root, 16f), iconTint, composer, 432, 0)
                        val message = LayoutShortcuts.spacedString(root, 10f, composer, R.string.backup_deep_link_too_large, composer)
                        val messageSize = TextUnits.sp(13)
                        Texts.text(message, null, colors.textSecondary, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                        // Closes the warning row, then the group opened for this branch.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    // The bottom spacer is emitted after either branch. The endGroup(true) after
                    // it closes the outer column.
                    LayoutModifiers.spacer(Sizing.height(root, gap), composer)
                    composer.endGroup(true)
                } else {
                    // Skip path: nothing in the sheet is emitted.
                    composer.skipRest()
                }
                return done
            }
            // Import/export row inputs: state holds the colors, slot1 the MutableValueHolder,
            // slot2 a Context and slot3 the SettingsViewModel, as the kind-1 constructor stores
            // them.
            1 -> {
                val colors = state as ThemeColors
                val surface = colors.surface
                val context = slot2 as Context
                val stateHolder = slot1 as MutableValueHolder
                val viewModel = slot3 as SettingsViewModel
                val composer = composerArg as ComposerEngine
                val changed = changedArg as Int
                val argsChanged = (changed and 0x11) != 16
                if (composer.shouldRun(changed and 1, argsChanged)) {
                    val rowWidth = Sizing.fillWidth(root, 1.0f)
                    // The outer row spaces its two boxes 8 apart. Both boxes get
                    // RowWeights.weight(1.0f), so their weights are equal.
                    val rowPolicy = RowPolicies.row(Arrangements.spacedBy(8f), Alignments.verticalTop, composer, 6)
                    val rowKey = composer.compoundKey.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = ModifierMaterializer.materialize(rowWidth, composer)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.update(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.update(setLocals, rowLocals, composer)
                    val setCompositeKey = NodeSetters.setCompositeKey
                    NodeUpdater.updateKey(composer, rowKey, setCompositeKey)
                    val initBlock = NodeSetters.initBlock
                    NodeUpdater.applyInit(composer, initBlock)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.update(setModifier, rowModifier, composer)
                    val weighted = RowWeights.weight(1.0f)
                    val corner = 10f
                    val clipped = DrawModifiers.clip(weighted, RoundedShapes.rounded(corner))
                    val border = colors.border
                    val withBackground = Surfaces.background(clipped, surface, rectangle)
                    val borderWidth = 1f
                    // Import box chain: weight, clip to 10 corners, surface background, then a
                    // 1-wide border in colors.border using the same rounded shape.
                    val bordered = Surfaces.border(withBackground, borderWidth, border, RoundedShapes.rounded(corner))
                    // stateHolder is checked with changed rather than changedInstance. Because or
                    // does not short-circuit, all three checks run every pass.
                    val importChanged = composer.changedInstance(context) or composer.changed(stateHolder) or composer.changedInstance(viewModel)
                    var onImport = composer.rememberedValue()
                    if (importChanged || onImport === empty) {
                        // The import handler is an ActionLambda over context, viewModel and
                        // stateHolder. It is rebuilt only when one of them changes or the slot is
                        // EMPTY.
                        onImport = ActionLambda(context, viewModel, stateHolder, 4)
                        composer.updateRemembered(onImport)
                    }
                    // clickable wraps the bordered box, and paddingOnly then receives the corner
                    // value 10 as its padding argument.
                    val importModifier = LayoutModifiers.paddingOnly(
                        Clicks.clickable(bordered, false, null, null, onImport as Lambda0, 15), 0.0f, corner, 1
                    )
                    val boxCenter = Alignments.boxCenter
                    val importPolicy = BoxPolicies.box(boxCenter, false)
                    val importKey = composer.compoundKey.hashCode()
                    val importLocals = composer.currentLocals()
                    val importMaterialized = ModifierMaterializer.materialize(importModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, importPolicy, composer)
                    NodeUpdater.update(setLocals, importLocals, composer)
                    ComposeHelpers.applyKey(importKey, composer, setCompositeKey, composer, initBlock)
                    NodeUpdater.update(setModifier, importMaterialized, composer)
                    val iconGap = 6f
                    val iconArrangement = Arrangements.spacedBy(iconGap)
                    val centerVertical = Alignments.verticalCenter
                    // The inner content row spaces icon and text 6 apart, centers them vertically,
                    // and uses the bare root modifier.
                    val importContentPolicy = RowPolicies.row(iconArrangement, centerVertical, composer, 54)
                    val importContentKey = composer.compoundKey.hashCode()
                    val importContentLocals = composer.currentLocals()
                    val importContentModifier = ModifierMaterializer.materialize(root, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, importContentPolicy, composer)
                    NodeUpdater.update(setLocals, importContentLocals, composer)
                    ComposeHelpers.applyKey(importContentKey, composer, setCompositeKey, composer, initBlock)
                    NodeUpdater.update(setModifier, importContentModifier, composer)
                    val importIcon = ImportIcon.get()
                    val accent = colors.accent
                    val iconSize = 16f
                    // Import uses accent for both its icon and its text, while export uses
                    // textSecondary for both; both icons are size 16.
                    IconView.icon(importIcon, null, Sizing.size(root, iconSize), accent, composer, 432, 0)
                    val importText = StringResources.string(composer, R.string.per_app_proxy_import)
                    val importSize = TextUnits.sp(12)
                    val medium = Weight.medium
                    Texts.text(importText, null, colors.accent, importSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    // The two endGroup(true) calls close the import content row and then the
                    // import box. The outer row stays open for the export box.
                    composer.endGroup(true)
                    composer.endGroup(true)
                    // Export box decoration repeats the import chain: equal weight, clip to 10
                    // corners, surface background, 1-wide border.
                    val exportBordered = Surfaces.border(
                        Surfaces.background(
                            DrawModifiers.clip(RowWeights.weight(1.0f), RoundedShapes.rounded(corner)),
                            surface,
                            rectangle
                        ),
                        borderWidth, border, RoundedShapes.rounded(corner)
                    )
                    // The export handler is a ContextStateAction over context and stateHolder.
                    // Unlike import, it does not capture the view model.
                    val exportChanged = composer.changed(stateHolder) or composer.changedInstance(context)
                    var onExport = composer.rememberedValue()
                    if (exportChanged || onExport === empty) {
                        onExport = ContextStateAction(context, stateHolder, 0)
                        composer.updateRemembered(onExport)
                    }
                    val exportModifier = LayoutModifiers.paddingOnly(
                        Clicks.clickable(exportBordered, false, null, null, onExport as Lambda0, 15), 0.0f, corner, 1
                    )
                    val exportPolicy = BoxPolicies.box(boxCenter, false)
                    val exportKey = composer.compoundKey.hashCode()
                    val exportLocals = composer.currentLocals()
                    val exportMaterialized = ModifierMaterializer.materialize(exportModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, exportPolicy, composer)
                    NodeUpdater.update(setLocals, exportLocals, composer)
                    ComposeHelpers.applyKey(exportKey, composer, setCompositeKey, composer, initBlock)
                    NodeUpdater.update(setModifier, exportMaterialized, composer)
                    val exportContentPolicy = RowPolicies.row(Arrangements.spacedBy(iconGap), centerVertical, composer, 54)
                    val exportContentKey = composer.compoundKey.hashCode()
                    val exportContentLocals = composer.currentLocals()
                    val exportContentModifier = ModifierMaterializer.materialize(root, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, exportContentPolicy, composer)
                    NodeUpdater.update(setLocals, exportContentLocals, composer)
                    ComposeHelpers.applyKey(exportContentKey, composer, setCompositeKey, composer, initBlock)
                    NodeUpdater.update(setModifier, exportContentModifier, composer)
                    val exportIcon = ExportIcon.get()
                    val secondary = colors.textSecondary
                    IconView.icon(exportIcon, null, Sizing.size(root, iconSize), secondary, composer, 432, 0)
                    val exportText = StringResources.string(composer, R.string.per_app_proxy_export)
                    val exportSize = TextUnits.sp(12)
                    Texts.text(exportText, null, colors.textSecondary, exportSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    // endAll closes three nodes still open at this point: the export content row,
                    // the export box and the outer row.
                    GroupEnds.endAll(composer, true, true, true)
                } else {
                    composer.skipRest()
                }
                return done
            }
            5 -> return fontSizePreview(receiver, composerArg, changedArg)
            // Menu inputs: state holds the colors, slot1 the SettingsViewModel, slot2 the
            // currently selected SettingOption and slot3 the MutableValueHolder for menu
            // expansion.
            6 -> {
                val viewModel = slot1 as SettingsViewModel
                val current = slot2 as SettingOption
                val colors = state as ThemeColors
                val menuExpanded = slot3 as MutableValueHolder
                val composer = composerArg as ComposerEngine
                val changed = changedArg as Int
                // runFlag is 1 when (changed and 0x11) != 16 and 0 otherwise, matching argsChanged
                // in the other branches.
                val runFlag = if ((changed and 0x11) != 16) 1 else counter
                val skipFlag = changed and 1
                if (composer.shouldRun(skipFlag, runFlag != 0)) {
                    // Emits one menu item per entry in SettingOption.all, in that order; if the
                    // list is empty, no items are emitted. Each label is a ContentLambda built
                    // over the option, the selected option and the colors.
                    for (item in SettingOption.all as Iterable<*>) {
                        val option = item as SettingOption
                        val label = ContentBlocks.block(776637448, ContentLambda(12, option, current, colors, false), composer)
                        // The item's handler is rebuilt when viewModel is a different instance or
                        // when the ordinal at this position differs from the last pass.
                        val optionChanged = composer.changedInstance(viewModel) or composer.changedInt(option.ordinal)
                        var onClick = composer.rememberedValue()
                        if (optionChanged || onClick === empty) {
                            // The click handler is an ActionLambda over viewModel, this option and
                            // menuExpanded.
                            onClick = ActionLambda(viewModel, option, menuExpanded, 8)
                            composer.updateRemembered(onClick)
                        }
                        // Each menu item receives its label block and the remembered click
                        // handler.
                        MenuItems.menuItem(label, onClick as Lambda0, null, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.skipRest()
                }
                return done
            }
            else -> error("ComposeLambda: no body for kind $kind")
        }
    }

    /**
     * Kind-6 constructor: stores colors in state, viewModel in slot1, selected in slot2 and
     * menuExpanded in slot3.
     */
    constructor(viewModel: SettingsViewModel, selected: SettingOption, colors: ThemeColors, menuExpanded: MutableValueHolder) :
        this(6, colors, viewModel, selected, menuExpanded)

    /**
     * Kind-5 constructor: stores colors in state, dimensions in slot1, viewModel in slot2 and
     * fontScale in slot3, which is the order fontSizePreview casts them in.
     */
    constructor(dimensions: Dimensions, colors: ThemeColors, viewModel: FontScaleViewModel, fontScale: ValueHolder) :
        this(5, colors, dimensions, viewModel, fontScale)

    /**
     * Kind-1 constructor: stores colors in state, stateHolder in slot1, context in slot2 and
     * viewModel in slot3. Its parameter order differs from the slot order.
     */
    constructor(colors: ThemeColors, context: Context, stateHolder: MutableValueHolder, viewModel: SettingsViewModel) :
        this(1, colors, stateHolder, context, viewModel)
}
