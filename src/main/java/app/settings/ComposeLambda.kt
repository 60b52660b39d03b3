package app.settings

import actions.ActionLambda
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.ui.theme.ThemeColors
import blocks.ContentLambda
import blocks.ContextAction
import blocks.SelectAction
import blocks.ThemedContent
import callbacks.SourceContent
import callbacks.ValueSetter
import checks.Preconditions
import common.GroupStrings
import common.OptionContent
import components.SettingsItems
import components.ToggleAction
import composition.ContentBlocks
import core.Couple
import core.VoidResult
import draw.DrawModifiers
import editing.EditValue
import editing.OffsetMap
import foundation.Clicks
import foundation.Surfaces
import graphics.BitmapImage
import graphics.ColorFill
import graphics.Colors
import graphics.GraphicsDefaults
import groups.GroupEnds
import helpers.ComposeHelpers
import icons.ExportIcon
import icons.ImportIcon
import icons.PaletteIcon
import icons.TimerIcon
import icons.WarningIcon
import input.FieldState
import labeled.LabelDefaults
import labeled.LabelScope
import labeled.LabelState
import lambdas.Lambda0
import lambdas.Lambda2
import lambdas.Lambda3
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.RowPolicies
import layout.RowWeights
import layout.Sizing
import layout.WeightElement
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import material.ColorPalette
import material.Controls
import material.IconView
import material.LocalPalette
import material.MenuItems
import material.SliderPalette
import material.SliderStyle
import material.Sliders
import material.TextFieldStyle
import material.TextFields
import material.Texts
import model.SettingOption
import node.NodeSetters
import platform.ClipboardAccess
import platform.PlatformLocals
import platform.WindowStateImpl
import ranges.FloatSpan
import runtime.ComposerEngine
import runtime.ComposerSlots
import runtime.Effects
import runtime.MutableValueHolder
import runtime.NodeUpdater
import runtime.ValueHolder
import selection.HighlightDrawer
import selection.HighlightState
import shape.RoundedShapes
import shortcuts.LayoutShortcuts
import strings.StringChecks
import text.FontFamilies
import text.Weight
import textlayout.TextSelectionRange
import textlayout.TextStyleSpec
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import units.TextUnits
import util.Lists
import app.misc.StringResources
import viewmodel.BackupShareState
import viewmodel.FontScaleViewModel
import app.subscription.SettingsViewModel
import app.coroutines.Dimensions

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
     * Kind 8 stores labelState in slot1, but invoke reads only state, slot2 and slot3 for this
     * kind.
     */
    constructor(labelProvider: Lambda2, labelState: LabelState, content: Lambda3, onClick: Lambda0) :
        this(8, labelProvider, labelState, content, onClick)

    /**
     * Renders a card with a preview label, a slider over -6..6, and a row showing smaller, the
     * current value and larger. The current value shows the default label at 0 and a signed number
     * otherwise.
     */
    private fun fontSizePreview(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val dimensions = slot1 as Dimensions
        val colors = state as ThemeColors
        val viewModel = slot2 as FontScaleViewModel
        val fontScale = slot3 as ValueHolder
        val composer = composerArg as ComposerEngine
        val changed = changedArg as Int
        // Only a changed value whose 0x11 bits are exactly 16 (bit 4 set, bit 0 clear), such as 16
        // or 48, yields false. Values like 0, 17 or 1 yield true. shouldRun gets both this and bit
        // 0 to decide whether to redraw or skip.
        val argsChanged = (changed and 0x11) != 16
        val skipFlag = changed and 1
        if (composer.shouldRun(skipFlag, argsChanged)) {
            val root = ModifierRoot.INSTANCE
            val fullWidth = Sizing.fillWidth(root, 1.0f)
            val cornerSizes = dimensions.corners
            val spacing = dimensions.spacing
            val cardModifier = LayoutModifiers.padding(
                Surfaces.background(
                    DrawModifiers.clip(fullWidth, RoundedShapes.rounded(cornerSizes.card)),
                    colors.surface,
                    GraphicsDefaults.rectangle
                ),
                spacing.cardPadding
            )
            val columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.horizontalStart, composer, 0)
            // The key, locals and materialized modifier are read before startNode and written onto
            // the node that startNode opens.
            val columnKey = composer.compoundKey.hashCode()
            val columnLocals = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(cardModifier, composer)
            val factory = NodeSetters.factory
            composer.startNode()
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update only values that differ.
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
            val previewText = StringResources.string(composer, R.string.font_size_preview)
            val previewSize = TextUnits.sp(14)
            Texts.text(previewText, null, colors.textPrimary, previewSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            LayoutModifiers.spacer(Sizing.height(root, spacing.itemGap), composer)
            // The scale is truncated to a whole number before it reaches the slider. For example,
            // 2.7 is shown at position 2.0.
            val sliderPosition = (fontScale.value as Number).toInt().toFloat()
            val viewModelChanged = composer.changedInstance(viewModel)
            var onValueChange = composer.rememberedValue()
            // The change callback is rebuilt only when a different view model instance arrives, so
            // the slider never writes to an old view model.
            if (viewModelChanged || onValueChange === ComposerSlots.EMPTY) {
                onValueChange = ValueChangeLambda(viewModel, 1)
                composer.updateRemembered(onValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onChange = onValueChange as (Any?) -> Any?
            val range = FloatSpan(-6.0f, 6.0f)
            val accent = colors.accent
            val border = colors.border
            val transparent = Colors.transparent
            val defaults = SliderStyle.colors(composer.consume(LocalPalette.palette) as ColorPalette)
            // A color of 16L falls back to the default palette entry.
            val thumb: Long
            if (accent != 16L) {
                thumb = accent
            } else {
                thumb = defaults.thumbColor
            }
            val activeTrack = if (accent == 16L) defaults.activeTrackColor else accent
            // Tick and disabled colors use transparent unless it equals the 16L sentinel, in which
            // case they use the matching default.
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
            ComposeHelpers.applyKey(rowKey, composer, setCompositeKey, composer, initBlock)
            NodeUpdater.update(setModifier, rowModifier, composer)
            val smallerText = StringResources.string(composer, R.string.font_size_smaller)
            val smallerSize = TextUnits.sp(12)
            Texts.text(smallerText, null, colors.textMuted, smallerSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            val valueText: String
            if ((fontScale.value as Number).toInt() == 0) {
                valueText = GroupStrings.stringInGroup(composer, 1877089583, R.string.font_size_default, composer, false)
            } else {
                // The empty group balances the one opened by stringInGroup in the zero branch, so
                // both branches open and close exactly one group.
                composer.startGroup(1877201059)
                composer.endGroup(false)
                // Positive values get an explicit "+"; negative values already carry "-". For
                // example, 3 becomes "+3" and -2 becomes "-2". Zero never reaches here because it
                // shows the default label.
                valueText = (if ((fontScale.value as Number).toInt() > 0) "+" else "") + (fontScale.value as Number).toInt()
            }
            val valueSize = TextUnits.sp(12)
            val medium = Weight.medium
            Texts.text(valueText, null, colors.accent, valueSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
            val largerText = StringResources.string(composer, R.string.font_size_larger)
            val largerSize = TextUnits.sp(12)
            Texts.text(largerText, null, colors.textMuted, largerSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            // The first endGroup(true) closes the row node and the second closes the column node.
            // They must match the two startNode calls in reverse order.
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipRest()
        }
        return VoidResult.INSTANCE
    }

    // Adds the highlight drawing only when every condition below holds; otherwise returns the plain modifier root.
    private fun optionalModifier(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val fill = state as ColorFill
        val fieldState = slot1 as FieldState
        val value = slot2 as EditValue
        val offsetMap = slot3 as OffsetMap
        val modifier = receiver as UiModifier?
        val composer = composerArg as ComposerEngine
        composer.startGroup(-84507373)
        val flag = composer.consume(PlatformLocals.flagLocal) as Boolean
        val flagChanged = composer.changedBoolean(flag)
        var remembered = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        // The HighlightState is rebuilt whenever the flag read from PlatformLocals changes, so a
        // new flag value never reuses a state built for the old one.
        if (flagChanged || remembered === empty) {
            remembered = HighlightState(flag)
            composer.updateRemembered(remembered)
        }
        val highlight = remembered as HighlightState
        // 16L is the color value treated as "no color". It is the same sentinel the slider colors
        // fall back on.
        val hasColor = if (fill.color == 16L) 0 else 1
        val result: UiModifier
        // All four must hold: the window is focused, the field has focus, the selection is
        // collapsed to a cursor, and the fill color is not 16L. Any one failing skips both the
        // effect and the drawing.
        if ((composer.consume(PlatformLocals.windowState) as WindowStateImpl).windowFocused.value as Boolean &&
            fieldState.hasFocus() && TextSelectionRange.isCollapsed(value.selection) && hasColor != 0
        ) {
            composer.startGroup(-707487962)
            val text = value.text
            val selection = value.selection
            val range = TextSelectionRange(selection)
            val highlightChanged = composer.changedInstance(highlight)
            var effect = composer.rememberedValue()
            // The effect task is recreated only for a new HighlightState instance. Otherwise the
            // same task is passed to launch on every recomposition.
            if (highlightChanged || effect === empty) {
                effect = EffectTask(highlight, null, 27)
                composer.updateRemembered(effect)
            }
            Effects.launch(text, range, effect as Lambda2, composer)
            // The drawer captures highlight, offsetMap, value, fieldState and fill, so a change in
            // any of them must rebuild it. Otherwise it would draw with stale selection or mapping
            // data.
            val inputsChanged = composer.changedInstance(highlight) or composer.changedInstance(offsetMap) or
                composer.changed(value) or composer.changedInstance(fieldState) or composer.changed(fill)
            var drawer = composer.rememberedValue()
            if (inputsChanged || drawer === empty) {
                val newDrawer = HighlightDrawer(highlight, offsetMap, value, fieldState, fill)
                composer.updateRemembered(newDrawer)
                drawer = newDrawer
            }
            @Suppress("UNCHECKED_CAST")
            result = DrawModifiers.withDrawing(modifier, drawer as (Any?) -> Any?)
            composer.endGroup(false)
        } else {
            // The empty group keeps the group structure the same shape in both branches, so
            // switching between them does not misalign remembered slots.
            composer.startGroup(-705473241)
            composer.endGroup(false)
            result = ModifierRoot.INSTANCE
        }
        composer.endGroup(false)
        return result
    }

    /**
     * Each branch casts state and the slots to the types its kind needs. A kind built with slots
     * of other types throws ClassCastException on the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val rectangle = GraphicsDefaults.rectangle
        val root = ModifierRoot.INSTANCE
        val empty = ComposerSlots.EMPTY
        val done = VoidResult.INSTANCE
        val defaultRun = true
        // counter is local to each call. Kind 3 uses it as the second list's non-blank line count,
        // and kinds 4, 6 and 7 read it as a plain 0.
        var counter = 0
        when (kind) {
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
                    Texts.text(title, null, colors.textPrimary, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    val qrBitmap: Bitmap? = shareState.qrBitmap
                    // The QR code, link and share button appear only when both the deep link and
                    // the bitmap exist. If either is null, the too-large warning is shown instead.
                    if (deepLink != null && qrBitmap != null) {
                        composer.startGroup(-1348966161)
                        val square = LayoutModifiers.constrain(Sizing.fillWidth(root, 1.0f))
                        val corner = 16f
                        val clipped = DrawModifiers.clip(square, RoundedShapes.rounded(corner))
                        val white = Colors.white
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
                        Surfaces.image(BitmapImage(qrBitmap), null, Sizing.fillAll, composer, 432, 248)
                        composer.endGroup(true)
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
                        val linkText = deepLink.toString()
                        val linkSize = TextUnits.sp(11)
                        val secondary = colors.textSecondary
                        // The weight given to WeightElement must be positive; 1.0f satisfies this.
                        if (!(1.0f > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero")
                        }
                        Texts.text(linkText, WeightElement(1.0f, true), secondary, linkSize, null, FontFamilies.monospace, 0L, null, 0L, 2, false, 2, 0, null, composer, 24576, 24960, 241512)
                        LayoutModifiers.spacer(Sizing.width(root, gap), composer)
                        // The copy action captures clipboard, shareState and context, so a new
                        // instance of any of them rebuilds it.
                        val copyChanged = composer.changedInstance(clipboard) or composer.changedInstance(shareState) or composer.changedInstance(context)
                        var onCopy = composer.rememberedValue()
                        if (copyChanged || onCopy === empty) {
                            onCopy = ActionLambda(clipboard, shareState, context, 3)
                            composer.updateRemembered(onCopy)
                        }
                        Controls.textButton(
                            onCopy as Lambda0, null, false, null, null,
                            ContentBlocks.block(-1579246192, ThemedContent(colors, 28), composer), composer, 1572864, 62
                        )
                        composer.endGroup(true)
                        val shareBackground = Surfaces.background(
                            DrawModifiers.clip(Sizing.fillWidth(root, 1.0f), RoundedShapes.rounded(spacing)),
                            accent,
                            rectangle
                        )
                        // The share action depends only on shareState and context; the clipboard
                        // is not involved.
                        val shareChanged = composer.changedInstance(shareState) or composer.changedInstance(context)
                        var onShare = composer.rememberedValue()
                        if (shareChanged || onShare === empty) {
                            onShare = ContextAction(5, context, shareState)
                            composer.updateRemembered(onShare)
                        }
                        val shareModifier = LayoutModifiers.paddingOnly(
                            Clicks.clickable(shareBackground, false, null, null, onShare as Lambda0, 15), 0.0f, 14f, 1
                        )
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
                        composer.endGroup(true)
                        // endGroup(true) closes the share box node and endGroup(false) closes the
                        // group opened for the bitmap branch. Both branches close their group the
                        // same way before the shared spacer.
                        composer.endGroup(false)
                    } else {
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
                        composer.endGroup(true)
                        // Closes the warning row node and then the group opened for this branch.
                        composer.endGroup(false)
                    }
                    LayoutModifiers.spacer(Sizing.height(root, gap), composer)
                    // Closes the outer column node that was opened before the branch.
                    composer.endGroup(true)
                } else {
                    composer.skipRest()
                }
                return done
            }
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
                    val bordered = Surfaces.border(withBackground, borderWidth, border, RoundedShapes.rounded(corner))
                    // The import action captures context, viewModel and the state holder, so a
                    // change in any of them rebuilds it.
                    val importChanged = composer.changedInstance(context) or composer.changed(stateHolder) or composer.changedInstance(viewModel)
                    var onImport = composer.rememberedValue()
                    if (importChanged || onImport === empty) {
                        onImport = ActionLambda(context, viewModel, stateHolder, 4)
                        composer.updateRemembered(onImport)
                    }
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
                    IconView.icon(importIcon, null, Sizing.size(root, iconSize), accent, composer, 432, 0)
                    val importText = StringResources.string(composer, R.string.per_app_proxy_import)
                    val importSize = TextUnits.sp(12)
                    val medium = Weight.medium
                    Texts.text(importText, null, colors.accent, importSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    // Closes the import content row and then the import box before the export box
                    // opens as a sibling in the outer row.
                    composer.endGroup(true)
                    composer.endGroup(true)
                    val exportBordered = Surfaces.border(
                        Surfaces.background(
                            DrawModifiers.clip(RowWeights.weight(1.0f), RoundedShapes.rounded(corner)),
                            surface,
                            rectangle
                        ),
                        borderWidth, border, RoundedShapes.rounded(corner)
                    )
                    // Export is rebuilt from context and the state holder only; it does not use
                    // the view model.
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
                    // Closes the export content row, the export box and the outer row, in that
                    // order.
                    GroupEnds.endAll(composer, true, true, true)
                } else {
                    composer.skipRest()
                }
                return done
            }
            2 -> {
                val colors = state as ThemeColors
                val border = colors.border
                val testUrl = slot1 as MutableValueHolder
                val viewModel = slot2 as SettingsViewModel
                val pingTimeout = slot3 as ValueHolder
                val composer = composerArg as ComposerEngine
                val changed = changedArg as Int
                val argsChanged = (changed and 0x11) != 16
                val skipFlag = changed and 1
                if (composer.shouldRun(skipFlag, argsChanged)) {
                    SettingsWidgets.sectionHeader(StringResources.string(composer, R.string.settings_test_url), composer, 0)
                    val gap = 8f
                    val fullWidth = LayoutShortcuts.spacedFillWidth(root, gap, composer, root, 1.0f)
                    val corner = 16f
                    val cardModifier = LayoutModifiers.padding(
                        Surfaces.border(
                            Surfaces.background(DrawModifiers.clip(fullWidth, RoundedShapes.rounded(corner)), colors.surface, rectangle),
                            1f, border, RoundedShapes.rounded(corner)
                        ),
                        corner
                    )
                    val spacing = 12f
                    val columnPolicy = ColumnPolicies.column(Arrangements.spacedBy(spacing), Alignments.horizontalStart, composer, 6)
                    val columnKey = composer.compoundKey.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(cardModifier, composer)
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
                    val url = testUrl.value as String?
                    val fieldModifier = Sizing.fillWidth(root, 1.0f)
                    val fontSize = TextUnits.sp(14)
                    val textColor = colors.textPrimary
                    val monospace = FontFamilies.monospace
                    val textStyle = TextStyleSpec(textColor, fontSize, null, monospace, 0L, 0, 0L, 16777180)
                    val accent = colors.accent
                    val borderColor = colors.border
                    val fieldBackground = colors.fieldBackground
                    val fieldColors = TextFieldStyle.colors(0L, 0L, fieldBackground, fieldBackground, 0L, accent, borderColor, 0L, 0L, 0L, 0L, composer, 2147477455)
                    val fieldShape = RoundedShapes.rounded(spacing)
                    var onUrlChange = composer.rememberedValue()
                    // Remembered with no key, so the setter stays bound to the testUrl holder from
                    // the first composition.
                    if (onUrlChange === empty) {
                        onUrlChange = ValueSetter(testUrl, 21)
                        composer.updateRemembered(onUrlChange)
                    }
                    TextFields.outlinedTextField(
                        url, onUrlChange as (Any?) -> Any?, fieldModifier, false, false, textStyle, null, null, null, null, null, false,
                        null, null, null, true, 0, 0, fieldShape, fieldColors, composer, 432, 12582912, 1966040
                    )
                    val chipArrangement = Arrangements.spacedBy(gap)
                    val scrollModifier = Surfaces.horizontalScroll(root, Surfaces.rememberScroll(composer), false)
                    val chipRowPolicy = RowPolicies.row(chipArrangement, Alignments.verticalTop, composer, 6)
                    val currentUrl: ValueHolder = testUrl
                    val chipRowKey = composer.compoundKey.hashCode()
                    val chipRowLocals = composer.currentLocals()
                    val chipRowModifier = ModifierMaterializer.materialize(scrollModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, chipRowPolicy, composer)
                    NodeUpdater.update(setLocals, chipRowLocals, composer)
                    ComposeHelpers.applyKey(chipRowKey, composer, setCompositeKey, composer, initBlock)
                    NodeUpdater.update(setModifier, chipRowModifier, composer)
                    val presets: Iterable<*> = Lists.listOf(
                        arrayOf(
                            Couple("Google", "https://www.gstatic.com/generate_204"),
                            Couple("Cloudflare", "https://cp.cloudflare.com/generate_204"),
                            Couple("Apple", "https://captive.apple.com/hotspot-detect.html")
                        )
                    )
                    composer.startGroup(1028091582)
                    for (item in presets) {
                        val preset = item as Couple
                        val label = preset.first as String?
                        val presetUrl = preset.second as String?
                        val selected = (currentUrl.value as String?) == presetUrl
                        // Each chip's action is keyed by the view model instance and its own
                        // preset URL, so the three chips keep separate remembered actions.
                        val selectChanged = composer.changedInstance(viewModel) or composer.changed(presetUrl)
                        var onSelect = composer.rememberedValue()
                        if (selectChanged || onSelect === empty) {
                            onSelect = UrlAction(viewModel, presetUrl, 2)
                            composer.updateRemembered(onSelect)
                        }
                        SettingsWidgets.chip(label, selected, onSelect as Lambda0, composer, 0)
                    }
                    // Closes the group around the chip loop, then endGroup(true) closes the
                    // scrolling row node.
                    composer.endGroup(false)
                    composer.endGroup(true)
                    Controls.divider(null, 0.0f, Colors.withAlpha(border, 0.3f, 0.0f, 14), composer, 0, 3)
                    val timeoutRowWidth = Sizing.fillWidth(root, 1.0f)
                    val spaceBetween = Arrangements.spaceBetween
                    val centerVertical = Alignments.verticalCenter
                    val timeoutRowPolicy = RowPolicies.row(spaceBetween, centerVertical, composer, 54)
                    val timeoutRowKey = composer.compoundKey.hashCode()
                    val timeoutRowLocals = composer.currentLocals()
                    val timeoutRowModifier = ModifierMaterializer.materialize(timeoutRowWidth, composer)
                    val rowFactory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowSetMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.update(rowSetMeasurePolicy, timeoutRowPolicy, composer)
                    val rowSetLocals = NodeSetters.setLocals
                    NodeUpdater.update(rowSetLocals, timeoutRowLocals, composer)
                    val rowSetCompositeKey = NodeSetters.setCompositeKey
                    NodeUpdater.updateKey(composer, timeoutRowKey, rowSetCompositeKey)
                    val rowInitBlock = NodeSetters.initBlock
                    NodeUpdater.applyInit(composer, rowInitBlock)
                    val rowSetModifier = NodeSetters.setModifier
                    NodeUpdater.update(rowSetModifier, timeoutRowModifier, composer)
                    val iconGap = 10f
                    val labelPolicy = RowPolicies.row(Arrangements.spacedBy(iconGap), centerVertical, composer, 54)
                    val labelKey = composer.compoundKey.hashCode()
                    val labelLocals = composer.currentLocals()
                    val labelModifier = ModifierMaterializer.materialize(root, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(rowSetMeasurePolicy, labelPolicy, composer)
                    NodeUpdater.update(rowSetLocals, labelLocals, composer)
                    ComposeHelpers.applyKey(labelKey, composer, rowSetCompositeKey, composer, rowInitBlock)
                    NodeUpdater.update(rowSetModifier, labelModifier, composer)
                    val iconBoxModifier = Surfaces.background(
                        Sizing.size(root, 36f),
                        Colors.withAlpha(colors.accent, 0.15f, 0.0f, 14),
                        RoundedShapes.rounded(iconGap)
                    )
                    val iconBoxPolicy = BoxPolicies.box(Alignments.boxCenter, false)
                    val iconBoxKey = composer.compoundKey.hashCode()
                    val iconBoxLocals = composer.currentLocals()
                    val iconBoxMaterialized = ModifierMaterializer.materialize(iconBoxModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(rowSetMeasurePolicy, iconBoxPolicy, composer)
                    NodeUpdater.update(rowSetLocals, iconBoxLocals, composer)
                    ComposeHelpers.applyKey(iconBoxKey, composer, rowSetCompositeKey, composer, rowInitBlock)
                    NodeUpdater.update(rowSetModifier, iconBoxMaterialized, composer)
                    val timerIcon = TimerIcon.get()
                    val iconTint = colors.accent
                    IconView.icon(timerIcon, null, Sizing.size(root, 20f), iconTint, composer, 432, 0)
                    // Closes the icon box, so the title text is placed beside it in the label row
                    // rather than inside it.
                    composer.endGroup(true)
                    val timeoutTitle = StringResources.string(composer, R.string.settings_ping_timeout)
                    val titleSize = TextUnits.sp(15)
                    val medium = Weight.medium
                    Texts.text(timeoutTitle, null, colors.textPrimary, titleSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    // Closes the icon-and-title row, so the stepper becomes the second child of
                    // the space-between row.
                    composer.endGroup(true)
                    val stepperPolicy = RowPolicies.row(Arrangements.spacedBy(gap), centerVertical, composer, 54)
                    val stepperKey = composer.compoundKey.hashCode()
                    val stepperLocals = composer.currentLocals()
                    val stepperModifier = ModifierMaterializer.materialize(root, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(rowSetMeasurePolicy, stepperPolicy, composer)
                    NodeUpdater.update(rowSetLocals, stepperLocals, composer)
                    ComposeHelpers.applyKey(stepperKey, composer, rowSetCompositeKey, composer, rowInitBlock)
                    NodeUpdater.update(rowSetModifier, stepperModifier, composer)
                    val timeoutText = StringResources.formatted(
                        R.string.settings_ping_timeout_value,
                        arrayOf<Any?>((pingTimeout.value as Number).toInt()), composer
                    )
                    val timeoutSize = TextUnits.sp(14)
                    val semiBold = Weight.semiBold
                    Texts.text(timeoutText, null, colors.accent, timeoutSize, semiBold, monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930)
                    // Each step action captures the current pingTimeout holder and view model, and
                    // is rebuilt when either changes.
                    val firstChanged = composer.changed(pingTimeout) or composer.changedInstance(viewModel)
                    var firstButtonAction = composer.rememberedValue()
                    if (firstChanged || firstButtonAction === empty) {
                        firstButtonAction = StepAction(viewModel, pingTimeout, 13)
                        composer.updateRemembered(firstButtonAction)
                    }
                    val onFirstButton = firstButtonAction as Lambda0
                    val buttonSize = 32f
                    Controls.textButton(
                        onFirstButton, Sizing.size(root, buttonSize), false, null, null,
                        ContentBlocks.block(679943409, ThemedLabel(colors, 12), composer), composer, 1572912, 60
                    )
                    val secondChanged = composer.changed(pingTimeout) or composer.changedInstance(viewModel)
                    var secondButtonAction = composer.rememberedValue()
                    if (secondChanged || secondButtonAction === empty) {
                        secondButtonAction = StepAction(viewModel, pingTimeout, 14)
                        composer.updateRemembered(secondButtonAction)
                    }
                    Controls.textButton(
                        secondButtonAction as Lambda0, Sizing.size(root, buttonSize), false, null, null,
                        ContentBlocks.block(-495602918, ThemedLabel(colors, 13), composer), composer, 1572912, 60
                    )
                    // Closes the stepper row, the timeout row and the card column.
                    GroupEnds.endAll(composer, true, true, true)
                } else {
                    composer.skipRest()
                }
                return done
            }
            3 -> {
                val selectedRoute = state as MutableValueHolder
                val firstList: ValueHolder = slot1 as MutableValueHolder
                val secondList: ValueHolder = slot2 as MutableValueHolder
                val detailsState = slot3 as MutableValueHolder
                val composer = composerArg as ComposerEngine
                val changed = changedArg as Int
                val argsChanged = (changed and 0x11) != 16
                val skipFlag = 1 and changed
                if (composer.shouldRun(skipFlag, argsChanged)) {
                    val title = ComposeHelpers.concat("\u27a1\ufe0f ", StringResources.string(composer, R.string.routing_direct_no_vpn))
                    val directColor = GraphicsDefaults.argb(4283215696L)
                    // The route is shown as selected only when the stored value is exactly
                    // "direct". A null or any other string leaves it unselected.
                    val isDirect = (selectedRoute.value as String?) == "direct"
                    var onSelect = composer.rememberedValue()
                    // Remembered with no key, so the toggle stays bound to the selectedRoute
                    // holder from the first composition.
                    if (onSelect === empty) {
                        onSelect = StateToggle(selectedRoute, 7)
                        composer.updateRemembered(onSelect)
                    }
                    val onSelectAction = onSelect as Lambda0
                    // Counts the non-blank lines of each list.
                    val firstLines: List<*>? = StringChecks.lines(firstList.value as String?)
                    var firstCount: Int
                    // An empty line list counts as 0 without iterating.
                    if (firstLines != null && firstLines.isEmpty()) {
                        firstCount = 0
                    } else {
                        val iterator = firstLines!!.iterator()
                        firstCount = 0
                        while (iterator.hasNext()) {
                            // Only non-blank lines are counted. For example, lines "a", "  ", "b"
                            // give 2. The count goes negative only after passing Int.MAX_VALUE,
                            // and then countOverflow runs and this path throws instead of
                            // returning a wrong count.
                            if (!StringChecks.isBlank(iterator.next() as String?) && ++firstCount < 0) {
                                Lists.countOverflow()
                                throw NullPointerException()
                            }
                        }
                    }
                    val secondLines: List<*>? = StringChecks.lines(secondList.value as String?)
                    // An empty list leaves counter at 0. Otherwise each non-blank line adds one to
                    // counter, which is then passed as the second count to routingCard.
                    if (secondLines == null || !secondLines.isEmpty()) {
                        val iterator = secondLines!!.iterator()
                        while (iterator.hasNext()) {
                            // Same overflow rule as the first list: a count past Int.MAX_VALUE
                            // turns negative and the path throws.
                            if (!StringChecks.isBlank(iterator.next() as String?) && ++counter < 0) {
                                Lists.countOverflow()
                                throw NullPointerException()
                            }
                        }
                    }
                    // firstCount and counter must be final before this call because the card shows
                    // both counts. The nested content block gets the raw list holders, not the
                    // counts.
                    RoutingWidgets.routingCard(
                        title, directColor, isDirect, onSelectAction, firstCount, counter,
                        ContentBlocks.block(21456004, ContentLambda(7, firstList, secondList, detailsState, false), composer), composer, 1575984
                    )
                } else {
                    composer.skipRest()
                }
                return done
            }
            4 -> {
                val colors = state as ThemeColors
                val profile = slot1 as RoutingProfile
                val firstState = slot2 as MutableValueHolder
                val secondState = slot3 as MutableValueHolder
                val composer = composerArg as ComposerEngine
                val changed = changedArg as Int
                // counter is still 0 when this branch runs, so runFlag is 1 when the 0x11 bits are
                // not exactly 16 and 0 otherwise. That matches argsChanged in the other kinds.
                val runFlag = if ((changed and 0x11) != 16) 1 else counter
                val skipFlag = changed and 1
                if (composer.shouldRun(skipFlag, runFlag != 0)) {
                    RoutingWidgets.section(
                        ComposeHelpers.concat("\ud83d\udce1 ", StringResources.string(composer, R.string.routing_source_section)),
                        ContentBlocks.block(
                            -246689013,
                            SourceContent(colors as Any, profile as Any, firstState, secondState as Any, 2),
                            composer
                        ),
                        composer, 432
                    )
                } else {
                    composer.skipRest()
                }
                return done
            }
            5 -> return fontSizePreview(receiver, composerArg, changedArg)
            6 -> {
                val viewModel = slot1 as SettingsViewModel
                val current = slot2 as SettingOption
                val colors = state as ThemeColors
                val menuExpanded = slot3 as MutableValueHolder
                val composer = composerArg as ComposerEngine
                val changed = changedArg as Int
                // counter has not been touched on this path, so the fallback is 0 and runFlag is 1
                // or 0 by the same 0x11 rule.
                val runFlag = if ((changed and 0x11) != 16) 1 else counter
                val skipFlag = changed and 1
                if (composer.shouldRun(skipFlag, runFlag != 0)) {
                    for (item in SettingOption.all as Iterable<*>) {
                        val option = item as SettingOption
                        val label = ContentBlocks.block(776637448, ContentLambda(12, option, current, colors, false), composer)
                        // The click action is keyed by the view model instance and the option's
                        // ordinal, so each menu entry keeps its own remembered action.
                        val optionChanged = composer.changedInstance(viewModel) or composer.changedInt(option.ordinal)
                        var onClick = composer.rememberedValue()
                        if (optionChanged || onClick === empty) {
                            onClick = ActionLambda(viewModel, option, menuExpanded, 8)
                            composer.updateRemembered(onClick)
                        }
                        MenuItems.menuItem(label, onClick as Lambda0, null, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.skipRest()
                }
                return done
            }
            7 -> {
                val leading = slot1 as String?
                val trailing = slot2 as String?
                val dialogVisible = slot3 as MutableValueHolder
                val colors = state as ThemeColors
                val composer = composerArg as ComposerEngine
                val changed = changedArg as Int
                // counter is 0 here, so this is the same 0x11 test used by the other kinds,
                // expressed as 1 or 0.
                val runFlag = if ((changed and 0x11) != 16) 1 else counter
                val skipFlag = changed and 1
                if (composer.shouldRun(skipFlag, runFlag != 0)) {
                    val title = StringResources.string(composer, R.string.settings_section_appearance)
                    // The summary joins the two parts with " · " between them.
                    val summary = ComposeHelpers.join(leading, " \u00b7 ", trailing)
                    val icon = PaletteIcon.get()
                    var onClick = composer.rememberedValue()
                    // Remembered with no key, so the toggle stays bound to the first dialogVisible
                    // holder.
                    if (onClick === empty) {
                        onClick = ToggleAction(dialogVisible, 13)
                        composer.updateRemembered(onClick)
                    }
                    SettingsItems.item(
                        title, onClick as Lambda0, null, summary, icon, null,
                        ContentBlocks.block(-136885434, TrailingContent(colors, 22), composer), composer, 1572912, 36
                    )
                } else {
                    composer.skipRest()
                }
                return done
            }
            8 -> {
                val labelProvider = state as Lambda2
                val content = slot2 as Lambda3?
                val onClick = slot3 as Lambda0?
                val scope = receiver as LabelScope?
                val composer = composerArg as ComposerEngine
                var changed = changedArg as Int
                // When neither bit 1 nor bit 2 of changed is set, the scope's state is unknown, so
                // it is checked here. Bit 2 (4) is added when the scope changed and bit 1 (2) when
                // it did not. Callers that already set one of those bits skip this check.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Bits 0x13 equal to exactly 18 (bits 1 and 4 set, bit 0 clear) mean the scope is
                // known unchanged and skipping is allowed. For example 18 gives false, while 19 or
                // 20 give true.
                val argsChanged = if ((changed and 0x13) == 18) false else defaultRun
                val skipFlag = changed and 1
                if (composer.shouldRun(skipFlag, argsChanged)) {
                    val label = labelProvider.invoke(composer, 0) as String?
                    if (StringChecks.isBlank(label)) {
                        // A blank label stops here before LabelDefaults.content runs.
                        Requirements.fail("Label must not be blank")
                    }
                    val selectedFlag = true
                    // Moves bits 1..3 of changed up to bits 10..12 for the callee's flags. For
                    // example, changed = 4 becomes 4 shl 9 = 0x800, which survives the 0x1c00
                    // mask, and bits outside 1..3 are dropped.
                    val flags = (changed shl 9) and 0x1c00
                    LabelDefaults.content.invoke(ModifierRoot.INSTANCE, label, selectedFlag, scope, content, onClick, composer, flags)
                } else {
                    composer.skipRest()
                }
                return done
            }
            // Kind 9 returns a modifier, not VoidResult, and treats receiver as the modifier to
            // extend.
            9 -> return optionalModifier(receiver, composerArg, changedArg)
            else -> {
                // Any kind outside 0..9 falls here and expects a list of option strings in state
                // and a select callback in slot1.
                val options = state as List<*>
                val onSelect = slot1 as (Any?) -> Any?
                val selected = slot2 as String?
                val menuExpanded = slot3 as MutableValueHolder
                val composer = composerArg as ComposerEngine
                val changed = changedArg as Int
                val argsChanged = (changed and 0x11) != 16
                val skipFlag = 1 and changed
                if (composer.shouldRun(skipFlag, argsChanged)) {
                    for (item in options) {
                        val option = item as String?
                        val label = ContentBlocks.block(862541805, OptionContent(option, selected, 0, 0.toByte()), composer)
                        // The click action is rebuilt when the select callback or the option
                        // string changes, so it always calls the current callback with its own
                        // option.
                        val optionChanged = composer.changed(onSelect) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (optionChanged || onClick === empty) {
                            onClick = SelectAction(onSelect, option, menuExpanded, 2)
                            composer.updateRemembered(onClick)
                        }
                        MenuItems.menuItem(label, onClick as Lambda0, null, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.skipRest()
                }
                return done
            }
        }
    }

    /**
     * Kind 6 places the view model in slot1, the current option in slot2 and the menu holder in
     * slot3, which is the layout invoke expects.
     */
    constructor(viewModel: SettingsViewModel, selected: SettingOption, colors: ThemeColors, menuExpanded: MutableValueHolder) :
        this(6, colors, viewModel, selected, menuExpanded)

    /**
     * Kind 7 places the two summary parts in slot1 and slot2 and the dialog holder in slot3.
     */
    constructor(leading: String, trailing: String, dialogVisible: MutableValueHolder, colors: ThemeColors) :
        this(7, colors, leading, trailing, dialogVisible)

    /**
     * Kind 5 keeps colors in state and dimensions in slot1, the order fontSizePreview casts them
     * in.
     */
    constructor(dimensions: Dimensions, colors: ThemeColors, viewModel: FontScaleViewModel, fontScale: ValueHolder) :
        this(5, colors, dimensions, viewModel, fontScale)

    /**
     * Kind 1 puts the state holder in slot1 and context in slot2, which is the reverse of their
     * order in the parameter list.
     */
    constructor(colors: ThemeColors, context: Context, stateHolder: MutableValueHolder, viewModel: SettingsViewModel) :
        this(1, colors, stateHolder, context, viewModel)
}
