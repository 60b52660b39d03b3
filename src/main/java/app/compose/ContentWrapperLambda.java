/*
 * Stores the arguments for one call to adapter.b and repeats that call, with the composer it is
 * given, each time it is invoked. The Integer argument is unboxed and then dropped.
 */
package app.compose;

import df.Function2;
import j3.p0_2;
import o2.Composer;
import o2.j_2;
import oe.Unit;
import w2.d_2;

public final class ContentWrapperLambda implements Function2 {
    /**
     * alpha and alpha2 are stored as targetAlpha and targetOffset. The invoke call passes them to
     * adapter.b in the same positions they arrive in, so keep this order in step with that call.
     */
    public ContentWrapperLambda(AboutServersContent adapter, LazyListStateHolder holder, boolean flag1, c3.r_2 modifier, float alpha, p0_2 layoutInfoComputer, long elapsed, float alpha2, d_2 lambda, int changedSlot) {
        this.adapter = adapter;
        this.holder = holder;
        this.flag1 = flag1;
        this.modifier = modifier;
        this.targetAlpha = alpha;
        this.layoutInfoComputer = layoutInfoComputer;
        this.elapsed = elapsed;
        this.targetOffset = alpha2;
        this.content = lambda;
        this.changedSlot = changedSlot;
    }

    public final AboutServersContent adapter;
    public final LazyListStateHolder holder;
    public final boolean flag1;
    public final c3.r_2 modifier;
    public final float targetAlpha;
    public final p0_2 layoutInfoComputer;
    public final long elapsed;
    public final float targetOffset;
    public final d_2 content;
    public final int changedSlot;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedSlot is OR'd with 1 before it goes through j_2.C, so the lowest bit is always
        // set. For example, a captured 6 is sent as 7 and a captured 7 stays 7.
        this.adapter.b(this.holder, this.flag1, this.modifier, this.targetAlpha, this.layoutInfoComputer, this.elapsed, this.targetOffset, this.content, composer, j_2.C(this.changedSlot | 1));
        return Unit.a;
    }
}
