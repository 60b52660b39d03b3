/*
 * Emits an optional hint text followed by the content lambda passed to invoke, in one of three
 * styles picked by kind. The hint is subtitle, coloured from palette.textTertiary, and it shows
 * only while filter is empty. Kind 1 draws it even when subtitle is empty, while the other kinds
 * also need subtitle to be non-empty. Each case first completes and tests the change bits in
 * changed, and runs its body only when S allows, otherwise calling V().
 */
package app.settings;

import app.ui.theme.ThemeColors;

public final class SectionHeader implements df.p_2 {
    public final int kind;
    /**
     * Only its emptiness is read: a non-empty filter hides the hint.
     */
    public final String filter;
    public final String subtitle;
    public final ThemeColors palette;

    /**
     * Fixes kind at 1. Here colors comes before subtitle, but in the four-argument constructor it
     * comes after.
     */
    public SectionHeader(String filter, ThemeColors colors, String subtitle) {
        this.kind = 1;
        this.filter = filter;
        this.palette = colors;
        this.subtitle = subtitle;
    }

    /**
     * Any kind other than 0 or 1 gets the third style in invoke.
     */
    public SectionHeader(String filter, String subtitle, ThemeColors colors, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.subtitle = subtitle;
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object content, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                // content must be a df.o_2. Any other type throws ClassCastException, and null
                // throws at getClass.
                df.o_2 innerContent = (df.o_2) content;
                o2.p_2 composer = (o2.p_2) composerObj;
                int changed = (Integer) changedObj;
                innerContent.getClass();
                // If the caller left the bits of 6 unset, they are filled in from
                // composerImpl.h(innerContent): 4 when it returns true, 2 when false.
                if ((changed & 6) == 0) {
                    changed |= ((o2.t_2) composer).h(innerContent) ? 4 : 2;
                }
                // Unchanged only when changed & 0x13 is exactly 18. For example, changed = 18 or
                // 22 mask to 18 and count as unchanged, while changed = 20 masks to 16 and counts
                // as changed.
                boolean parametersChanged = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(forceFlag, parametersChanged)) {
                    z3.s0_2 measurePolicy = l1.o_2.d(c3.c_2.c, false);
                    int compoundKey = Long.hashCode(composerImpl.T);
                    w2.i_2 localMap = composerImpl.l();
                    c3.r_2 modifier = c3.a_2.c(c3.o_2.b, composerImpl);
                    b4.k.a.getClass();
                    b4.i_2 factory = b4.j_2.b;
                    composerImpl.g0();
                    // This reads the field S, which is distinct from the S(...) method that
                    // decided to run the body. It picks k(factory) when true and p0() otherwise.
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composerImpl);
                    o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
                    o2.y2_2.a(composerImpl, compoundKey, b4.j_2.g);
                    o2.y2_2.b(composerImpl, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, modifier, composerImpl);
                    // Placeholder text is shown only while the field is empty
                    String text;
                    // The size comes from 15 and the colour from textTertiary with 0.5, whereas
                    // the other two kinds use 0.4.
                    if (this.filter.length() == 0 && (text = this.subtitle).length() > 0) {
                        // Each branch calls c0 with its own key and closes with p(false), even the
                        // branch that draws nothing, so both paths make the same pair of calls.
                        composerImpl.c0(1431998925);
                        long fontSize = pa.u6_2.c(15);
                        j2.b7_2.b(text, null, j3.u_2.c(this.palette.textTertiary, 0.5F, 0.0F, 14), fontSize, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(1432212949);
                        composerImpl.p(false);
                    }
                    // Only bits 1 to 3 of changed go along with innerContent, so for changed = 5
                    // the value passed is 4.
                    f2.a_2.t(changed & 0xe, innerContent, composerImpl, true);
                } else {
                    // On this path none of the hint or content calls run.
                    composerImpl.V();
                }
                return oe.c0_2.a;
            }
            case 1: {
                df.o_2 innerContent = (df.o_2) content;
                o2.p_2 composer = (o2.p_2) composerObj;
                int changed = (Integer) changedObj;
                innerContent.getClass();
                if ((changed & 6) == 0) {
                    changed |= ((o2.t_2) composer).h(innerContent) ? 4 : 2;
                }
                boolean parametersChanged = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(forceFlag, parametersChanged)) {
                    z3.s0_2 measurePolicy = l1.o_2.d(c3.c_2.c, false);
                    int compoundKey = Long.hashCode(composerImpl.T);
                    w2.i_2 localMap = composerImpl.l();
                    c3.r_2 modifier = c3.a_2.c(c3.o_2.b, composerImpl);
                    b4.k.a.getClass();
                    b4.i_2 factory = b4.j_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composerImpl);
                    o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
                    o2.y2_2.a(composerImpl, compoundKey, b4.j_2.g);
                    o2.y2_2.b(composerImpl, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, modifier, composerImpl);
                    // Unlike the other kinds, subtitle is drawn whenever filter is empty, even if
                    // subtitle itself is empty.
                    if (this.filter.length() == 0) {
                        composerImpl.c0(1342645073);
                        // This is the largest of the three sizes, built from 18.
                        long fontSize = pa.u6_2.c(18);
                        long textColor = j3.u_2.c(this.palette.textTertiary, 0.4F, 0.0F, 14);
                        j2.b7_2.b(this.subtitle, null, textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composerImpl, 24576, 0, 262122);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(1342853331);
                        composerImpl.p(false);
                    }
                    f2.a_2.t(changed & 0xe, innerContent, composerImpl, true);
                } else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            }
            default: {
                df.o_2 innerContent = (df.o_2) content;
                o2.p_2 composer = (o2.p_2) composerObj;
                int changed = (Integer) changedObj;
                innerContent.getClass();
                // Same change-bit completion as kind 0, since the three cases differ only in the
                // hint block.
                if ((changed & 6) == 0) {
                    changed |= ((o2.t_2) composer).h(innerContent) ? 4 : 2;
                }
                boolean parametersChanged = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(forceFlag, parametersChanged)) {
                    z3.s0_2 measurePolicy = l1.o_2.d(c3.c_2.c, false);
                    int compoundKey = Long.hashCode(composerImpl.T);
                    w2.i_2 localMap = composerImpl.l();
                    c3.r_2 modifier = c3.a_2.c(c3.o_2.b, composerImpl);
                    b4.k.a.getClass();
                    b4.i_2 factory = b4.j_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicy, composerImpl);
                    o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
                    o2.y2_2.a(composerImpl, compoundKey, b4.j_2.g);
                    o2.y2_2.b(composerImpl, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, modifier, composerImpl);
                    String text;
                    // Same rule as kind 0, but with size 14, tint 0.4 and the extra argument
                    // q4.i_2.S.
                    if (this.filter.length() == 0 && (text = this.subtitle).length() > 0) {
                        composerImpl.c0(244696260);
                        long fontSize = pa.u6_2.c(14);
                        j2.b7_2.b(text, null, j3.u_2.c(this.palette.textTertiary, 0.4F, 0.0F, 14), fontSize, null,
                                q4.i_2.S, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261994);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(244970827);
                        composerImpl.p(false);
                    }
                    f2.a_2.t(changed & 0xe, innerContent, composerImpl, true);
                } else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            }
        }
    }
}
