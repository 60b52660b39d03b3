/*
 * Applies range information to a property receiver. invoke clamps density against state with
 * MathUtils.clamp, stores a RangeInfo built from that float, mode and state, then returns
 * c0_2.INSTANCE.
 */
package app.motion2;

import app.misc.MathUtils;

import jf.a_2;

import kotlin.jvm.functions.Function1;

import oe.c0_2;

import props.PropertyReceiver;
import props.PropertySetters;
import props.RangeInfo;

public final class ParamsSetter implements Function1 {
    public final float density;
    public final a_2 state;
    public final int mode;

    /**
     * The int argument comes second but is stored as mode.
     */
    public ParamsSetter(float density, int i, a_2 state) {
        this.density = density;
        this.state = state;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object object) {
        PropertyReceiver receiver = (PropertyReceiver) object;
        float currentFloat = ((Number) MathUtils.clamp(this.density, this.state)).floatValue();
        PropertySetters.setRangeInfo(receiver, new RangeInfo(currentFloat, this.mode, this.state));
        return c0_2.INSTANCE;
    }
}
