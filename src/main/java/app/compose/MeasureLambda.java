/*
 * Measures the single child with the incoming constraints unchanged and reports a layout whose
 * size is taken from the resulting Placeable. Placement is left to a DrawLambda that carries the
 * captured holder, flag, sizes and sizeComputer.
 */
package app.compose;

import df.Function3;
import j3.p0_2;
import pe.w_2;
import ui.unit.Constraints;
import z3.MeasureScope;
import z3.Measurable;
import z3.Placeable;

public final class MeasureLambda implements Function3 {
    public MeasureLambda(LazyListStateHolder state, boolean enabled, float maxWidth, float targetHeight, p0_2 sizeComputer) {
        this.state = state;
        this.enabled = enabled;
        this.maxWidth = maxWidth;
        this.targetHeight = targetHeight;
        this.sizeComputer = sizeComputer;
    }

    public final LazyListStateHolder state;
    public final boolean enabled;
    public final float maxWidth;
    public final float targetHeight;
    public final p0_2 sizeComputer;


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope measureScope = (MeasureScope) obj;
        // The constraints are passed through as given, so this layout never resizes the child. Its
        // own size always equals the child's measured size.
        Placeable layoutInfo = ((Measurable) obj2).E(((Constraints) obj3).a);
        int placeWidth = layoutInfo.c;
        int placeHeight = layoutInfo.s;
        DrawLambda drawLambda = new DrawLambda(layoutInfo, this.state, this.enabled, this.maxWidth, this.targetHeight, this.sizeComputer);
        return measureScope.t(placeWidth, placeHeight, w_2.c, drawLambda);
    }
}
