/*
 * Emits one decorated element through l1.o_2.a, and both branches are identical whatever the kind.
 * The modifier chain starts from dimens.accountInfo.topPadding and applies sizes from 40 and 4. It
 * then takes a shape with corner value 2 and a colour built from colors.accent and 0.3.
 */
package app.animation;

import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;

import df.Function2;

import l1.a2_2;

import oe.Unit;

public final class TintedIconContent implements Function2 {
    /**
     * Any value works: kind 0 and every other kind draw the same result.
     */
    public final int kind;
    public final ConnectionHolder dimens;
    public final ThemeColors colors;

    public TintedIconContent(ConnectionHolder dimens, ThemeColors colors, int kind) {
        this.kind = kind;
        this.dimens = dimens;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        o2.p_2 composer = (o2.p_2) composerArg;
        int dirty = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // shouldRender is false only when dirty's two low bits are 2. For example, dirty 2
                // skips, while dirty 3 renders.
                boolean shouldRender = (dirty & 3) != 2;
                int force = dirty & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(force, shouldRender)) {
                    // topPadding is passed in the second value slot of l1.b_2.y, with zeros in the
                    // other three slots.
                    float f = this.dimens.accountInfo.topPadding;
                    l1.o_2.a(f1.p_2.g(g3.g_2.b(a2_2.f(a2_2.r(l1.b_2.y(c3.o_2.b, 0.0F, f, 0.0F, 0.0F, 13), 40), 4),
                            s1.f_2.b(2)), j3.u_2.c(this.colors.accent, 0.3F, 0.0F, 14), j3.b0_2.b), composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRender = (dirty & 3) != 2;
                int force = dirty & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(force, shouldRender)) {
                    float f2 = this.dimens.accountInfo.topPadding;
                    l1.o_2.a(f1.p_2.g(g3.g_2.b(a2_2.f(a2_2.r(l1.b_2.y(c3.o_2.b, 0.0F, f2, 0.0F, 0.0F, 13), 40), 4),
                            s1.f_2.b(2)), j3.u_2.c(this.colors.accent, 0.3F, 0.0F, 14), j3.b0_2.b), composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
