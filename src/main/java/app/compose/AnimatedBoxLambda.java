/*
 * Holds a fixed set of arguments and, each time it is invoked with a composer, passes them with
 * that composer to owner.a and returns Unit.a. The second argument is unboxed as an Integer but
 * its value is not used.
 */
package app.compose;

import df.Function2;
import o2.Composer;
import o2.j_2;
import oe.Unit;

public final class AnimatedBoxLambda implements Function2 {
    public final AboutServersContent owner;
    public final LazyListStateHolder state;
    public final boolean enabled;
    public final c3.r_2 modifier;
    public final long firstValue;
    public final long secondValue;
    public final float scale;

    public AnimatedBoxLambda(AboutServersContent aboutServersContent, LazyListStateHolder lazyListStateHolder, boolean enabled, c3.r_2 modifier, long firstValue, long secondValue, float scale, int changed) {
        this.owner = aboutServersContent;
        this.state = lazyListStateHolder;
        this.enabled = enabled;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The last argument is always j_2.C(1572865). It does not come from the invocation or from
        // the constructor's changed parameter, so every call sends the same value.
        this.owner.a(this.state, this.enabled, this.modifier, this.firstValue, this.secondValue, this.scale, composer, j_2.C(1572865));
        return Unit.a;
    }
}
