package app.ui.settings;

import df.o_2;

import o2.j_2;

import o2.p_2;

import oe.c0_2;

import w2.d_2;

// Calls SubscriptionScreens.RoundedSurface with two flags, a composable lambda and two ints;
// the runtime hands a Composer plus a change mask.
public final class FlaggedRecomposeAction implements o_2 {
    public final boolean flagA;
    public final boolean flagB;
    public final d_2 layoutSpec;
    public final int id1;
    public final int id2;

    public FlaggedRecomposeAction(boolean flagA, boolean flagB, d_2 layoutSpec, int id1, int id2) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.layoutSpec = layoutSpec;
        this.id1 = id1;
        this.id2 = id2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p_2 composer = (p_2) p1;
        ((Number) p2).intValue();
        // Bit 0 is set before j_2.C is called: an id1 of 6 becomes 7, and 7 stays 7.
        int changedMask = j_2.C(id1 | 1);
        int c2 = this.id2;
        SubscriptionScreens.RoundedSurface(flagA, flagB, layoutSpec, composer, changedMask, c2);
        return c0_2.a;
    }

}
