/*
 * One class serves two server-picker layouts, chosen by variant. Variant 0 wraps a caller-supplied
 * content lambda in a full-width, rounded, bordered box. It highlights the border while the
 * Boolean in state is true and shows a placeholder string while the String in relatedState is
 * empty. Any other variant builds a row holding a weighted title and an indicator whose action is
 * a StateResetAction over both state holders. Each branch checks its change mask first and calls V
 * instead of emitting anything when S declines.
 */
package app.ui.settings;

import app.settings.StateResetAction;

import app.layout2.b7_2;

import java.util.List;

import llc.itdev.incy.R;

import na.gc_2;

import app.coroutines.u6_2;

import app.ui.theme.ThemeColors;

public final class ServerSelectionContent implements df.p_2 {
    /**
     * Selects the branch in invoke: 0 picks the bordered box, and every other value picks the
     * title row.
     */
    public final int variant;
    public final ThemeColors colors;
    /**
     * Read as a Boolean in variant 0 and as a List in the other branch, so the caller must pass a
     * holder of the matching type or the cast fails.
     */
    public final o2.z0_2 state;
    /**
     * Read as a String in variant 0; in the other branch it is only handed to the reset action.
     */
    public final o2.z0_2 relatedState;

    public ServerSelectionContent(ThemeColors colors, o2.z0_2 state, o2.z0_2 relatedState, int variant) {
        this.variant = variant;
        this.colors = colors;
        this.state = state;
        this.relatedState = relatedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        oe.c0_2 unit = oe.c0_2.a;
        c3.o_2 modifier = c3.o_2.b;
        o2.z0_2 relatedState = this.relatedState;
        o2.z0_2 state = this.state;
        ThemeColors colors = this.colors;
        switch (variant) {
            case 0:
                {
                    df.o_2 content = (df.o_2) obj;
                    o2.p_2 composer = (o2.p_2) obj2;
                    int intValue = (Integer) obj3;
                    // When bits 1 and 2 are both clear, the mask is filled in here: with 4 if
                    // h(content) returns true, otherwise with 2.
                    if ((intValue & 6) == 0) {
                        intValue |= ((o2.t_2) composer).h(content) ? 4 : 2;
                    }
                    // The mask 0x13 keeps bits 0, 1 and 4, and skipping is possible only when they
                    // read exactly 18. For example, 18 & 19 = 18 may skip, while 19 or 20 always
                    // draws.
                    boolean shouldCompose = (intValue & 0x13) != 18;
                    int forceFlag = intValue & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(forceFlag, shouldCompose)) {
                        // Full width with a height of 52, set before the background and border are
                        // layered on.
                        c3.r_2 sizedModifier = l1.a2_2.f(l1.a2_2.d(modifier, 1.0F), 52);
                        float f = 12;
                        // The background is clipped to a rounded shape of radius 12, the same
                        // radius the border uses, so their corners line up.
                        c3.r_2 backgroundModifier = f1.p_2.g(g3.g_2.b(sizedModifier, s1.f_2.b(f)), colors.background, j3.b0_2.b);
                        float f3 = (float) 1.5;
                        long borderColor;
                        // The accent passes through ensureContrast before it becomes the border
                        // colour; when the flag is false, the plain border colour is used.
                        if ((Boolean) state.getValue()) {
                            borderColor = colors.ensureContrast(colors.accent);
                        } else {
                            borderColor = colors.border;
                        }
                        c3.r_2 borderModifier = l1.b_2.w(f1.p_2.i(backgroundModifier, f3, borderColor, s1.f_2.b(f)), 16, 0.0F, 2);
                        // The box node is opened by g0 and is then either built with the
                        // constructor through k, when the composer's S field is set, or reused
                        // through p0. The measure policy, local map, hash and modifier are written
                        // onto it only after that.
                        z3.s0_2 measurePolicy = l1.o_2.d(c3.c_2.T, false);
                        int hashCode = Long.hashCode(composerImpl.T);
                        w2.i_2 localMap = composerImpl.l();
                        c3.r_2 composed = c3.a_2.c(borderModifier, composerImpl);
                        b4.i_2 constructor = b4.j_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(constructor);
                        } else {
                            composerImpl.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, measurePolicy, composerImpl);
                        o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
                        o2.y2_2.a(composerImpl, hashCode, b4.j_2.g);
                        o2.y2_2.b(composerImpl, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, composed, composerImpl);
                        // An empty string selects the placeholder; any other text leaves the box
                        // holding only the content lambda.
                        if (((String) relatedState.getValue()).length() == 0) {
                            // Each branch opens its own group key and closes it with p(false), so
                            // both paths leave the group nesting balanced.
                            composerImpl.c0(1811316290);
                            String placeholder = oa.y2_2.c(composerImpl, R.string.tv_relay_code_placeholder);
                            long fontSize = u6_2.c(18);
                            b7_2.b(placeholder, null, colors.textTertiary, fontSize, null, q4.i_2.S, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0,
                                    261994);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(1811633265);
                            composerImpl.p(false);
                        }
                        // Only bits 1 to 3 of the mask, the part filled in above from h, go to the
                        // content lambda.
                        f2.a_2.t(intValue & 0xe, content, composerImpl, true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            default:
                {
                    n1.c_2 scope = (n1.c_2) obj;
                    o2.p_2 composer = (o2.p_2) obj2;
                    int intValue = (Integer) obj3;
                    // The same skip rule, here with mask 0x11: skipping is possible only when bit
                    // 4 is set and bit 0 is clear. For example, 16 or 18 may skip, while 17 always
                    // draws.
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(forceFlag, shouldCompose)) {
                        c3.r_2 padding = l1.b_2.y(l1.a2_2.d(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 12, 7);
                        c3.i_2 alignment = c3.c_2.a0;
                        l1.w1_2 measurePolicy = l1.v1_2.a(l1.h_2.a, alignment, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.T);
                        w2.i_2 localMap = composerImpl.l();
                        c3.r_2 composed = c3.a_2.c(padding, composerImpl);
                        b4.i_2 constructor = b4.j_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(constructor);
                        } else {
                            composerImpl.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, measurePolicy, composerImpl);
                        o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
                        o2.y2_2.a(composerImpl, hashCode, b4.j_2.g);
                        o2.y2_2.b(composerImpl, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, composed, composerImpl);
                        String title = oa.y2_2.c(composerImpl, R.string.select_server);
                        long fontSize = u6_2.c(18);
                        q4.r_2 fontWeight = q4.r_2.X;
                        long textColor = colors.textPrimary;
                        // The weight must be positive; with the constant 1.0 the check always
                        // passes, so the error is never raised.
                        if (!(1.0F > 0.0)) {
                            m1.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The title receives a weight of 1.0 with fill set to true, built from the
                        // same constant that was checked above.
                        b7_2.b(title, new l1.e1_2(1.0F, true), textColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                                1597440, 0, 262056);
                        String description = oa.y2_2.c(composerImpl, R.string.select_server);
                        p3.g_2 icon = gc_2.a();
                        // The indicator's Boolean argument is true only when the list in state
                        // holds at least one item.
                        boolean hasItems = !((List) state.getValue()).isEmpty();
                        // A new StateResetAction is built and stored with m0 only when f reports a
                        // change for state or the slot still holds the marker o2.o_2.a.
                        // Recompositions with the same state therefore reuse one action instance.
                        boolean changed = composerImpl.f(state);
                        Object rememberedValue = composerImpl.P();
                        if (changed || rememberedValue == o2.o_2.a) {
                            rememberedValue = new StateResetAction(state, relatedState, 1);
                            composerImpl.m0(rememberedValue);
                        }
                        ServerComponents.LabeledIndicator((df.a_2) rememberedValue, icon, null, 0L, hasItems, description, 0.0F, 0.0F, composerImpl, 0, 204);
                        // p(true) closes the row node opened by g0 above.
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
        }
    }
}
