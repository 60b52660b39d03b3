/*
 * Click action that sets VpnFlows.pendingValue to null when enabled is true and does nothing
 * otherwise. Both tag branches behave the same, so tag does not change the outcome.
 */
package app.animation;

import app.telrovik.VpnFlows;

public final class ConditionalResetAction implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public final boolean enabled;

    /**
     * The argument order is enabled then tag, the reverse of the field order.
     */
    public ConditionalResetAction(boolean enabled, int tag) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                if (enabled) {
                    VpnFlows.pendingValue.setValue(null);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (enabled) {
                    VpnFlows.pendingValue.setValue(null);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
