/*
 * Builds one summary row for a color: a badge whose background is derived from color and which
 * holds the h2.b content, then a column with label above secondaryLabel. invoke threads the single
 * composer impl through three nested groups. Each group is set up the same way: hash, context,
 * materialized modifier, impl.g0(), the impl.S branch, then the five b4.j_2 slots. The groups are
 * matched by impl.p(true) in reverse order of opening.
 */
package app.stats;

import c3.o_2;
import c3.r_2;

import df.p_2;

import app.layout2.b7_2;
import app.layout2.h2;

import j3.b0_2;
import j3.u_2;

import l1.a2_2;
import l1.v1_2;
import l1.v_2;
import l1.w1_2;
import l1.w_2;

import o2.t_2;
import o2.y2_2;

import oe.c0_2;

import app.coroutines.u6_2;

import app.ui.theme.ThemeColors;

import z3.s0_2;

public final class ColorSummaryContent implements p_2 {
    public final long color;
    /**
     * Passed as the first argument of h2.b. Inside invoke, a local r_2 also named modifier shadows
     * this field, so the field is reached only as this.modifier.
     */
    public final p3.g_2 modifier;
    public final String label;
    public final ThemeColors stats;
    public final String secondaryLabel;

    public ColorSummaryContent(long color, p3.g_2 modifier, String label, ThemeColors stats, String secondaryLabel) {
        this.color = color;
        this.modifier = modifier;
        this.label = label;
        this.stats = stats;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        w_2 columnScope = (w_2) scopeObj;
        o2.p_2 composer = (o2.p_2) composerObj;
        int changed = (Integer) changedObj;
        // Only dereferenced, so a null scope throws NullPointerException; the scope is otherwise
        // unused.
        columnScope.getClass();
        // False only when bit 16 is set and bit 1 is clear: changed 16 or 48 gives false, while 0,
        // 1 or 17 give true. If impl.S then returns false, the whole body is replaced by impl.V().
        boolean value = (changed & 17) != 16;
        t_2 impl = (t_2) composer;
        if (impl.S(changed & 1, value)) {
            o_2 color2 = o_2.b;

            r_2 fillMaxWidth = a2_2.d(color2, 1.0f);
            r_2 modifier = l1.b_2.u(fillMaxWidth, 12.0f);

            // Row: tinted icon badge followed by the label and value texts
            w1_2 boxMeasurePolicy = v1_2.a(l1.h_2.a, c3.c_2.a0, impl, 48);

            int compoundKeyHash = Long.hashCode(impl.T);
            w2.i_2 compositionContext = impl.l();

            r_2 materialized = c3.a_2.c(modifier, impl);

            b4.k.a.getClass();
            b4.i_2 textStyle = b4.j_2.b;
            // This outer group's impl.g0() is matched by the last impl.p(true); the badge and
            // column groups are opened and matched in between.
            impl.g0();
            if (impl.S) {
                impl.k(textStyle);
            } else {
                impl.p0();
            }

            y2_2.c(b4.j_2.f, boxMeasurePolicy, impl);
            y2_2.c(b4.j_2.e, compositionContext, impl);

            y2_2.a(impl, (Integer) compoundKeyHash, b4.j_2.g);
            y2_2.b(impl, b4.j_2.h);

            y2_2.c(b4.j_2.d, materialized, impl);

            r_2 weight = g3.g_2.b(a2_2.n(color2, 40), s1.f_2.a);
            r_2 modifier2 =
                    f1.p_2.g(weight, u_2.c(color, 0.15f, 0.0f, 14), b0_2.b);

            s0_2 measurePolicy = l1.o_2.d(c3.c_2.U, false);

            int compoundKeyHash2 = Long.hashCode(impl.T);
            w2.i_2 compositionContext2 = impl.l();

            r_2 materialized2 = c3.a_2.c(modifier2, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle);
            } else {
                impl.p0();
            }

            y2_2.c(b4.j_2.f, measurePolicy, impl);
            y2_2.c(b4.j_2.e, compositionContext2, impl);

            f2.a_2.w(compoundKeyHash2, impl, b4.j_2.g, impl, b4.j_2.h);

            y2_2.c(b4.j_2.d, materialized2, impl);

            r_2 size = a2_2.n(color2, 20);
            h2.b(this.modifier, null, size, color, impl, 432, 0);

            // Matches the badge's impl.g0() and precedes l1.b_2.e, so the 12.0f element and the
            // column come after the badge group instead of inside it.
            impl.p(true);

            l1.b_2.e(a2_2.r(color2, 12.0f), impl);

            v_2 columnMeasurePolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, impl, 0);

            int compoundKeyHash3 = Long.hashCode(impl.T);
            w2.i_2 compositionContext3 = impl.l();

            r_2 materialized3 = c3.a_2.c(color2, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle);
            } else {
                impl.p0();
            }

            y2_2.c(b4.j_2.f, columnMeasurePolicy, impl);
            y2_2.c(b4.j_2.e, compositionContext3, impl);

            f2.a_2.w(compoundKeyHash3, impl, b4.j_2.g, impl, b4.j_2.h);

            y2_2.c(b4.j_2.d, materialized3, impl);

            long textSecondary = stats.textSecondary;
            long sp = u6_2.c(11);
            b7_2.b(label, null, textSecondary, sp, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, impl, 24576, 0, 0x3FFEA);

            // secondaryLabel is drawn after label with stats.textPrimary, the larger u6_2.c(14)
            // argument and q4.r_2.W. It also gets 1597440 and 0x3FFAA where label gets 24576 and
            // 0x3FFEA.
            long textPrimary = stats.textPrimary;
            long sp2 = u6_2.c(14);
            q4.r_2 fontWeight = q4.r_2.W;
            b7_2.b(secondaryLabel, null, textPrimary, sp2, fontWeight, null, 0L, null, 0L, 0, false, 0,
                    0, null, impl, 1597440, 0, 0x3FFAA);

            impl.p(true);

            impl.p(true);
        } else
            impl.V();

        return c0_2.a;
    }
}
