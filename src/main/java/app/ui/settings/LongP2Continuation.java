/*
 * Re-invokes one of four composables with arguments captured at construction, taking only a
 * composer from the caller. The branch value picks the call: 0 InfoRow, 1 SectionCard, 2
 * LazyLayoutPinnableItem, and any other value GradientBadge. The constructors fill target, owner
 * and holder with different types per branch, and invoke casts them back. The second invoke
 * argument must be a non-null Integer, or the cast and getClass throw before anything is drawn,
 * though its value is never read.
 */
package app.ui.settings;

import c3.Modifier2;

import df.Function0;
import df.Function2;

import j3.ColorUtils;

import o1.LazyLayoutPinnableItemKt;
import o1.LazyLayoutPinnedItemList;

import o2.Composer;
import o2.RecomposeScopeImplKt;

import oe.Unit;

import p3.BadgeIcon;

import w2.ComposableLambda;

import app.animation.IconSize;
import app.animation.UiComponentsKt;

public final class LongP2Continuation implements Function2 {
    public final int branch;
    public final Object target;
    public final int bits;
    public final Object owner;
    public final Object holder;
    public final int mask;

    /**
     * Branch 2 keeps the item key in target and the item index in bits, with the changed flags in
     * mask. That is the reverse of the other branches' use of bits and mask.
     */
    public LongP2Continuation(Object target, int bits, LazyLayoutPinnedItemList owner, ComposableLambda holder, int mask) {
        this.branch = 2;

        this.target = target;
        this.bits = bits;
        this.owner = owner;
        this.holder = holder;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                String target = (String) this.target;
                Modifier2 modifier2 = (Modifier2) this.holder;
                String str = (String) this.owner;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // bits with its lowest bit set goes through updateChangedFlags as the changed
                // flags, and mask is passed along unchanged.
                StatusViewsKt.InfoRow(target, modifier2, str, composer, RecomposeScopeImplKt.updateChangedFlags(this.bits | 1), this.mask);
                break;
            case 1:
                Function0 function0 = (Function0) this.target;
                Modifier2 modifier22 = (Modifier2) this.holder;
                // In this branch owner holds the content lambda and holder the modifier, matching
                // how the six-argument constructor stores them.
                ComposableLambda composableLambda = (ComposableLambda) this.owner;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StatusViewsKt.SectionCard(function0, modifier22, composableLambda, composer2, RecomposeScopeImplKt.updateChangedFlags(this.bits | 1), this.mask);
                break;
            case 2:
                Object key = this.target;
                LazyLayoutPinnedItemList pinnedItemList = (LazyLayoutPinnedItemList) this.owner;
                ComposableLambda composableLambda2 = (ComposableLambda) this.holder;
                composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // mask, not bits, becomes the changed flags here, because bits carries the index
                // passed to LazyLayoutPinnableItem.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(
                        key,
                        this.bits,
                        pinnedItemList,
                        composableLambda2,
                        composer2,
                        $dirty);
                break;
            default:
                // Reached for branch 3. BadgeIcon, IconSize and ColorUtils are read from target,
                // owner and holder, in the order the last constructor stored them.
                BadgeIcon badgeIcon = (BadgeIcon) this.target;
                IconSize iconSize = (IconSize) this.owner;
                ColorUtils colorUtils = (ColorUtils) this.holder;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                UiComponentsKt.GradientBadge(badgeIcon, iconSize, colorUtils, composer, RecomposeScopeImplKt.updateChangedFlags(this.bits | 1), this.mask);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for branches 0 and 1, with branch supplied by the caller. target is a String for
     * InfoRow or a Function0 for SectionCard, and owner is the matching String or
     * ComposableLambda.
     */
    public LongP2Continuation(Object target, Modifier2 holder, Object owner, int bits, int mask, int branch) {
        this.branch = branch;

        this.target = target;
        this.holder = holder;
        this.owner = owner;
        this.bits = bits;
        this.mask = mask;
    }

    /**
     * Branch 3 has no case of its own and is handled by default in invoke.
     */
    public LongP2Continuation(BadgeIcon badgeIcon, IconSize iconSize, ColorUtils colorUtils, int bits, int mask) {
        this.branch = 3;

        this.target = badgeIcon;
        this.owner = iconSize;
        this.holder = colorUtils;
        this.bits = bits;
        this.mask = mask;
    }
}
