/*
 * Renders one item of a lazy list for the index it is given, picking one of three row layouts by
 * variant. Each call takes the item scope, the index, the composer and the changed flags, works
 * out whether its inputs changed, and then either composes the row for $filteredList[index] or
 * skips the group. Variants 0 and 1 pass a PerAppEntry to AppItemRow with the shared $settings
 * colours. Variant 2 builds a numbered log line, and every other variant draws the message alone.
 * The list and colours are captured at construction and read on every composition, so the list
 * must hold the element type that the variant casts to.
 */
package app.ui;

import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function4;
import app.keys.LogEntry;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import kotlin.jvm.functions.Function2;
import app.ui.theme.ThemeColors;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;
import java.util.Locale;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Alignment;
import kotlin.text.StringsKt;

public final class ComposeItemRenderer implements Function4 {
    /**
     * Fixed per instance: 0 and 1 render app rows, 2 renders a numbered log line, and every other
     * value renders the plain log line.
     */
    public final int variant;
    /**
     * Read directly with the index argument, so the index must lie in 0..size-1 or get throws;
     * elements are cast to PerAppEntry or LogEntry depending on the variant.
     */
    public final List $filteredList;
    public final ThemeColors $settings;

    public ComposeItemRenderer(List list, ThemeColors themeColors, int i) {
        this.variant = i;
        this.$filteredList = list;
        this.$settings = themeColors;
    }

    /**
     * Returns Unit in every branch; the real effect is emitting UI into the composer or skipping
     * its group.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i;
                    // Bits 1-2 of the changed flags (mask 6) describe the scope; when the caller
                    // left them zero, the composer is asked, and 4 (changed) or 2 (same) is filled
                    // in.
                    if ((i2 & 6) == 0) {
                        i = (composer.changed(scope) ? 4 : 2) | i2;
                    } else {
                        i = i2;
                    }
                    // Bits 4-5 (mask 0x30) do the same for the index: 32 means changed and 16
                    // means unchanged.
                    if ((i2 & 0x30) == 0) {
                        i |= composer.changed(index) ? 32 : 16;
                    }
                    // 0x93 is 147 and 146 is 2 + 16 + 128, so the body can be skipped only when
                    // scope and index are both unchanged, bit 7 is set and bit 0 is clear. For
                    // example, with incoming flags 0, an unchanged scope and a new index, i is 2 |
                    // 32 = 34, 34 & 147 = 2, and the row is recomposed.
                    boolean changed = (i & 0x93) != 146;
                    // Bit 0 asks the composer to run the body even when nothing changed.
                    int force = i & 1;
                    Composer composer2 = composer;
                    if (composer2.shouldExecute(changed, force)) {
                        // The cast throws ClassCastException if the list holds another type, and
                        // an out-of-range index throws before any group is opened.
                        PerAppEntry entry = (PerAppEntry) this.$filteredList.get(index);
                        // The replace group wraps the row so the composer can replace it as a
                        // unit; it must be closed by endReplaceGroup before returning.
                        composer2.startReplaceGroup(1236017454);
                        AppItemRowKt.AppItemRow(entry, this.$settings, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        // Keeps the previously emitted row without reading the list.
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i;
                    if ((i2 & 6) == 0) {
                        i = (composer.changed(scope) ? 4 : 2) | i2;
                    } else {
                        i = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i |= composer.changed(index) ? 32 : 16;
                    }
                    boolean changed = (i & 0x93) != 146;
                    int force = i & 1;
                    Composer composer2 = composer;
                    if (composer2.shouldExecute(changed, force)) {
                        PerAppEntry entry = (PerAppEntry) this.$filteredList.get(index);
                        // Renders the same as variant 0; only the group key differs, which keeps
                        // the composer from matching one variant's slots against the other's.
                        composer2.startReplaceGroup(-937684713);
                        AppItemRowKt.AppItemRow(entry, this.$settings, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i;
                    if ((i2 & 6) == 0) {
                        i = (composer.changed(scope) ? 4 : 2) | i2;
                    } else {
                        i = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i |= composer.changed(index) ? 32 : 16;
                    }
                    boolean changed = (i & 0x93) != 146;
                    int force = i & 1;
                    Composer composer2 = composer;
                    if (composer2.shouldExecute(changed, force)) {
                        LogEntry entry = (LogEntry) this.$filteredList.get(index);
                        // A distinct key from variants 0 and 1, so a log row's slots are never
                        // matched against an app row.
                        composer2.startReplaceGroup(207402905);
                        int lineIndex = entry.index;
                        String message = entry.text;
                        Modifier.Companion base = Modifier.Companion;
                        // The row spans the full parent width, and padding is applied on top of
                        // that.
                        Modifier rowModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 1, 1, null);
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        // Children are laid out left to right with 8 of space between them and
                        // centred vertically.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(8), alignment, composer2, 54);
                        // The layout node is set up by hand: the key hash, the composition locals
                        // and the materialised modifier are read now and written into the node
                        // below.
                        int hash = composer2.getCompoundKeyHash();
                        CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // startReusableNode must be paired with endNode after both Text children.
                        // On first composition a new layout node is created from the factory;
                        // otherwise the existing node is reused.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(factory);
                        } else {
                            composer2.useNode();
                        }
                        // Updater.set writes each value into the node only when inserting or when
                        // it differs from the stored one, so recomposing with the same policy and
                        // modifier does no extra work.
                        Updater.set_impl(composer2, rowPolicy, (Function2) ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl(composer2, locals, (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Updater.set_impl(composer2, hash, (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash());
                        Updater.set_impl(composer2, materialized, (Function2) ComposeUiNode.Companion.getSetModifier());
                        // entry.index is zero-based, so entry 0 is labelled "1".
                        String lineNumber = String.valueOf(lineIndex + 1);
                        long numberSize = TextUnitKt.getSp(10);
                        ThemeColors colors = this.$settings;
                        // Line numbers use the muted foreground colour at 40% alpha, a fixed width
                        // of 32 and 10 sp monospace text.
                        long numberColor = Color.copy_wmQWz5c$default(colors.mutedForeground, 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
                        Modifier numberModifier = SizeKt.width_3ABfNKs(base, 32);
                        FontFamily font = FontFamily.Companion.getMonospace();
                        TextKt.Text__4IGK_g(lineNumber, numberModifier, numberColor, numberSize, null, null, font, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 130992);
                        // The message is 11 sp. Its colour is tested in order: error/failed, then
                        // warning/warn, then success/connected, else primary text at 80% alpha. So
                        // "warn: connected" gets the warning colour, because the warning test
                        // comes first.
                        long messageSize = TextUnitKt.getSp(11);
                        // Lowercasing with Locale.ROOT makes the keyword match case-insensitive
                        // and independent of the device locale, so "ERROR" and "Failed" both
                        // match.
                        String lower = message.toLowerCase(Locale.ROOT);
                        lower.getClass();
                        // Colour the message by the severity words it contains
                        long messageColor = !StringsKt.contains((CharSequence) lower, (CharSequence) "error", false) && !StringsKt.contains((CharSequence) lower, (CharSequence) "failed", false)
                                ? !StringsKt.contains((CharSequence) lower, (CharSequence) "warning", false) && !StringsKt.contains((CharSequence) lower, (CharSequence) "warn", false)
                                ? !StringsKt.contains((CharSequence) lower, (CharSequence) "success", false) && !StringsKt.contains((CharSequence) lower, (CharSequence) "connected", false)
                                ? Color.copy_wmQWz5c$default(colors.textPrimary, 0.8F, 0.0F, 0.0F, 0.0F, 14, null) : colors.success : colors.warning : colors.error;
                        // The weight must be positive; the constant 1.0 always passes.
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill set gives the message all width left after the
                        // 32-wide number column and the 8 spacing.
                        TextKt.Text__4IGK_g(message, new LayoutWeightElement(1.0F, true), messageColor, messageSize, null, null, font, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 130992);
                        // Closes the row node opened by startReusableNode; it must come before
                        // endReplaceGroup so the groups nest correctly.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i;
                    if ((i2 & 6) == 0) {
                        i = (composer.changed(scope) ? 4 : 2) | i2;
                    } else {
                        i = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i |= composer.changed(index) ? 32 : 16;
                    }
                    boolean changed = (i & 0x93) != 146;
                    int force = i & 1;
                    Composer composer2 = composer;
                    if (composer2.shouldExecute(changed, force)) {
                        // This variant reads the list as given (the caller passes it reversed).
                        LogEntry entry = (LogEntry) this.$filteredList.get(index);
                        composer2.startReplaceGroup(-1682310184);
                        String message = entry.text;
                        // Uses 13 sp monospace with no modifier. error/failed wins over warn, and
                        // any other text uses the secondary colour, so "warn: request failed" is
                        // shown in the error colour.
                        long size = TextUnitKt.getSp(13);
                        ThemeColors colors = this.$settings;
                        long errorColor = colors.error;
                        long warningColor = colors.warning;
                        long textColor = colors.textSecondary;
                        String lower = message.toLowerCase(Locale.ROOT);
                        lower.getClass();
                        TextKt.Text__4IGK_g(message, null, !StringsKt.contains((CharSequence) lower, (CharSequence) "error", false) && !StringsKt.contains((CharSequence) lower, (CharSequence) "failed", false)
                                ? StringsKt.contains((CharSequence) lower, (CharSequence) "warn", false) ? warningColor : textColor : errorColor, size, null, null, FontFamily.Companion.getMonospace(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 130994);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
