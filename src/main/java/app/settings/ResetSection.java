/*
 * Draws the reset panel as two nested layout nodes. The outer node carries the background brush
 * from viewModel; the inner one holds content wired to onReset with content from
 * SettingsSectionRenderer, the localized reset title in textPrimary, and a spacer. After the inner
 * node, a list is drawn with a lambda from SettingsPageBuilder built from the colors, state and
 * timeoutMillis. None of this runs unless compose.S returns true for the bits taken from the
 * second argument; otherwise compose.V is called.
 */
package app.settings;

import app.ui.theme.ThemeColors;
import app.layout2.b7_2;
import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

import app.misc.pe_2;

import app.coroutines.u6_2;

public final class ResetSection implements df.o_2 {

    public final ThemeColors viewModel;

    public final df.a_2 onReset;

    public final o2.z0_2 state;

    public final long timeoutMillis;

    public ResetSection(ThemeColors viewModel,
                              df.a_2 onReset, o2.z0_2 state,
                              long timeoutMillis) {

        this.viewModel = viewModel;

        this.onReset = onReset;

        this.state = state;

        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        o2.p_2 composer = (o2.p_2) obj;

        int n = (Integer) obj2;
        // (n & 3) != 2 is false only when bit 1 is set and bit 0 clear: n = 2 or 6 gives false,
        // while n = 0, 1 or 3 gives true.
        boolean flag2 = (n & 3) != 2;
        int n1 = n & 1;

        o2.t_2 compose = (o2.t_2) composer;

        if (compose.S(n1, flag2)) {
            c3.o_2 companion = c3.o_2.b;

            c3.r_2 modifier = g3.g_2.b(l1.a2_2.b(l1.a2_2.d(companion, 0.95F), 0.92F), s1.f_2.b(20));

            ThemeColors colors = viewModel;
            c3.r_2 backgroundModifier = f1.p_2.f(modifier, colors.getBackgroundBrush(), null, 6);

            l1.v_2 measurePolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, compose, 0);
            // The hash is read before the node is opened and handed over later with
            // setCompositeKeyHash; the inner node takes its own hash the same way.
            int n3 = Long.hashCode(compose.T);

            w2.i_2 context = compose.l();

            c3.r_2 materializedModifier = c3.a_2.c(backgroundModifier, compose);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            compose.g0();

            // Create the layout node while inserting, otherwise reuse the existing one
            if (compose.S) {
                compose.k(nodeFactory);
            } else {
                compose.p0();
            }
            // Each node receives its updates in this order: measure policy, locals, key hash,
            // applyUpdate, then modifier.
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, measurePolicy, compose);

            b4.h_2 setLocals = b4.j_2.e;
            o2.y2_2.c(setLocals, context, compose);

            Integer n3Int = n3;
            b4.h_2 setCompositeKeyHash = b4.j_2.g;
            o2.y2_2.a(compose, n3Int, setCompositeKeyHash);

            b4.e_2 applyUpdate = b4.j_2.h;
            o2.y2_2.b(compose, applyUpdate);

            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materializedModifier, compose);

            c3.r_2 rowWidth = l1.a2_2.d(companion, 1.0F);
            // The same 16 feeds the inner node's modifier and the list's arrangement below, so
            // changing it moves both.
            float spacing = 16;
            c3.r_2 rowModifier = l1.b_2.u(rowWidth, spacing);

            l1.w1_2 rowMeasurePolicy = l1.v1_2.a(l1.h_2.g, c3.c_2.a0, compose, 54);

            int n4 = Long.hashCode(compose.T);

            w2.i_2 compositionContext = compose.l();
            c3.r_2 modifier3 = c3.a_2.c(rowModifier, compose);

            compose.g0();

            // Same create-or-reuse choice as for the outer node, with the same nodeFactory.
            if (compose.S) {
                compose.k(nodeFactory);
            } else {
                compose.p0();
            }
            o2.y2_2.c(setMeasurePolicy, rowMeasurePolicy, compose);
            o2.y2_2.c(setLocals, compositionContext, compose);
            f2.a_2.w(n4, compose, setCompositeKeyHash, compose, applyUpdate);
            o2.y2_2.c(setModifier, modifier3, compose);

            w2.d_2 iconContent = w2.e_2.d(1776531164, new app.settings.SettingsSectionRenderer(colors, 28), compose);

            j2.t_2.g(this.onReset, null, false, null, null, iconContent, compose, 1572864, 62);

            String string = oa.y2_2.c(compose, R.string.reset_title);
            long fontSize = u6_2.c(17);
            q4.r_2 fontWeight = q4.r_2.W;

            b7_2.b(string, null, colors.textPrimary,
                    fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, compose, 1597440,
                    0, 262058);

            l1.b_2.e(l1.a2_2.n(companion, 48), compose);

            compose.p(true);

            l1.d0_2 fillModifier = l1.a2_2.c;

            l1.p1_2 composePadding = l1.b_2.b(1, 8);
            l1.f_2 arrangementSpacing = l1.h_2.g(spacing);

            // The SettingsPageBuilder lambda is rebuilt only when compose.h(colors) returns true
            // or P is the o2.o_2.a marker; state and timeoutMillis are not checked, so new values
            // with unchanged colors keep the cached lambda.
            boolean changed = compose.h(colors);
            Object P = compose.P();
            if (changed || (P == o2.o_2.a)) {
                P = new app.settings.SettingsPageBuilder(colors, state, timeoutMillis);
                compose.m0(P);
            }
            Function1 column = (Function1) P;

            pe_2.a(fillModifier, null, composePadding,
                    arrangementSpacing, null, null, false, null, column, compose, 24966, 490);

            compose.p(true);
        } else {
            compose.V();
        }

        return oe.c0_2.a;
    }
}
