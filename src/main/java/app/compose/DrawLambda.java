/*
 * Places a child that has already been measured and hands placement a SizeLambda built from the
 * captured holder, flag, sizes and sizeComputer. MeasureLambda creates one of these for each
 * measure pass.
 */
package app.compose;

import j3.p0_2;
import kotlin.jvm.functions.Function1;
import oe.Unit;
import z3.Placeable;
import z3.PlacementScope;

public final class DrawLambda implements Function1 {
    public DrawLambda(Placeable layoutInfo, LazyListStateHolder state, boolean enabled, float maxWidth, float targetHeight, p0_2 sizeComputer) {
        this.layoutInfo = layoutInfo;
        this.state = state;
        this.enabled = enabled;
        this.maxWidth = maxWidth;
        this.targetHeight = targetHeight;
        this.sizeComputer = sizeComputer;
    }

    public final Placeable layoutInfo;
    public final LazyListStateHolder state;
    public final boolean enabled;
    public final float maxWidth;
    public final float targetHeight;
    public final p0_2 sizeComputer;


    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        // SizeLambda reads the holder's state value itself when it runs, so it is given the holder
        // rather than a copy of the current value.
        SizeLambda sizeLambda = new SizeLambda(this.state, this.enabled, this.maxWidth, this.targetHeight, this.sizeComputer);
        // The child is always placed at offset (0, 0) relative to this layout.
        PlacementScope.s(placementScope, this.layoutInfo, 0, 0, sizeLambda, 4);
        return Unit.a;
    }
}
