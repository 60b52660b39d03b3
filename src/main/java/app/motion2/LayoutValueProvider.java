/*
 * Supplies a BlockRenderer state value as a Float on demand: caseIndex 0 reads state.first and any
 * other index reads state.second. The int is widened to float, so 12 becomes 12.0f.
 */
package app.motion2;

import df.Function0;

public final class LayoutValueProvider implements Function0 {

    public final int caseIndex;

    public final BlockRenderer renderer;

    public LayoutValueProvider(BlockRenderer blockRenderer, int i) {
        this.caseIndex = i;
        this.renderer = blockRenderer;
    }

    @Override
    public final Object invoke() {
        int value;
        switch (this.caseIndex) {
            case 0:
                value = this.renderer.state.first.getIntValue();
                break;
            default:
                value = this.renderer.state.second.getIntValue();
                break;
        }
        return Float.valueOf((float) value);
    }
}
