/*
 * Calls j3.m0_2.j with the stored float on the object it is invoked with, then returns oe.c0_2.a.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SliderValueSetter implements Function1 {
    public final float $value;

    public SliderValueSetter(float $value) {
        this.$value = $value;
    }

    @Override
    public final Object invoke(Object p1) {
        j3.m0_2 layerScope = (j3.m0_2) p1;
        layerScope.j(this.$value);
        return oe.c0_2.a;
    }
}
