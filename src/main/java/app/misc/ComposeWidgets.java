/*
 * Two render functions resolve their arguments against defaults, record per-argument change state
 * in three-bit groups of an int, and skip work when nothing has changed. When work is needed, they
 * call ComposeLayoutHelper.layoutContent with repacked flags. Each opens a restart group, brackets
 * default resolution with startDefaults and endDefaults, and closes the group, storing a block
 * that can repeat the call with the resolved values. renderPanel honours a defaults mask per
 * argument. renderList takes none and substitutes fixed values for most arguments whenever it does
 * not skip.
 */
package app.misc;

import app.animation.MotionSpec;
import app.motion.ComposeLocale;
import app.motion2.ComposeTextDefaults;
import app.layout2.ScopeRenderer;
import app.layout.Arrangement;
import app.layout.ComposePadding;
import app.layout.ComposeShape;
import app.layout.DefaultArrangement;
import app.layout.HorizontalArrangement;
import app.layout.VerticalArrangement;
import app.list.ComposeDefaultsModifier;
import app.list.ComposeListItemRenderer;
import app.list.ComposeModifier;
import app.physics.ComposeLocaleProvider;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ScopeUpdater;
import app.runtime.SlotComposer;
import app.tasks.ComposeRememberHolder;
import app.scroll.HorizontalAlignmentProvider;
import app.ui.AlignmentCompanion;
import app.ui.AlignmentProvider;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import kotlin.jvm.functions.Function1;

public abstract class ComposeWidgets {
    // "changed" carries per-argument change bits, "defaults" marks arguments that take their default value.
    public static final void renderPanel(
            Modifier modifier,
            ComposeModifier defaultOutlineModifier,
            ComposeShape background,
            VerticalArrangement foreground,
            HorizontalAlignment horizontalArrangement,
            HorizontalAlignmentProvider verticalAlignment,
            boolean clipToContent,
            ComposeLocale locale,
            Function1 content,
            Composer composer,
            int changed,
            int defaults) {
        SlotComposer slotComposer = (SlotComposer) composer;
        // Every path reaches endRestartGroup at the end, which pairs with this start.
        slotComposer.startRestartGroup(53695811);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both bits of its 0x6 group, so it is not compared. When
            // the caller left that group 0, the composer is asked, and the group becomes 4 if the
            // modifier changed or 2 if it did not.
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (slotComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        int outlineBits;
        ComposeModifier composeModifier;
        // The outline argument uses group 0x30: 32 when the composer reports a change, 16
        // otherwise, and 16 outright when it is defaulted. Unlike modifier, it ORs over whatever
        // bits the caller already set in changed.
        if ((defaults & 2) == 0) {
            composeModifier = defaultOutlineModifier;
            if (slotComposer.changed(defaultOutlineModifier)) {
                outlineBits = 32;
            } else {
                outlineBits = 16;
            }
        } else {
            composeModifier = defaultOutlineModifier;
            outlineBits = 16;
        }
        int dirty2 = dirty | outlineBits;
        int backgroundDefault = defaults & 4;
        ComposeShape composeShape;
        if (backgroundDefault != 0) {
            // Group 0x180 for background follows the modifier scheme: 0x180 when defaulted,
            // otherwise 256 for changed or 128 for unchanged, but only when the caller gave no
            // bits.
            dirty2 |= 0x180;
            composeShape = background;
        } else if ((changed & 0x180) == 0) {
            composeShape = background;
            dirty2 |= slotComposer.changed(background) ? 256 : 128;
        } else {
            composeShape = background;
        }
        // Both bits of group 0xc00 are set unconditionally, so that argument is never compared.
        int dirty3 = dirty2 | 0xc00;
        VerticalArrangement arrangement;
        // Group 0x6000 is filled only when the caller left it 0: 16384 for changed, and 8192 for
        // unchanged or defaulted.
        if ((changed & 0x6000) == 0) {
            int foregroundBits;
            if ((defaults & 0x10) == 0) {
                arrangement = foreground;
                if (slotComposer.changed(foreground)) {
                    foregroundBits = 16384;
                } else {
                    foregroundBits = 8192;
                }
            } else {
                arrangement = foreground;
                foregroundBits = 8192;
            }
            dirty3 |= foregroundBits;
        } else {
            arrangement = foreground;
        }
        int alignmentDefault = defaults & 0x20;
        HorizontalAlignment alignment;
        if (alignmentDefault != 0) {
            dirty3 |= 0x30000;
            alignment = horizontalArrangement;
        } else if ((0x30000 & changed) == 0) {
            alignment = horizontalArrangement;
            dirty3 |= slotComposer.changed(horizontalArrangement) ? 131072 : 65536;
        } else {
            alignment = horizontalArrangement;
        }
        // The fixed bits 0x2c80000 fill further groups without comparison. Content is checked with
        // changedInstance, giving 0x20000000 if it changed and 0x10000000 if not.
        int dirty4 = dirty3 | 0x2c80000 | (slotComposer.changedInstance(content) ? 536870912 : 268435456);
        HorizontalAlignmentProvider alignmentProvider;
        ComposeLocale composeLocale;
        // The mask 0x12492493 keeps bit 0 and the low bit of each three-bit group. The result
        // equals 306783378 (0x12492492) only when bit 0 is clear and every group has its low bit
        // set, as the unchanged values 2, 16, 128 and 8192 do. Example: a changed modifier leaves
        // group 0x6 at 4, so bit 0x2 is missing, the comparison is true and the body runs.
        if (slotComposer.shouldExecute(dirty4 & 1, (0x12492493 & dirty4) != 306783378)) {
            slotComposer.startDefaults();
            int flags;
            // When the caller set bit 0 and defaults are still valid, the defaults group is
            // skipped and the caller's arguments are used as given. The bits of defaulted groups
            // are cleared.
            if ((changed & 1) != 0 && !slotComposer.getDefaultsInvalid()) {
                slotComposer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty4 &= ~0x70;
                }
                alignmentProvider = verticalAlignment;
                composeLocale = locale;
                // 0xf1c7ffff clears groups 0x380000 and 0xe000000 before flags are repacked.
                flags = ((defaults & 0x10) != 0 ? dirty4 & ~0xe000 : dirty4) & 0xf1c7ffff;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = ModifierCompanion.INSTANCE;
                }
                if ((defaults & 2) != 0) {
                    composeModifier = ComposeDefaultsModifier.remember(0, 3, slotComposer);
                    dirty4 &= ~0x70;
                }
                if (backgroundDefault != 0) {
                    float zero = 0;
                    composeShape = new ComposePadding(zero, zero, zero, zero);
                }
                if ((defaults & 0x10) != 0) {
                    DefaultArrangement defaultArrangement = Arrangement.DEFAULT;
                    dirty4 &= ~0xe000;
                    arrangement = defaultArrangement;
                }
                if (alignmentDefault != 0) {
                    alignment = AlignmentCompanion.DEFAULT_HORIZONTAL;
                }
                // The holder is rebuilt only when the remembered MotionSpec reports a change or
                // the slot is still EMPTY; otherwise the stored holder is reused. updateValue must
                // follow nextSlot so the new holder lands in that same slot.
                MotionSpec motionSpec = ComposeLocaleProvider.remember(slotComposer);
                boolean specChanged = slotComposer.changed(motionSpec);
                Object nextSlot = slotComposer.nextSlot();
                if (specChanged || nextSlot == ComposerCompanion.EMPTY) {
                    nextSlot = new ComposeRememberHolder(motionSpec);
                    slotComposer.updateValue(nextSlot);
                }
                ComposeRememberHolder holder = (ComposeRememberHolder) nextSlot;
                composeLocale = ComposeTextDefaults.remember(slotComposer);
                flags = dirty4 & 0xf1c7ffff;
                // On this branch clipToContent becomes true whatever the caller passed, and that
                // value is also captured for the restart block.
                clipToContent = true;
                alignmentProvider = holder;
            }
            slotComposer.endDefaults();
            // The group bits are moved to the positions layoutContent reads. flags << 12 &
            // 0x70000000 moves group 0x70000 up to 0x70000000, flags >> 12 & 0xe moves group
            // 0xe000 down to 0xe, and flags >> 18 & 0x1c00 moves content's 0x70000000 group to
            // 0x1c00. The fourth argument is true here, where renderList passes false.
            ComposeLayoutHelper.layoutContent(modifier2, composeModifier, composeShape, true, alignmentProvider,
                    clipToContent, composeLocale, alignment, arrangement, null, null, content, slotComposer,
                    flags & 0xe | 0x6000 | flags & 0x70 | flags & 0x380 | 0x180c00 | flags << 12 & 0x70000000,
                    flags >> 12 & 0xe | flags >> 18 & 0x1c00, 6400);
        } else {
            // Nothing changed, so the body is skipped and the caller's arguments are kept for the
            // restart block.
            slotComposer.skipToGroupEnd();
            composeLocale = locale;
            alignmentProvider = verticalAlignment;
        }
        ScopeUpdater endRestartGroup = slotComposer.endRestartGroup();
        // When the composer returns a scope, a ScopeRenderer holding the resolved values plus the
        // original changed and defaults is stored, so a re-run repeats this call with them.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeRenderer(modifier2, composeModifier, composeShape, arrangement, alignment,
                    alignmentProvider, clipToContent, composeLocale, content, changed, defaults);
        }
    }

    /**
     * Follows the same flow as renderPanel but without a defaults mask. Unless the caller's bit 0
     * lets defaults be skipped, every argument except horizontalAlignment and content is replaced
     * by a fixed value.
     */
    public static final void renderList(
            Modifier modifier,
            ComposeModifier defaultOutlineModifier,
            ComposeShape opts,
            HorizontalArrangement horizontalAlignment,
            AlignmentProvider verticalAlignment,
            HorizontalAlignmentProvider alignmentProvider,
            boolean clipToContent,
            ComposeLocale locale,
            Function1 content,
            Composer composer,
            int changed) {
        SlotComposer slotComposer = (SlotComposer) composer;
        slotComposer.startRestartGroup(-1884325601);
        // Apart from the caller's own bits, 0x2cb0d96 fills the other argument groups without
        // comparing them, so only content's group depends on a check.
        int dirty = changed | 0x2cb0d96 | (slotComposer.changedInstance(content) ? 536870912 : 268435456);
        ComposeLocale composeLocale;
        AlignmentProvider alignment;
        ComposeModifier composeModifier;
        HorizontalAlignmentProvider provider;
        ComposeShape composeShape;
        Modifier modifier2;
        if (slotComposer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            slotComposer.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !slotComposer.getDefaultsInvalid()) {
                slotComposer.skipToGroupEnd();
                composeModifier = defaultOutlineModifier;
                composeShape = opts;
                alignment = verticalAlignment;
                provider = alignmentProvider;
                composeLocale = locale;
                // 0xf1c7ff8f clears groups 0x70, 0x380000 and 0xe000000.
                flags = dirty & 0xf1c7ff8f;
                modifier2 = modifier;
            } else {
                composeModifier = ComposeDefaultsModifier.remember(0, 3, slotComposer);
                float zero = 0;
                ComposePadding composePadding = new ComposePadding(zero, zero, zero, zero);
                alignment = AlignmentCompanion.DEFAULT_VERTICAL;
                MotionSpec motionSpec = ComposeLocaleProvider.remember(slotComposer);
                boolean specChanged = slotComposer.changed(motionSpec);
                Object nextSlot = slotComposer.nextSlot();
                if (specChanged || nextSlot == ComposerCompanion.EMPTY) {
                    nextSlot = new ComposeRememberHolder(motionSpec);
                    slotComposer.updateValue(nextSlot);
                }
                ComposeRememberHolder holder = (ComposeRememberHolder) nextSlot;
                composeLocale = ComposeTextDefaults.remember(slotComposer);
                ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
                flags = dirty & 0xf1c7ff8f;
                modifier2 = emptyModifier;
                composeShape = composePadding;
                clipToContent = true;
                provider = holder;
            }
            slotComposer.endDefaults();
            // Unlike renderPanel, the flag words here are mostly constants. Only content's group
            // is shifted, from 0x70000000 down to 0x1c00.
            ComposeLayoutHelper.layoutContent(modifier2, composeModifier, composeShape, false, provider, clipToContent,
                    composeLocale, null, null, alignment, horizontalAlignment, content, slotComposer, 1600902,
                    0x1b0 | flags >> 18 & 0x1c00, 1792);
        } else {
            slotComposer.skipToGroupEnd();
            modifier2 = modifier;
            composeModifier = defaultOutlineModifier;
            composeShape = opts;
            alignment = verticalAlignment;
            provider = alignmentProvider;
            composeLocale = locale;
        }
        ScopeUpdater endRestartGroup = slotComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeListItemRenderer(modifier2, composeModifier, composeShape,
                    horizontalAlignment, alignment, provider, clipToContent, composeLocale, content, changed);
        }
    }
}
