/*
 * Draws a vertical spacer as a lazy-list item, with its height taken from the dimensions on the
 * connection holder. Kind 1 uses the item spacing and every other kind the section spacing. Each
 * branch runs the same skip check against the caller's change flags before emitting anything.
 */
package app.settings;

import app.core.Unit;
import app.foundation.ColumnScope2;
import app.functions.ComposableFunction3;
import app.layout.ModifierKt;
import app.layout.PaddingKt2;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.ui.Modifiers;
import app.ui.theme.ConnectionHolder;

public final class SizedIconRenderer implements ComposableFunction3 {
    /**
     * Values 0, 2 and any value above 2 all emit the same section-height spacer; only 1 differs.
     */
    public final int kind;
    /**
     * Its dimensions are read afresh on each executed pass rather than stored here.
     */
    public final ConnectionHolder connectionHolder;

    public SizedIconRenderer(ConnectionHolder connectionHolder, int kind) {
        this.kind = kind;
        this.connectionHolder = connectionHolder;
    }

    @Override // app.functions.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // obj is the lazy item scope, obj2 the composer and obj3 the packed change flags.
                int iIntValue = ((Number) obj3).intValue();
                boolean z = true;
                ((app.layout.LazyItemScope) obj).getClass();
                // z is false only when bit 16 is set and bit 1 is clear. For example, flags 16
                // give 16 & 17 = 16 and z becomes false, while flags 17 give 17 and z stays true.
                if ((iIntValue & 17) != 16) {
                } else {
                    z = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
                // When shouldExecute returns false, skipToGroupEnd is called in place of the
                // spacer, so nothing is drawn on that pass.
                if (composerImpl.shouldExecute(iIntValue & 1, z)) {
                    float f4 = this.connectionHolder.dimens.sectionSpacing;
                    // The spacer carries only a height modifier, built on an empty modifier chain.
                    PaddingKt2.Spacer(ModifierKt.height(Modifiers.EMPTY, f4), composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                int iIntValue2 = ((Number) obj3).intValue();
                boolean z2 = true;
                ((app.layout.LazyItemScope) obj).getClass();
                if ((iIntValue2 & 17) != 16) {
                } else {
                    z2 = false;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) ((Composer) obj2);
                if (composerImpl2.shouldExecute(iIntValue2 & 1, z2)) {
                    // This is the only branch that reads itemSpacing rather than sectionSpacing.
                    float f3 = this.connectionHolder.dimens.itemSpacing;
                    PaddingKt2.Spacer(ModifierKt.height(Modifiers.EMPTY, f3), composerImpl2);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                int iIntValue3 = ((Number) obj3).intValue();
                boolean z3 = true;
                ((app.layout.LazyItemScope) obj).getClass();
                if ((iIntValue3 & 17) != 16) {
                } else {
                    z3 = false;
                }
                ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj2);
                if (composerImpl3.shouldExecute(iIntValue3 & 1, z3)) {
                    float f5 = this.connectionHolder.dimens.sectionSpacing;
                    PaddingKt2.Spacer(ModifierKt.height(Modifiers.EMPTY, f5), composerImpl3);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int iIntValue4 = ((Number) obj3).intValue();
                boolean z4 = true;
                ((app.layout.LazyItemScope) obj).getClass();
                if ((iIntValue4 & 17) != 16) {
                } else {
                    z4 = false;
                }
                ComposerImpl composerImpl4 = (ComposerImpl) ((Composer) obj2);
                if (composerImpl4.shouldExecute(iIntValue4 & 1, z4)) {
                    float f6 = this.connectionHolder.dimens.sectionSpacing;
                    PaddingKt2.Spacer(ModifierKt.height(Modifiers.EMPTY, f6), composerImpl4);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
