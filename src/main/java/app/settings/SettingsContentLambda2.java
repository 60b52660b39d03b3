/*
 * Renders one small piece of settings-screen UI per instance. The constructor fixes an index and a
 * ThemeColors palette, and invoke switches on that index to emit an icon, a line of text, a plain
 * bar, or a box node that wraps an icon. Each branch, the default included, first asks the
 * composer through shouldCompose whether to draw, and calls skipRemaining instead when it says no.
 * Colors come from the stored palette, and most strings are resolved through the composer from
 * string resources. invoke returns UnitResult.INSTANCE whichever branch ran.
 */
package app.settings;

import app.layout2.IconComposables;
import app.layout2.TextKt2;
import app.ui.theme.ThemeColors;

import core.UnitResult;

import foundation.Backgrounds;

import functions.Lambda2;

import graphics.ColorUtils;
import graphics.Shapes;

import icons.BackIcon;
import icons.CloseIcon;
import icons.CopyIcon;
import icons.FeatureIcon;
import icons.ItemInfo;
import icons.LockIconKt;
import icons.SecondaryBadgeIcon;

import layout.BoxLayouts;
import layout.PaddingKt2;
import layout.SizeModifiers;

import locals.LocalValues;

import measure.LayoutPolicy;

import node.NodeFactory;
import node.NodeOps;

import app.misc.StringResources;

import runtime.ComposerApi;
import runtime.ComposerCore;
import runtime.ComposerUpdater;

import shapes.CornerShapes;

import text.FontWeight2;

import ui.Alignments;
import ui.BaseModifier;
import ui.Modifier2;
import ui.ModifierMaterializer;

import units.TextUnits;

import llc.itdev.incy.R;

/** Composable content pieces of the settings screen, chosen by {@code index}. */
public final class SettingsContentLambda2 implements Lambda2 {
    /**
     * Picks the branch in invoke. Values 0 to 28 pick a specific piece, and any other value,
     * negatives included, reaches the default branch. The field is final, so an instance renders
     * the same piece on every call.
     */
    public final int index;
    /**
     * Palette read by every drawing branch for tint and text color. A null palette only throws
     * once a branch that passed its shouldCompose check dereferences it.
     */
    public final ThemeColors colors;

    /**
     * Parameter order is palette first, then index, which is the reverse of the field order;
     * callers must pass them this way round.
     */
    public SettingsContentLambda2(ThemeColors themeColors, int i) {
        this.index = i;
        this.colors = themeColors;
    }

    /**
     * The runtime passes the composer as the first argument and the flags boxed as an Integer as
     * the second. A non-Integer second argument throws ClassCastException on unboxing, and a
     * composer that is not a ComposerCore throws in whichever branch casts it.
     */
    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Only the two low bits of this word are read below: bit 0 is passed on as is, and bits 0
        // and 1 together are compared against 2.
        int flags = ((Integer) flagsObj).intValue();
        // Both fields are copied to locals once, and all branches read these copies.
        int i = this.index;
        ThemeColors themeColors = this.colors;
        // Each piece draws only when the composer asks for it, otherwise the group is skipped.
        switch (i) {
            // Cases 0 and 1 are identical: a lock icon with no description and no modifier, tinted
            // textSecondary.
            case 0: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                // For flags 2, shouldCompose gets 0 and false; for flags 3 it gets 1 and true; for
                // flags 0 it gets 0 and true. What it decides from these is up to ComposerCore.
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // On the skip path nothing is emitted, and break goes straight to the shared
                    // return.
                    composer.skipRemaining();
                    break;
                } else {
                    // With a null description and a null modifier, the icon gets whatever
                    // IconComposables.icon does for those arguments; the two trailing ints are
                    // handed to it unchanged.
                    IconComposables.icon(LockIconKt.get(), null, null, themeColors.textSecondary, composer, 48, 4);
                    break;
                }
            }
            case 1: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, null, themeColors.textSecondary, composer, 48, 4);
                    break;
                }
            }
            // A close icon in the muted text color, with the same null arguments and trailing ints
            // as cases 0 and 1.
            case 2: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(CloseIcon.get(), null, null, themeColors.textMuted, composer, 48, 4);
                    break;
                }
            }
            // Cases 3 to 6 repeat one copy icon: a fixed 16 square, accent tint, and the literal
            // description "Copy". That text is written in the code, not looked up in string
            // resources like the text in other branches.
            case 3: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(CopyIcon.get(), "Copy", SizeModifiers.squareSize(BaseModifier.INSTANCE, 16), themeColors.accent, composer, 432, 0);
                    break;
                }
            }
            case 4: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(CopyIcon.get(), "Copy", SizeModifiers.squareSize(BaseModifier.INSTANCE, 16), themeColors.accent, composer, 432, 0);
                    break;
                }
            }
            case 5: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(CopyIcon.get(), "Copy", SizeModifiers.squareSize(BaseModifier.INSTANCE, 16), themeColors.accent, composer, 432, 0);
                    break;
                }
            }
            case 6: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(CopyIcon.get(), "Copy", SizeModifiers.squareSize(BaseModifier.INSTANCE, 16), themeColors.accent, composer, 432, 0);
                    break;
                }
            }
            case 7: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // The stats title is drawn in textPrimary. Every other style argument is zero,
                    // null or false, and the three trailing ints go to TextKt2.text unchanged.
                    TextKt2.text(StringResources.get(composer, R.string.stats_title), null, themeColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    break;
                }
            }
            case 8: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // The back icon's description is resolved through the composer from string
                    // resources. Case 9 draws the same icon with no description and different
                    // trailing ints.
                    IconComposables.icon(BackIcon.get(), StringResources.get(composer, R.string.common_back), null, themeColors.textPrimary, composer, 0, 4);
                    break;
                }
            }
            case 9: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // The same back icon as case 8, but with a null description.
                    IconComposables.icon(BackIcon.get(), null, null, themeColors.textPrimary, composer, 48, 4);
                    break;
                }
            }
            case 10: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // The pairing title uses the same plain style as the stats title in case 7,
                    // differing only in the string resource.
                    TextKt2.text(StringResources.get(composer, R.string.tv_pairing_title), null, themeColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    break;
                }
            }
            case 11: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // The empty-servers hint is drawn with padding 8 and size 13sp in the muted
                    // color. Case 15 shows the same string with padding 12 and 14sp.
                    TextKt2.text(StringResources.get(composer, R.string.empty_servers_hint), PaddingKt2.all(BaseModifier.INSTANCE, 8), themeColors.textMuted, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                    break;
                }
            }
            case 12: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // The manual-servers label is drawn with padding 12 and 14sp in textSecondary.
                    // Case 16 shows the same string at 16sp with HEADING weight.
                    TextKt2.text(StringResources.get(composer, R.string.servers_manual), PaddingKt2.all(BaseModifier.INSTANCE, 12), themeColors.textSecondary, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                    break;
                }
            }
            case 13: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // Tinted 52dp box laid out as a node, holding a 22dp icon.
                    Modifier2 badge = Backgrounds.background(SizeModifiers.squareSize(BaseModifier.INSTANCE, 52), ColorUtils.withAlpha(themeColors.accent, 0.15f, 0.0f, 14), Shapes.DEFAULT);
                    // The box's children are centred; the false flag goes to
                    // BoxLayouts.measurePolicy as given.
                    LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
                    // Long.hashCode folds the 64-bit key hash into an int as the low 32 bits of
                    // value XOR (value >>> 32). For example, 0x0000000100000002 gives 0x100000003,
                    // whose low bits are 3.
                    int keyHash = Long.hashCode(composer.keyHash);
                    // The locals are read before startNode, so the node is given the values
                    // current at this point in composition.
                    LocalValues locals = composer.currentLocals();
                    // The modifier is materialised against the composer before the node opens, and
                    // the result is applied by SET_MODIFIER below.
                    Modifier2 materialized = ModifierMaterializer.materialize(badge, composer);
                    NodeFactory factory = NodeOps.FACTORY;
                    // startNode comes first. The inserting flag then chooses between building a
                    // new node from the factory and reusing the node already at this position.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    // These updater calls run against the node just opened, in this order: measure
                    // policy, locals, key hash, the PREPARE step, then the modifier.
                    ComposerUpdater.set(NodeOps.SET_MEASURE_POLICY, policy, composer);
                    ComposerUpdater.set(NodeOps.SET_LOCALS, locals, composer);
                    ComposerUpdater.setKeyHash(composer, keyHash, NodeOps.SET_KEY_HASH);
                    ComposerUpdater.run(composer, NodeOps.PREPARE);
                    ComposerUpdater.set(NodeOps.SET_MODIFIER, materialized, composer);
                    // The icon is emitted between startNode and endNode, so it lands inside the
                    // box node. It is drawn at 22 in the same accent as the tinted background.
                    IconComposables.icon(ItemInfo.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 22), themeColors.accent, composer, 432, 0);
                    // endNode closes the node opened above; every startNode here is matched by one
                    // endNode on this path.
                    composer.endNode(true);
                    break;
                }
            }
            case 14: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // Tinted 52dp box laid out as a node, holding a 22dp icon.
                    Modifier2 badge = Backgrounds.background(SizeModifiers.squareSize(BaseModifier.INSTANCE, 52), ColorUtils.withAlpha(themeColors.secondaryAccent, 0.15f, 0.0f, 14), Shapes.DEFAULT);
                    LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
                    int keyHash = Long.hashCode(composer.keyHash);
                    LocalValues locals = composer.currentLocals();
                    Modifier2 materialized = ModifierMaterializer.materialize(badge, composer);
                    NodeFactory factory = NodeOps.FACTORY;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposerUpdater.set(NodeOps.SET_MEASURE_POLICY, policy, composer);
                    ComposerUpdater.set(NodeOps.SET_LOCALS, locals, composer);
                    ComposerUpdater.setKeyHash(composer, keyHash, NodeOps.SET_KEY_HASH);
                    ComposerUpdater.run(composer, NodeOps.PREPARE);
                    ComposerUpdater.set(NodeOps.SET_MODIFIER, materialized, composer);
                    // A secondary badge icon replaces the info icon of case 13, with the same size
                    // and trailing ints.
                    IconComposables.icon(SecondaryBadgeIcon.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 22), themeColors.secondaryAccent, composer, 432, 0);
                    composer.endNode(true);
                    break;
                }
            }
            case 15: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // The hint from case 11 is drawn with larger padding and text, using the same
                    // muted color.
                    TextKt2.text(StringResources.get(composer, R.string.empty_servers_hint), PaddingKt2.all(BaseModifier.INSTANCE, 12), themeColors.textMuted, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                    break;
                }
            }
            case 16: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // The heading variant of the manual-servers label: 16sp with HEADING weight.
                    // The first trailing int differs from case 12's value, and the last int
                    // differs as well.
                    TextKt2.text(StringResources.get(composer, R.string.servers_manual), PaddingKt2.all(BaseModifier.INSTANCE, 12), themeColors.textSecondary, TextUnits.sp(16), FontWeight2.HEADING, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                    break;
                }
            }
            // Cases 17 to 19 and 21 to 26 are identical: a fixed 24 square lock icon in the muted
            // color. Case 20 instead passes no modifier and the trailing ints of cases 0 and 1.
            case 17: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 24), themeColors.textMuted, composer, 432, 0);
                    break;
                }
            }
            case 18: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 24), themeColors.textMuted, composer, 432, 0);
                    break;
                }
            }
            case 19: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 24), themeColors.textMuted, composer, 432, 0);
                    break;
                }
            }
            case 20: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // This is the one muted lock variant with a null modifier, so its size is
                    // whatever IconComposables.icon picks by default.
                    IconComposables.icon(LockIconKt.get(), null, null, themeColors.textMuted, composer, 48, 4);
                    break;
                }
            }
            case 21: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 24), themeColors.textMuted, composer, 432, 0);
                    break;
                }
            }
            case 22: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 24), themeColors.textMuted, composer, 432, 0);
                    break;
                }
            }
            case 23: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 24), themeColors.textMuted, composer, 432, 0);
                    break;
                }
            }
            case 24: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 24), themeColors.textMuted, composer, 432, 0);
                    break;
                }
            }
            case 25: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 24), themeColors.textMuted, composer, 432, 0);
                    break;
                }
            }
            case 26: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    IconComposables.icon(LockIconKt.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 24), themeColors.textMuted, composer, 432, 0);
                    break;
                }
            }
            case 27: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // 40x4 rounded bar with vertical padding.
                    BoxLayouts.box(Backgrounds.background(SizeModifiers.fixedSize(PaddingKt2.symmetric(BaseModifier.INSTANCE, 0.0f, 12, 1), 40, 4), themeColors.divider, CornerShapes.rounded(2)), composer, 0);
                    break;
                }
            }
            case 28: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // A feature icon as a fixed 32 square, accent tint, with the same trailing
                    // ints as the other sized icons.
                    IconComposables.icon(FeatureIcon.get(), null, SizeModifiers.squareSize(BaseModifier.INSTANCE, 32), themeColors.accent, composer, 432, 0);
                    break;
                }
            }
            // Reached for any index other than 0 to 28, so an out-of-range index silently shows
            // this title rather than failing.
            default: {
                ComposerCore composer = (ComposerCore) ((ComposerApi) composerObj);
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                    break;
                } else {
                    // The battery optimisation title is drawn in textPrimary with TITLE weight. As
                    // in the other text branches, the trailing ints are passed to TextKt2.text
                    // unchanged.
                    TextKt2.text(StringResources.get(composer, R.string.battery_opt_title), null, themeColors.textPrimary, 0L, FontWeight2.TITLE, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                    break;
                }
            }
        }
        // Every branch, drawing or skipping, ends here with the same unit result.
        return UnitResult.INSTANCE;
    }
}
