/*
 * Wraps a protocol slider: stores the ProtocolType, enabled flag, float value and df.a_2 callback,
 * and on invoke with a composer and an Integer passes them with o2.j_2.C(1) to
 * ComposeUtils.protocolSlider.
 */
package app.settings;

import app.subscription.ProtocolType;

public final class SliderLambda implements df.o_2 {
    public final ProtocolType model;
    public final boolean enabled;
    public final float value;
    public final df.a_2 onChange;

    public SliderLambda(ProtocolType protocolType, boolean enabled, float value, df.a_2 onChange, int i) {
        this.model = protocolType;
        this.enabled = enabled;
        this.value = value;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        o2.p_2 composer2 = (o2.p_2) composer;
        ((Integer) changed).getClass();
        int parsedValue = o2.j_2.C(1);
        ComposeUtils.protocolSlider(
                this.model, this.enabled, this.value, this.onChange,
                composer2, parsedValue);
        return oe.c0_2.a;
    }
}
