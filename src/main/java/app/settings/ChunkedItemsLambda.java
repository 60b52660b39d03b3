/*
 * Renders a scrollable column with one entry for each string in itemsHolder.matches. Each entry
 * gets its content from a ScreenContentLambda2 built from the holder, the string and resources.
 * Its action is a DeferredAction built from the index pair, holder, string, onClick and listState,
 * and that action is kept between calls. The six constructor values are stored unchanged and read
 * only in invoke.
 */
package app.settings;

import app.theme.ThemeColors;
import app.ui.ScreenContentLambda2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ChunkedItemsLambda implements df.p_2 {
    public final GeoSuggestion itemsHolder;
    public final int firstIndex;
    public final int lastIndex;
    public final Function1 onClick;
    public final ThemeColors resources;
    public final o2.z0_2 listState;

    public ChunkedItemsLambda(
            GeoSuggestion itemsHolder,
            int firstIndex, int lastIndex,
            Function1 onClick, ThemeColors resources,
            o2.z0_2 listState) {
        this.itemsHolder = itemsHolder;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.onClick = onClick;
        this.resources = resources;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        l1.w_2 columnScope2 = (l1.w_2) columnScope;
        o2.t_2 composer2 = (o2.t_2) composer;
        // getClass() is called only so that a null columnScope throws NullPointerException at this
        // point.
        columnScope2.getClass();
        if (composer2.S(intValue & 1, (intValue & 17) != 16)) {
            // Scrollable list, at most 320 high, showing no more than 300 matches
            c3.r_2 modifierF = f1.p_2.p(l1.a2_2.h(l1.a2_2.r(c3.o_2.b, 280), 0.0f, 320, 1), f1.p_2.o(composer2), true);
            l1.v_2 measurePolicyA = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer2, 0);
            int hashCode = Long.hashCode(composer2.T);
            w2.i_2 compositionContext = composer2.l();
            c3.r_2 modifierC = c3.a_2.c(modifierF, composer2);
            b4.i_2 textStyle2 = b4.j_2.b;
            composer2.g0();
            if (composer2.S) {
                composer2.k(textStyle2);
            } else {
                composer2.p0();
            }
            o2.y2_2.c(b4.j_2.f, measurePolicyA, composer2);
            o2.y2_2.c(b4.j_2.e, compositionContext, composer2);
            o2.y2_2.a(composer2, hashCode, b4.j_2.g);
            o2.y2_2.b(composer2, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, modifierC, composer2);
            composer2.c0(-1927538728);
            // An empty matches list adds no rows, but the c0 call and both closing p calls still
            // run.
            Iterator it = ((Iterable) pe.s_2.g0(this.itemsHolder.matches, 300)).iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                w2.d_2 composableLambdaD = w2.e_2.d(-1840782544, new ScreenContentLambda2(this.itemsHolder, str, this.resources, 8), composer2);
                // Using | rather than || makes every check run for each row. listState is not
                // among the checked values, so a change to listState alone keeps the cached
                // DeferredAction.
                boolean zD = composer2.d(this.firstIndex) | composer2.d(this.lastIndex) | composer2.h(this.itemsHolder) | composer2.f(str) | composer2.f(this.onClick);
                Object objP = composer2.P();
                if (zD || objP == o2.o_2.a) {
                    objP = new DeferredAction(this.firstIndex, this.lastIndex, this.itemsHolder, str, this.onClick, this.listState);
                    composer2.m0(objP);
                }
                j2.o_2.b(composableLambdaD, (df.a_2) objP, null, null, null, false, null, null, composer2, 6, 508);
            }
            composer2.p(false);
            composer2.p(true);
        } else {
            composer2.V();
        }
        return oe.c0_2.a;
    }
}
