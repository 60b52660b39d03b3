package app.settings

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
            val range = -6.0f..6.0f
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
        var counter = 0
        val defaultRun = true
        when (kind) {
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
            else -> error("ComposeLambda: no body for kind $kind")
        }
    }

    /**
     * Kind 6 places the view model in slot1, the current option in slot2 and the menu holder in
     * slot3, which is the layout invoke expects.
     */
    constructor(viewModel: SettingsViewModel, selected: SettingOption, colors: ThemeColors, menuExpanded: MutableValueHolder) :
        this(6, colors, viewModel, selected, menuExpanded)

    /**
     * Kind 5 keeps colors in state and dimensions in slot1, the order fontSizePreview casts them
     * in.
     */
    constructor(dimensions: Dimensions, colors: ThemeColors, viewModel: FontScaleViewModel, fontScale: ValueHolder) :
        this(5, colors, dimensions, viewModel, fontScale)

}
