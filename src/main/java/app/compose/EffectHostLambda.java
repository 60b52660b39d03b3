/*
 * Runs under an l1.r_2 receiver. When the composer's S check passes, it calls e0_2.f with the
 * spinning flag and an ErrorOrIconLambda that carries color and holder. Otherwise it calls V and
 * emits nothing.
 */
package app.compose;

import c1.e0_2;
import df.Function3;
import o2.Composer;
import o2.ComposerImpl;
import oe.Unit;

public final class EffectHostLambda implements Function3 {
    public EffectHostLambda(boolean spinning, long color, LazyListStateHolder holder) {
        this.spinning = spinning;
        this.color = color;
        this.holder = holder;
    }

    public final boolean spinning;
    public final long color;
    public final LazyListStateHolder holder;


    @Override
    public final Object invoke(Object obj, Object composerArg, Object changed) {
        l1.r_2 boxScope = (l1.r_2) obj;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changed).intValue();
        // The second test is true unless bits 1 and 5 of i are exactly 16. For example, i = 16
        // gives false and i = 17 gives true.
        if (((ComposerImpl) composer).S(i & 1, (i & 17) != 16)) {
            e0_2.f(this.spinning, null, j2.t_2.x(n2.r_2.DefaultEffects, composer), null, w2.e_2.d(-2064098104, new ErrorOrIconLambda(this.color, this.holder), composer), composer, 24576);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }
}
