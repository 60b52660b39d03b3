/*
 * Renders one of eight settings sections as Compose-style content, chosen in invoke by pageIndex:
 * 0 a single toggle row, 1 a scrolling row of retention chips, 2 one row per SettingChoice entry,
 * 3 a text-and-switch row, 4 two side-by-side mode cards, 5 five protocol radio rows, 6 four
 * display-style radio rows via renderPingSection, and any other index a sort-order list. Every
 * branch takes a ContentScope, the ComposerImpl and a change bitmask, and either emits its nodes
 * or skips to the end of its group. Each layout node is opened with startReusableNode, created or
 * reused, configured through Updater setters and closed with end(true), while startReplaceGroup
 * and end(false) pairs wrap loops and conditional parts. Click handlers are held in the composer's
 * remembered slots and are rebuilt only when the view model or the option's key changes. The one
 * settings state is cast per section to Boolean, Number or String?, so the caller must pair
 * pageIndex with a state of the matching type.
 */
package app.settings

import app.actions.CallbackAction
import app.actions.ToggleAction
import app.checks.Preconditions
import app.compose.NodeUpdates
import app.draw.ClipModifiers
import app.foundation.Clickables
import app.foundation.FoundationModifiers
import app.graphics.Color
import app.graphics.GraphicsShapes
import app.icons.BypassIcon
import app.icons.CheckIcon
import app.icons.ListIcon
import app.icons.NameIcon
import app.icons.PingIcon
import app.icons.ProxyIcon
import app.layout.Arrangement
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.Layouts
import app.layout.RowLayout
import app.layout.Sizes
import app.layout.WeightModifier
import app.layout2.IconKt
import app.material.MaterialDefaults
import app.material.SwitchKt
import app.material.TextKt
import app.settings2.SettingsRepository
import app.modifiers.SpacingHelpers
import app.node.NodeSetters
import app.res.Resources
import app.res.SniffingIcon
import app.runtime.ComposerDefaults
import app.runtime.ComposerImpl
import app.runtime.State
import app.runtime.Updater
import app.scope.ContentScope
import app.shape.Shapes
import app.style.TextAlign
import app.subscription.SettingsViewModel
import app.text.FontWeight
import app.ui.Alignment
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.ui.theme.ThemeColors
import llc.itdev.incy.R
import app.unit.TextUnits

/**
 * Content of a settings card; [pageIndex] selects which section is rendered.
 */
@Suppress("UNCHECKED_CAST")
class NetworkSettingsPage(
    @JvmField val theme: ThemeColors,
    @JvmField val viewModel: SettingsViewModel,
    @JvmField val settings: State<*>,
    @JvmField val pageIndex: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Dispatches on pageIndex. Every branch, renderPingSection included, casts p1 to ContentScope,
     * p2 to ComposerImpl and p3 to Int, so an argument of the wrong type throws
     * ClassCastException. The result is Unit whether content was emitted or skipped. Indices
     * outside 0..6, negative ones included, fall through to the sort-order branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // These three are shared by all branches: the empty modifier every chain starts from, the
        // sentinel that rememberedValue returns for a slot never filled, and the rectangle shape
        // passed to every background call.
        val base = EmptyModifier.INSTANCE
        val empty = ComposerDefaults.Empty
        val rectangle = GraphicsShapes.Rectangle
        when (pageIndex) {
            0 -> {
                p1 as ContentScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The first argument is bit 0 of changed, and the second tells whether the bits
                // masked by 0x11 differ from 16. Example: changed = 16 gives 16 and 0x11 = 16, so
                // the second argument is false; changed = 17 gives 17, which is not 16, so it is
                // true. When the check fails, the else branch calls skipToGroupEnd instead of
                // emitting anything.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The header is emitted before the card, so it comes first among the children
                    // of the enclosing scope.
                    SettingsComponents.SectionHeader(Resources.stringResource(composer, R.string.advanced_network), composer, 0)
                    // The value returned from the 8 gap and the 1.0 fill fraction is the innermost
                    // link of the card's modifier chain.
                    val fullWidth = SpacingHelpers.spacerThenFillWidth(base, 8f, composer, base, 1.0f)
                    val corner = 16f
                    // The chain is built from the inside out. The shape is clipped to a rounded
                    // corner of 16, filled with the theme surface, and then bordered 1 wide in
                    // theme.border. The border uses the same rounded shape, so it follows the
                    // clipped outline.
                    val card = FoundationModifiers.border(
                        FoundationModifiers.background(ClipModifiers.clip(fullWidth, Shapes.roundedCorner(corner)), theme.surface, rectangle),
                        1f, theme.border, Shapes.roundedCorner(corner)
                    )
                    // The policy, key hash, composition locals and materialized modifier are all
                    // computed before the node is opened, because the Updater calls that follow
                    // the node's creation or reuse apply them to that node.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    // materialize resolves the modifier chain against this composer into the value
                    // the SetModifier setter receives.
                    val materialized = ModifierMaterializer.materialize(card, composer)
                    // This opens the card's layout node. It must be matched by the end(true) after
                    // the toggle row, or the nesting of every later node in the composition would
                    // be off.
                    composer.startReusableNode()
                    // On the first pass the composer is inserting, so a new node is built with the
                    // constructor setter. On later passes the node already in this slot is reused.
                    // The setters below run in both cases, so a reused node also gets refreshed
                    // values.
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // These calls run only after the node exists. They apply, in order, the
                    // measure policy, the composition locals, the key hash, the attach hook and
                    // the modifier.
                    Updater.set(NodeSetters.SetMeasurePolicy, columnPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, locals, composer)
                    Updater.setCompositeKeyHash(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                    Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, materialized, composer)
                    // These are the toggle row's inputs: an icon tinted with accent, a title and a
                    // description from resources, and the checked flag. The settings state for
                    // this page must hold a Boolean, or the cast throws.
                    val icon = SniffingIcon.get()
                    val tint = theme.accent
                    val title = Resources.stringResource(composer, R.string.advanced_sniffing)
                    val description = Resources.stringResource(composer, R.string.advanced_sniffing_desc)
                    val checked = settings.value as Boolean
                    // changedInstance compares viewModel with the instance stored on the last
                    // pass. rememberedValue returns the empty sentinel on the first composition.
                    // In either case a new ToggleAction is built and stored; otherwise the stored
                    // instance is passed again, so the row receives the same callback object.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onToggle = composer.rememberedValue()
                    if (viewModelChanged || onToggle === empty) {
                        // The 1 passed here differs from the 10 passed on the switch page. It is
                        // the only argument that sets these two ToggleAction instances apart in
                        // this class.
                        onToggle = ToggleAction(viewModel, 1)
                        composer.updateRememberedValue(onToggle)
                    }
                    SettingsComponents.ToggleRow(icon, tint, title, description, checked, onToggle as (Boolean) -> Unit, false, composer, 0)
                    // This closes the column node. end(true) pairs with startReusableNode, while
                    // end(false) elsewhere pairs with startReplaceGroup.
                    composer.end(true)
                } else {
                    // When the skip check fails, the composer jumps past this group without
                    // emitting it again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // primary is read once before the chips are emitted, and every chip reuses it for
                // its background and label colors.
                val primary = theme.primary
                p1 as ContentScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SettingsComponents.SectionHeader(Resources.stringResource(composer, R.string.settings_section_debug), composer, 0)
                    val gap = 8f
                    val fullWidth = SpacingHelpers.spacerThenFillWidth(base, gap, composer, base, 1.0f)
                    val corner = 16f
                    // This is the same rounded, bordered card as on page 0. Here 16 of padding is
                    // applied after the border, so the content sits inset inside it.
                    val card = Layouts.padding(
                        FoundationModifiers.border(
                            FoundationModifiers.background(ClipModifiers.clip(fullWidth, Shapes.roundedCorner(corner)), theme.surface, rectangle),
                            1f, theme.border, Shapes.roundedCorner(corner)
                        ),
                        corner
                    )
                    val chipPadding = 12f
                    // The outer column spaces its children 12 apart. Inside it, an inner column
                    // with 8 spacing holds the title text and the chip row.
                    val outerPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(chipPadding), Alignment.Start, composer, 6)
                    val outerKeyHash = composer.compoundKeyHash.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap()
                    val outerMaterialized = ModifierMaterializer.materialize(card, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, outerPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, outerLocals, composer)
                    Updater.setCompositeKeyHash(composer, outerKeyHash, NodeSetters.SetCompositeKeyHash)
                    Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, outerMaterialized, composer)
                    val innerPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(gap), Alignment.Start, composer, 6)
                    val innerKeyHash = composer.compoundKeyHash.hashCode()
                    val innerLocals = composer.currentCompositionLocalMap()
                    // The inner column is materialized from the bare empty modifier, so any size
                    // or padding it has comes from the outer column.
                    val innerMaterialized = ModifierMaterializer.materialize(base, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, innerPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, innerLocals, composer)
                    // setKeyHashAndApply takes both setters and does the key-hash and attach-hook
                    // steps in one call. Other nodes use two separate Updater calls for the same
                    // steps.
                    NodeUpdates.setKeyHashAndApply(innerKeyHash, composer, NodeSetters.SetCompositeKeyHash, composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, innerMaterialized, composer)
                    val retentionTitle = Resources.stringResource(composer, R.string.settings_log_retention)
                    TextKt.Text(retentionTitle, null, theme.textPrimary, TextUnits.sp(15), FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    // The chips sit in a full-width row that scrolls horizontally with a
                    // remembered scroll state, so the options can extend past the card's width.
                    val scrollRow = FoundationModifiers.horizontalScroll(Sizes.fillMaxWidth(base, 1.0f), FoundationModifiers.rememberScrollState(composer), false)
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(gap), Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(scrollRow, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, rowPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, rowLocals, composer)
                    NodeUpdates.setKeyHashAndApply(rowKeyHash, composer, NodeSetters.SetCompositeKeyHash, composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, rowMaterialized, composer)
                    // A replace group wraps the loop, so the number of chips can change between
                    // passes. It is closed by the end(false) after the loop.
                    composer.startReplaceGroup(1034277960)
                    // retentionOptions is cast without a check to pairs of numbers. The first
                    // number is the retention value and the second a string resource id. Elements
                    // of another shape throw only when they are destructured or converted.
                    for ((optionValue, optionLabel) in SettingsRepository.retentionOptions as List<Pair<Number, Number>>) {
                        val retentionValue = optionValue.toInt()
                        val label = Resources.stringResource(composer, optionLabel.toInt())
                        // The state for this page must hold a Number, and both sides are compared
                        // as Int. Example: a stored 7L and an option value of 7 compare equal, so
                        // that chip is shown as selected.
                        val selected = (settings.value as Number).toInt() == retentionValue
                        // The chip is clipped to a rounded corner of 8 before the background is
                        // drawn, so the fill covers only the rounded area. A selected chip gets
                        // Color.copy of primary with 0.15; the others get surfaceVariant.
                        val chip = FoundationModifiers.background(
                            ClipModifiers.clip(base, Shapes.roundedCorner(gap)),
                            if (selected) Color.copy(primary, 0.15f, 0f, 14) else theme.surfaceVariant,
                            rectangle
                        )
                        // This uses or rather than ||, so both changed calls run every time. Each
                        // call reads a slot, and skipping one would shift every later slot read
                        // for this chip. The action is rebuilt when either the view model or this
                        // chip's value differs from the last pass.
                        val keysChanged = composer.changedInstance(viewModel) or composer.changed(retentionValue)
                        var onSelect = composer.rememberedValue()
                        if (keysChanged || onSelect === empty) {
                            // Each chip stores its own action, built from the view model, its
                            // retention value and 0.
                            onSelect = SelectIntAction(viewModel, retentionValue, 0)
                            composer.updateRememberedValue(onSelect)
                        }
                        // clickable comes before the padding in the chain, so the padded area
                        // around the label also responds to taps. 12 and 8 are passed as the
                        // symmetric padding.
                        val chipContent = Layouts.paddingSymmetric(
                            Clickables.clickable(chip, false, null, null, onSelect as () -> Unit, 15), chipPadding, gap
                        )
                        // Each chip is a box node with its label aligned top-start. It is closed
                        // by the end(true) at the end of the loop body, before the next chip
                        // opens.
                        val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                        val boxKeyHash = composer.compoundKeyHash.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap()
                        val boxMaterialized = ModifierMaterializer.materialize(chipContent, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(NodeSetters.SetMeasurePolicy, boxPolicy, composer)
                        Updater.set(NodeSetters.SetCompositionLocals, boxLocals, composer)
                        Updater.setCompositeKeyHash(composer, boxKeyHash, NodeSetters.SetCompositeKeyHash)
                        Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                        Updater.set(NodeSetters.SetModifier, boxMaterialized, composer)
                        // The label's color and weight follow selection: primary and semibold when
                        // selected, textMuted and normal otherwise, at 12 sp.
                        TextKt.Text(
                            label, null, if (selected) primary else theme.textMuted, TextUnits.sp(12),
                            if (selected) FontWeight.SemiBold else FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262058
                        )
                        composer.end(true)
                    }
                    // The closing order mirrors the opening order: first the replace group around
                    // the chips, then the row, the inner column and the outer column.
                    composer.end(false)
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                p1 as ContentScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This page has no header. Its card starts directly from a full-width
                    // modifier.
                    val fullWidth = Sizes.fillMaxWidth(base, 1.0f)
                    val corner = 16f
                    val card = FoundationModifiers.border(
                        FoundationModifiers.background(ClipModifiers.clip(fullWidth, Shapes.roundedCorner(corner)), theme.surface, rectangle),
                        1f, theme.border, Shapes.roundedCorner(corner)
                    )
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(card, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, columnPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, locals, composer)
                    Updater.setCompositeKeyHash(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                    Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, materialized, composer)
                    composer.startReplaceGroup(-1020854984)
                    // There is one row per SettingChoice entry, in declaration order. The state
                    // must hold a String?, and a row is selected when that value equals the
                    // entry's key, so a null value selects no row.
                    val choices = SettingChoice.entries
                    choices.forEachIndexed { index, choice ->
                        val selected = settings.value as String? == choice.key
                        // The keys are the view model and the entry's ordinal. Using or keeps both
                        // changed calls running, so the order of slot reads stays the same.
                        val keysChanged = composer.changedInstance(viewModel) or composer.changed(choice.ordinal)
                        var onSelect = composer.rememberedValue()
                        if (keysChanged || onSelect === empty) {
                            // CallbackAction receives 7, then the view model, then this entry.
                            onSelect = CallbackAction(7, viewModel, choice)
                            composer.updateRememberedValue(onSelect)
                        }
                        SettingsRows.EnumOptionRow(choice, selected, onSelect as () -> Unit, composer, 0)
                        // Dividers only between rows, not after the last one
                        if (index < choices.size - 1) {
                            // The divider gets 44 as its first padding value, so it does not span
                            // the full row width.
                            composer.startReplaceGroup(147876801)
                            val dividerColor = theme.border
                            MaterialDefaults.HorizontalDivider(Layouts.paddingDefault(base, 44f, 0f, 0f, 0f, 14), 0f, dividerColor, composer, 6, 2)
                            composer.end(false)
                        } else {
                            // The last row still opens and closes an empty group under a different
                            // key, so either branch takes exactly one group. Example: with three
                            // entries, rows 0 and 1 get dividers and row 2 gets the empty group.
                            composer.startReplaceGroup(148073651)
                            composer.end(false)
                        }
                    }
                    // end(false) closes the loop's replace group, and end(true) closes the card
                    // column.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                p1 as ContentScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = Sizes.fillMaxWidth(base, 1.0f)
                    val corner = 16f
                    // The card is padded 16 and 14 symmetrically inside its border. It serves as
                    // the modifier of a row whose children are centered vertically.
                    val card = Layouts.paddingSymmetric(
                        FoundationModifiers.border(
                            FoundationModifiers.background(ClipModifiers.clip(fullWidth, Shapes.roundedCorner(corner)), theme.surface, rectangle),
                            1f, theme.border, Shapes.roundedCorner(corner)
                        ),
                        corner, 14f
                    )
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(card, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, rowPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, rowLocals, composer)
                    Updater.setCompositeKeyHash(composer, rowKeyHash, NodeSetters.SetCompositeKeyHash)
                    Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, rowMaterialized, composer)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The text column takes weight 1.0 with fill, so it gets the row width left
                    // over after the spacer and the switch, which pushes the switch to the row's
                    // end.
                    val weight = WeightModifier(1.0f, true)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(weight, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, columnPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, columnLocals, composer)
                    NodeUpdates.setKeyHashAndApply(columnKeyHash, composer, NodeSetters.SetCompositeKeyHash, composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, columnMaterialized, composer)
                    // The title at 15 sp medium in textPrimary and the description at 12 sp in
                    // textMuted stack in the weighted column. The end(true) after them closes that
                    // column before the spacer is emitted.
                    val title = Resources.stringResource(composer, R.string.per_app_proxy_enable)
                    TextKt.Text(title, null, theme.textPrimary, TextUnits.sp(15), FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    val description = Resources.stringResource(composer, R.string.per_app_proxy_enable_desc)
                    TextKt.Text(description, null, theme.textMuted, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                    composer.end(true)
                    // A 12-wide spacer keeps the text apart from the switch.
                    Layouts.Spacer(Sizes.width(base, 12f), composer)
                    // The same Boolean cast rule as on page 0 applies. The handler is remembered
                    // in the same way but is built with 10 instead of 1.
                    val checked = settings.value as Boolean
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onToggle = composer.rememberedValue()
                    if (viewModelChanged || onToggle === empty) {
                        onToggle = ToggleAction(viewModel, 10)
                        composer.updateRememberedValue(onToggle)
                    }
                    // Switch receives the checked flag and the remembered handler. Its colors come
                    // from switchColors, built from white, primary, textMuted and surfaceVariant.
                    SwitchKt.Switch(
                        checked, onToggle as (Boolean) -> Unit, null, false,
                        MaterialDefaults.switchColors(Color.White, theme.primary, 0L, theme.textMuted, theme.surfaceVariant, 0L, composer, 65484),
                        composer, 0, 92
                    )
                    // This closes the row node that holds the column, the spacer and the switch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val primary = theme.primary
                p1 as ContentScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The row is full width and sized by matchIntrinsicHeight. Together with
                    // fillMaxHeight on each card, this gives the two mode cards one shared height
                    // even when one description needs more lines.
                    val rowContent = Layouts.matchIntrinsicHeight(Sizes.fillMaxWidth(base, 1.0f))
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(8f), Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(rowContent, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, rowPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, rowLocals, composer)
                    Updater.setCompositeKeyHash(composer, rowKeyHash, NodeSetters.SetCompositeKeyHash)
                    Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, rowMaterialized, composer)
                    // A replace group wraps the mode strings and the loop, and the end(false)
                    // after the loop closes it.
                    composer.startReplaceGroup(-1500472026)
                    // Each mode is a triple of label, description and icon. The strings are read
                    // from resources inside the group, before the loop starts.
                    val bypassMode = Triple(
                        Resources.stringResource(composer, R.string.per_app_proxy_mode_bypass),
                        Resources.stringResource(composer, R.string.per_app_proxy_bypass_desc),
                        BypassIcon.get()
                    )
                    val proxyMode = Triple(
                        Resources.stringResource(composer, R.string.per_app_proxy_mode_proxy),
                        Resources.stringResource(composer, R.string.per_app_proxy_proxy_desc),
                        ProxyIcon.get()
                    )
                    // There are two modes, keyed by the literal strings bypass and proxy. The
                    // state must hold a String?, and a value that matches neither leaves both
                    // cards unselected.
                    for ((modeKey, details) in listOf(Pair("bypass", bypassMode), Pair("proxy", proxyMode))) {
                        val (modeLabel, modeDescription, modeIcon) = details
                        val selected = settings.value as String? == modeKey
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        // Each card has weight 1.0 with fill, so the two cards split the row width
                        // equally after the 8 gap. Example: a 328-wide row leaves 320, which gives
                        // each card 160.
                        val weighted = Sizes.fillMaxHeight(WeightModifier(1.0f, true), 1.0f)
                        val corner = 14f
                        val clipped = ClipModifiers.clip(weighted, Shapes.roundedCorner(corner))
                        // A selected card gets a background from Color.copy of primary with 0.12
                        // and a border in primary. An unselected card gets the surface background
                        // and theme.border.
                        val cardColor = if (selected) Color.copy(primary, 0.12f, 0f, 14) else theme.surface
                        val withBackground = FoundationModifiers.background(clipped, cardColor, rectangle)
                        val borderWidth = 1f
                        val borderColor = if (selected) primary else theme.border
                        val bordered = FoundationModifiers.border(withBackground, borderWidth, borderColor, Shapes.roundedCorner(corner))
                        // The keys are the view model and the mode key. Using or keeps both
                        // changed calls running on every pass.
                        val keysChanged = composer.changedInstance(viewModel) or composer.changed(modeKey)
                        var onSelect = composer.rememberedValue()
                        if (keysChanged || onSelect === empty) {
                            // This SelectKeyAction is built with 0. The ping protocol list uses 1,
                            // the ping style list 3 and the sort-order list 4.
                            onSelect = SelectKeyAction(viewModel, modeKey, 0)
                            composer.updateRememberedValue(onSelect)
                        }
                        // The click target covers the whole bordered card, and the 12 and 14
                        // padding sits inside it.
                        val modeCard = Layouts.paddingSymmetric(
                            Clickables.clickable(bordered, false, null, null, onSelect as () -> Unit, 15), 12f, corner
                        )
                        // A centered box holds a column whose children are centered horizontally:
                        // a 22-wide icon, a 6-high spacer, then the label and the description.
                        val boxPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                        val boxKeyHash = composer.compoundKeyHash.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap()
                        val boxMaterialized = ModifierMaterializer.materialize(modeCard, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(NodeSetters.SetMeasurePolicy, boxPolicy, composer)
                        Updater.set(NodeSetters.SetCompositionLocals, boxLocals, composer)
                        Updater.setCompositeKeyHash(composer, boxKeyHash, NodeSetters.SetCompositeKeyHash)
                        Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                        Updater.set(NodeSetters.SetModifier, boxMaterialized, composer)
                        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                        val columnKeyHash = composer.compoundKeyHash.hashCode()
                        val columnLocals = composer.currentCompositionLocalMap()
                        val columnMaterialized = ModifierMaterializer.materialize(base, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(NodeSetters.SetMeasurePolicy, columnPolicy, composer)
                        Updater.set(NodeSetters.SetCompositionLocals, columnLocals, composer)
                        NodeUpdates.setKeyHashAndApply(columnKeyHash, composer, NodeSetters.SetCompositeKeyHash, composer, NodeSetters.ApplyOnAttach)
                        Updater.set(NodeSetters.SetModifier, columnMaterialized, composer)
                        // The icon is tinted primary when its card is selected and textMuted
                        // otherwise.
                        val iconColor = if (selected) primary else theme.textMuted
                        IconKt.Icon(modeIcon, null, Sizes.size(base, 22f), iconColor, composer, 432, 0)
                        Layouts.Spacer(Sizes.height(base, 6f), composer)
                        // The label is 13 sp, bold and primary when selected, or normal and
                        // textSecondary otherwise. The description below is always 10 sp in
                        // textMuted.
                        TextKt.Text(
                            modeLabel, null, if (selected) primary else theme.textSecondary, TextUnits.sp(13),
                            if (selected) FontWeight.Bold else FontWeight.Normal, null, 0L, TextAlign(3), 0L, 0, false, 0, 0,
                            null, composer, 24576, 0, 261034
                        )
                        TextKt.Text(
                            modeDescription, null, theme.textMuted, TextUnits.sp(10), null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0,
                            null, composer, 24576, 0, 261098
                        )
                        // These calls close the inner column and then the box for this mode, so
                        // the next mode opens its own pair of nodes at the same depth.
                        composer.end(true)
                        composer.end(true)
                    }
                    // These close the replace group around the modes and then the row.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // The border color is read once. It is used for the card's border and, through
                // Color.copy with 0.3, for the dividers between rows.
                val borderColor = theme.border
                p1 as ContentScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The subsection title is emitted before the card, so it sits above it.
                    SettingsRows.SubsectionTitle(Resources.stringResource(composer, R.string.settings_ping_protocol), composer, 0)
                    val fullWidth = SpacingHelpers.spacerThenFillWidth(base, 8f, composer, base, 1.0f)
                    val spacing = 16f
                    val card = FoundationModifiers.border(
                        FoundationModifiers.background(ClipModifiers.clip(fullWidth, Shapes.roundedCorner(spacing)), theme.surface, rectangle),
                        1f, borderColor, Shapes.roundedCorner(spacing)
                    )
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(card, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, columnPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, locals, composer)
                    Updater.setCompositeKeyHash(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                    Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, materialized, composer)
                    // There are five protocols, each with a key, a shown label and a description
                    // from resources. Only the key is compared with the state and passed to the
                    // action.
                    val protocols = listOf(
                        Triple("incy", "Acme Ping", Resources.stringResource(composer, R.string.ping_protocol_http_get)),
                        Triple("tcp", "TCP Connect", Resources.stringResource(composer, R.string.ping_protocol_tcp)),
                        Triple("proxy_get", "HTTP GET", Resources.stringResource(composer, R.string.ping_protocol_http_get)),
                        Triple("proxy_head", "HTTP HEAD", Resources.stringResource(composer, R.string.ping_protocol_http_head)),
                        Triple("icmp", "ICMP Ping", Resources.stringResource(composer, R.string.ping_protocol_icmp))
                    )
                    composer.startReplaceGroup(-329731802)
                    // A divider goes before every row except the first, so the five rows get four
                    // dividers. Each divider gets 16 as its first padding value.
                    protocols.forEachIndexed { index, (protocolKey, protocolLabel, protocolDescription) ->
                        if (index > 0) {
                            composer.startReplaceGroup(139016089)
                            val dividerColor = Color.copy(borderColor, 0.3f, 0f, 14)
                            MaterialDefaults.HorizontalDivider(Layouts.paddingDefault(base, spacing, 0f, 0f, 0f, 14), 0f, dividerColor, composer, 6, 2)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(139231198)
                            composer.end(false)
                        }
                        // The state must hold a String?. A row is selected when that value equals
                        // the row's protocol key, so null selects none.
                        val selected = settings.value as String? == protocolKey
                        val keysChanged = composer.changedInstance(viewModel) or composer.changed(protocolKey)
                        var onSelect = composer.rememberedValue()
                        if (keysChanged || onSelect === empty) {
                            // The handler is rebuilt when the view model or the protocol key
                            // changes, and is built with 1.
                            onSelect = SelectKeyAction(viewModel, protocolKey, 1)
                            composer.updateRememberedValue(onSelect)
                        }
                        // RadioOptionRow receives 0, the handler, the label, the description and
                        // the composer, with the selected flag last.
                        SettingsRows.RadioOptionRow(0, onSelect as () -> Unit, protocolLabel, protocolDescription, composer, selected)
                    }
                    // These close the loop's replace group and then the card column.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Index 6 is handed to renderPingSection, which follows the same skip, card and row
            // pattern as page 5.
            6 -> return renderPingSection(p1, p2, p3)
            else -> {
                p1 as ContentScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Any pageIndex not matched above ends up here, negative values included. This
                    // branch renders the sort-order list under a header.
                    SettingsHeaders.Header(Resources.stringResource(composer, R.string.settings_server_list), composer, 0)
                    val gap = 8f
                    val fullWidth = SpacingHelpers.spacerThenFillWidth(base, gap, composer, base, 1.0f)
                    val corner = 16f
                    val bordered = FoundationModifiers.border(
                        FoundationModifiers.background(ClipModifiers.clip(fullWidth, Shapes.roundedCorner(corner)), theme.surface, rectangle),
                        1f, theme.border, Shapes.roundedCorner(corner)
                    )
                    // The card is padded 12 inside its border, and its items are spaced 4 apart.
                    val innerPadding = 12f
                    val padded = Layouts.padding(bordered, innerPadding)
                    val itemSpacing = 4f
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(itemSpacing), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(padded, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, columnPolicy, composer)
                    Updater.set(NodeSetters.SetCompositionLocals, locals, composer)
                    Updater.setCompositeKeyHash(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                    Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                    Updater.set(NodeSetters.SetModifier, materialized, composer)
                    composer.startReplaceGroup(1753239394)
                    // sortOrderOptions is cast without a check to pairs of a sort key and a string
                    // resource id. The key is matched against the state and passed to the action.
                    for ((sortKey, labelRes) in SettingsRepository.sortOrderOptions as List<Pair<String, Number>>) {
                        val label = Resources.stringResource(composer, labelRes.toInt())
                        val selected = settings.value as String? == sortKey
                        // Each item is clipped full width to a rounded corner of 8 before
                        // clickable is applied, so the clickable area is the rounded item.
                        val clipped = ClipModifiers.clip(Sizes.fillMaxWidth(base, 1.0f), Shapes.roundedCorner(gap))
                        val keysChanged = composer.changedInstance(viewModel) or composer.changed(sortKey)
                        var onSelect = composer.rememberedValue()
                        if (keysChanged || onSelect === empty) {
                            // The handler is built from the view model, the sort key and 4, and is
                            // rebuilt when either key changes.
                            onSelect = SelectKeyAction(viewModel, sortKey, 4)
                            composer.updateRememberedValue(onSelect)
                        }
                        val item = Layouts.paddingSymmetric(
                            Clickables.clickable(clipped, false, null, null, onSelect as () -> Unit, 15), itemSpacing, gap
                        )
                        // Each item is a row centered vertically. It is closed by the end(true) at
                        // the end of the loop body.
                        val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentCompositionLocalMap()
                        val rowMaterialized = ModifierMaterializer.materialize(item, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(NodeSetters.SetMeasurePolicy, rowPolicy, composer)
                        Updater.set(NodeSetters.SetCompositionLocals, rowLocals, composer)
                        Updater.setCompositeKeyHash(composer, rowKeyHash, NodeSetters.SetCompositeKeyHash)
                        Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
                        Updater.set(NodeSetters.SetModifier, rowMaterialized, composer)
                        // The icon depends on the key. ping and name each have their own icon,
                        // while none and any unknown key get the list icon.
                        val icon = when (sortKey) {
                            "ping" -> PingIcon.get()
                            "none" -> ListIcon.get()
                            "name" -> NameIcon.get()
                            else -> ListIcon.get()
                        }
                        val iconColor = if (selected) theme.primary else theme.textMuted
                        IconKt.Icon(icon, null, Sizes.size(base, 20f), iconColor, composer, 432, 0)
                        // The spacer between icon and label reuses the 12 inner padding as its
                        // width.
                        Layouts.Spacer(Sizes.width(base, innerPadding), composer)
                        TextKt.Text(label, null, theme.textPrimary, TextUnits.sp(15), FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        // A spacer with weight 1.0 takes the remaining width, pushing the check
                        // icon to the row's end.
                        Layouts.Spacer(WeightModifier(1.0f, true), composer)
                        // Only the selected item shows an 18-wide check in primary. Every other
                        // item opens an empty group under a different key, so each item has the
                        // same number of groups.
                        if (selected) {
                            composer.startReplaceGroup(-1491820696)
                            val checkIcon = CheckIcon.get()
                            val checkColor = theme.primary
                            IconKt.Icon(checkIcon, null, Sizes.size(base, 18f), checkColor, composer, 432, 0)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1491503597)
                            composer.end(false)
                        }
                        // This closes the item's row node before the next sort option opens its
                        // own.
                        composer.end(true)
                    }
                    // These close the loop's replace group and then the card column.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * This is the display-style section for pageIndex 6. It uses the same skip check, card and
     * divider pattern as page 5. Its title, labels and descriptions are literal escaped strings
     * rather than resources, and the title call passes 6 where page 5 passes 0.
     */
    private fun renderPingSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val borderColor = theme.border
        p1 as ContentScope
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            SettingsRows.SubsectionTitle(
                "\u041e\u0442\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 \u043f\u0438\u043d\u0433\u0430",
                composer, 6
            )
            // The empty modifier is fetched again here because it is a local of invoke and is not
            // passed in.
            val base = EmptyModifier.INSTANCE
            val fullWidth = SpacingHelpers.spacerThenFillWidth(base, 8f, composer, base, 1.0f)
            val spacing = 16f
            val card = FoundationModifiers.border(
                FoundationModifiers.background(ClipModifiers.clip(fullWidth, Shapes.roundedCorner(spacing)), theme.surface, GraphicsShapes.Rectangle),
                1f, borderColor, Shapes.roundedCorner(spacing)
            )
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(card, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.Constructor)
            } else {
                composer.useNode()
            }
            Updater.set(NodeSetters.SetMeasurePolicy, columnPolicy, composer)
            Updater.set(NodeSetters.SetCompositionLocals, locals, composer)
            Updater.setCompositeKeyHash(composer, keyHash, NodeSetters.SetCompositeKeyHash)
            Updater.applyOnAttach(composer, NodeSetters.ApplyOnAttach)
            Updater.set(NodeSetters.SetModifier, materialized, composer)
            // There are four styles, keyed time, bars, both and dots. The key is matched against
            // the state and passed to the action, and the second value is the shown label.
            val styles = listOf(
                Pair("time", "\u0426\u0438\u0444\u0440\u044b (\u043c\u0441)"),
                Pair("bars", "\u0428\u043a\u0430\u043b\u0430"),
                Pair("both", "\u0428\u043a\u0430\u043b\u0430 \u0438 \u0446\u0438\u0444\u0440\u044b"),
                Pair("dots", "\u0422\u043e\u0447\u043a\u0438")
            )
            composer.startReplaceGroup(272782413)
            // Dividers precede rows 1 to 3, so the four styles get three dividers. Row 0 opens an
            // empty group so that every index takes one group.
            styles.forEachIndexed { index, (styleKey, styleLabel) ->
                if (index > 0) {
                    composer.startReplaceGroup(-1692496460)
                    val dividerColor = Color.copy(borderColor, 0.3f, 0f, 14)
                    MaterialDefaults.HorizontalDivider(Layouts.paddingDefault(base, spacing, 0f, 0f, 0f, 14), 0f, dividerColor, composer, 6, 2)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1692281351)
                    composer.end(false)
                }
                // The description is chosen by key. time and any key not listed get the else text.
                val description = when (styleKey) {
                    "bars" -> "\u0418\u043d\u0434\u0438\u043a\u0430\u0442\u043e\u0440 \u0443\u0440\u043e\u0432\u043d\u044f \u0441\u0438\u0433\u043d\u0430\u043b\u0430"
                    "both" -> "\u0418\u043d\u0434\u0438\u043a\u0430\u0442\u043e\u0440 \u0438 \u0447\u0438\u0441\u043b\u043e\u0432\u043e\u0435 \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435"
                    "dots" -> "\u0417\u0435\u043b\u0451\u043d\u0430\u044f \u0442\u043e\u0447\u043a\u0430, \u0435\u0441\u043b\u0438 \u0441\u0435\u0440\u0432\u0435\u0440 \u043e\u0442\u0432\u0435\u0442\u0438\u043b"
                    else -> "\u0427\u0438\u0441\u043b\u043e\u0432\u043e\u0435 \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435 \u043f\u0438\u043d\u0433\u0430"
                }
                // The state must hold a String?. The row whose style key equals it is shown as
                // selected, and null selects none.
                val selected = settings.value as String? == styleKey
                val keysChanged = composer.changedInstance(viewModel) or composer.changed(styleKey)
                var onSelect = composer.rememberedValue()
                if (keysChanged || onSelect === ComposerDefaults.Empty) {
                    // The handler is built with 3 and is rebuilt when the view model or the style
                    // key changes.
                    onSelect = SelectKeyAction(viewModel, styleKey, 3)
                    composer.updateRememberedValue(onSelect)
                }
                SettingsRows.RadioOptionRow(0, onSelect as () -> Unit, styleLabel, description, composer, selected)
            }
            // These close the loop's replace group and then the card column opened above.
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
