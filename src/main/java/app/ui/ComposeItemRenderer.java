package app.ui;

import app.checks.Preconditions;
import app.core.UnitValue;
import app.font.FontSpec;
import app.font.FontSpecs;
import app.functions.ComposableFunction4;
import app.graphics.ColorOps;
import app.keys.LogEntry;
import app.layout.Arrangements;
import app.layout.PaddingModifiers;
import app.layout.RowPolicies;
import app.layout.RowPolicy;
import app.layout.SizeModifiers;
import app.layout.WeightModifier;
import app.layout2.TextKt2;
import app.lazy.ItemScope;
import app.locals.LocalsMap;
import app.modifier.Alignments;
import app.modifier.EmptyModifier;
import app.modifier.ModifierMaterializer;
import app.modifier.UiModifier;
import app.modifier.VerticalAlignment;
import app.node.NodeFactory;
import app.node.UiNode;
import app.node.UiNodeProps;
import app.runtime.ComposeContext;
import app.runtime.ComposeContextImpl;
import app.runtime.NodeUpdater;
import app.text.ItemList;
import app.text.StringUtils;
import app.ui.theme.ThemeColors;
import app.units.TextUnits;

import java.util.List;
import java.util.Locale;

/**
 * Renders one lazy-list row from $filteredList at the given index, and the variant picks the
 * layout. Variants 0 and 1 draw a PerAppEntry through AppItemRow, 2 draws a numbered log line with
 * a coloured message, and any other value draws the message text alone.
 */
public final class ComposeItemRenderer implements ComposableFunction4 {
    public final int variant;
    public final List $filteredList;
    public final ThemeColors $settings;

    public ComposeItemRenderer(List list, ThemeColors themeColors, int i) {
        this.variant = i;
        this.$filteredList = list;
        this.$settings = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                {
                    ItemScope scope = (ItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    ComposeContext composer = (ComposeContext) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i;
                    // If the caller sent no bits under mask 6, nothing is known about the scope
                    // yet, so compare it here: 4 means it changed and 2 means it is the same.
                    if ((i2 & 6) == 0) {
                        i = (((ComposeContextImpl) composer).changedObject(scope) ? 4 : 2) | i2;
                    } else {
                        i = i2;
                    }
                    // The index works the same way in the 0x30 bits: 32 means it changed and 16
                    // means it is the same.
                    if ((i2 & 0x30) == 0) {
                        i |= ((ComposeContextImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    // 0x93 is 147 and 146 is 0x92. The row may skip only when both "same" bits (2
                    // and 16) and bit 0x80 are set and bit 1 is clear. Any other combination runs
                    // the body.
                    boolean changed = (i & 0x93) != 146;
                    int force = i & 1;
                    ComposeContextImpl composer2 = (ComposeContextImpl) composer;
                    if (composer2.shouldRun(force, changed)) {
                        // The index must lie inside $filteredList, or List.get throws. The element
                        // must also be the type this variant casts to, or a ClassCastException
                        // follows.
                        PerAppEntry entry = (PerAppEntry) this.$filteredList.get(index);
                        // Each variant opens its own group key, and the endGroup(false) below must
                        // close it on every path that opened it.
                        composer2.startGroup(1236017454);
                        AppItemRowKt.AppItemRow(entry, this.$settings, composer2, 0);
                        composer2.endGroup(false);
                    } else {
                        composer2.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    ItemScope scope = (ItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    ComposeContext composer = (ComposeContext) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i;
                    if ((i2 & 6) == 0) {
                        i = (((ComposeContextImpl) composer).changedObject(scope) ? 4 : 2) | i2;
                    } else {
                        i = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i |= ((ComposeContextImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    boolean changed = (i & 0x93) != 146;
                    int force = i & 1;
                    ComposeContextImpl composer2 = (ComposeContextImpl) composer;
                    if (composer2.shouldRun(force, changed)) {
                        // Same row as variant 0 under a different group key.
                        PerAppEntry entry = (PerAppEntry) this.$filteredList.get(index);
                        composer2.startGroup(-937684713);
                        AppItemRowKt.AppItemRow(entry, this.$settings, composer2, 0);
                        composer2.endGroup(false);
                    } else {
                        composer2.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    ItemScope scope = (ItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    ComposeContext composer = (ComposeContext) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i;
                    if ((i2 & 6) == 0) {
                        i = (((ComposeContextImpl) composer).changedObject(scope) ? 4 : 2) | i2;
                    } else {
                        i = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i |= ((ComposeContextImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    boolean changed = (i & 0x93) != 146;
                    int force = i & 1;
                    ComposeContextImpl composer2 = (ComposeContextImpl) composer;
                    if (composer2.shouldRun(force, changed)) {
                        LogEntry entry = (LogEntry) this.$filteredList.get(index);
                        composer2.startGroup(207402905);
                        int lineIndex = entry.index;
                        String message = entry.message;
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        // The row fills the full width, and children are spaced 8 apart and
                        // centred vertically by the policy below.
                        UiModifier rowModifier = PaddingModifiers.padding(SizeModifiers.fillWidth(base, 1.0F), 0.0F, 1, 1);
                        VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(8), alignment, composer2, 54);
                        int hash = Long.hashCode(composer2.compoundKeyHash);
                        LocalsMap locals = composer2.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(rowModifier, composer2);
                        UiNode.Companion.getClass();
                        NodeFactory factory = UiNodeProps.CONSTRUCTOR;
                        // Creates the row node on first composition, otherwise reuses the existing
                        // one. The setters that follow apply on both paths.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(factory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(UiNodeProps.SET_MEASURE_POLICY, rowPolicy, composer2);
                        NodeUpdater.set(UiNodeProps.SET_LOCALS, locals, composer2);
                        NodeUpdater.setHash(composer2, hash, UiNodeProps.SET_HASH);
                        NodeUpdater.runUpdate(composer2, UiNodeProps.ATTACH);
                        NodeUpdater.set(UiNodeProps.SET_MODIFIER, materialized, composer2);
                        // entry.index counts from zero but the label counts from one, so index 0
                        // shows "1" and 41 shows "42".
                        String lineNumber = String.valueOf(lineIndex + 1);
                        long numberSize = TextUnits.sp(10);
                        ThemeColors colors = this.$settings;
                        long numberColor = ColorOps.copy(colors.textMuted, 0.4F, 0.0F, 14);
                        // A fixed 32 width keeps every message starting at the same x, whether the
                        // line number has one digit or three.
                        UiModifier numberModifier = SizeModifiers.width(base, 32);
                        FontSpec font = FontSpecs.LOG_TEXT;
                        TextKt2.text(lineNumber, numberModifier, numberColor, numberSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24624, 0, 261992);
                        long messageSize = TextUnits.sp(11);
                        // Lowercasing with Locale.ROOT makes the word tests case-blind and
                        // unaffected by the device language. The colour tests run in order, and
                        // the first hit wins: error/failed, then warning/warn, then
                        // success/connected. These are substring tests, so "no errors" is coloured
                        // as an error, and "connected, warning" as a warning.
                        String lower = message.toLowerCase(Locale.ROOT);
                        lower.getClass();
                        // Colour the message by the severity words it contains
                        long messageColor = !StringUtils.contains(lower, "error", false) && !StringUtils.contains(lower, "failed", false)
                                ? !StringUtils.contains(lower, "warning", false) && !StringUtils.contains(lower, "warn", false)
                                ? !StringUtils.contains(lower, "success", false) && !StringUtils.contains(lower, "connected", false)
                                ? ColorOps.copy(colors.textPrimary, 0.8F, 0.0F, 14) : colors.success : colors.warning : colors.error;
                        // The weight is the constant 1.0, so this check never fails.
                        if (!(1.0F > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill on gives the message all the width left after the
                        // 32-wide number and the 8 spacing.
                        TextKt2.text(message, new WeightModifier(1.0F, true), messageColor, messageSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer2,
                                24576, 0, 261992);
                        // The first endGroup closes the node opened by startNode, and the second
                        // closes the startGroup group. Swapping them unbalances the slot table.
                        composer2.endGroup(true);
                        composer2.endGroup(false);
                    } else {
                        composer2.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    ItemScope scope = (ItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    ComposeContext composer = (ComposeContext) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i;
                    if ((i2 & 6) == 0) {
                        i = (((ComposeContextImpl) composer).changedObject(scope) ? 4 : 2) | i2;
                    } else {
                        i = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i |= ((ComposeContextImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    boolean changed = (i & 0x93) != 146;
                    int force = i & 1;
                    ComposeContextImpl composer2 = (ComposeContextImpl) composer;
                    if (composer2.shouldRun(force, changed)) {
                        // This variant requires the list to be an ItemList. Any other List fails
                        // the cast.
                        LogEntry entry = (LogEntry) ((ItemList) this.$filteredList).get(index);
                        composer2.startGroup(-1682310184);
                        String message = entry.message;
                        long size = TextUnits.sp(13);
                        ThemeColors colors = this.$settings;
                        long errorColor = colors.error;
                        long warningColor = colors.warning;
                        long textColor = colors.textSecondary;
                        String lower = message.toLowerCase(Locale.ROOT);
                        lower.getClass();
                        // Only error and warning colours apply here, and everything else uses
                        // textSecondary. "warn" also matches "warning".
                        TextKt2.text(message, null,
                                !StringUtils.contains(lower, "error", false) && !StringUtils.contains(lower, "failed", false)
                                ? StringUtils.contains(lower, "warn", false) ? warningColor : textColor : errorColor, size, null, FontSpecs.LOG_TEXT, 0L, null, 0L, 0, false,
                                0, 0, null, composer2, 24576, 0, 261994);
                        composer2.endGroup(false);
                    } else {
                        composer2.skipGroup();
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
