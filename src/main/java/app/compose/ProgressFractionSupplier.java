/*
 * Implements ScrollMetrics by reading the holder's state value on every call, so callers always
 * get the current value rather than a stored copy.
 */
package app.compose;

import app.layout3.ScrollMetrics;

public final class ProgressFractionSupplier implements ScrollMetrics {
    public ProgressFractionSupplier(LazyListStateHolder state) {
        this.state = state;
    }

    public final LazyListStateHolder state;


    @Override
    public final float invoke() {
        return ((Number) this.state.state.d()).floatValue();
    }
}
