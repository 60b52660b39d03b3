package app.animation;

import app.telrovik.VpnFlows;

/**
 * Both tags act the same. When enabled is false, invoke does nothing and returns the unit value.
 */
public final class ConditionalResetAction implements df.a_2 {
    public final int tag;
    public final boolean enabled;

    public ConditionalResetAction(boolean enabled, int tag) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                if (enabled) {
                    VpnFlows.pendingValue.k(null);
                }
                return oe.c0_2.a;
            default:
                if (enabled) {
                    VpnFlows.pendingValue.k(null);
                }
                return oe.c0_2.a;
        }
    }
}
