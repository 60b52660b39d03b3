/*
 * Applies properties to an m0_2 scope from the holder's current state value. It sets a shift
 * through w, a value through n that is non-zero only while the state is positive or enabled is
 * true, sizeComputer through o, and true through h.
 */
package app.compose;

import j3.m0_2;
import j3.p0_2;
import kotlin.jvm.functions.Function1;
import oe.Unit;

public final class SizeLambda implements Function1 {
    public SizeLambda(LazyListStateHolder state, boolean enabled, float maxWidth, float targetHeight, p0_2 sizeComputer) {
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
    public final Object invoke(Object obj) {
        m0_2 layoutSizeScope = (m0_2) obj;
        boolean z = false;
        // z is true only for a strictly positive state value. A value of 0 or below leaves it
        // false.
        if (((Number) this.state.state.d()).floatValue() > 0.0f) {
            z = true;
        }
        // Shifts the content by the current fraction of the distance, minus its own height.
        layoutSizeScope.w(((Number) this.state.state.d()).floatValue() * layoutSizeScope.r0(this.maxWidth) - Float.intBitsToFloat((int) (layoutSizeScope.e0 & 4294967295L)));
        float f = 0.0f;
        // For example, a state of 0 with enabled false gives 0. A state of 0.3, or enabled true,
        // gives f0.a() times targetHeight.
        if (z || this.enabled) {
            f = layoutSizeScope.f0.a() * this.targetHeight;
        }
        layoutSizeScope.n(f);
        layoutSizeScope.o(this.sizeComputer);
        layoutSizeScope.h(true);
        return Unit.a;
    }
}
