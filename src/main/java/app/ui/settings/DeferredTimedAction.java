package app.ui.settings;

import core.UnitValue;
import lambdas.Lambda0;
import lambdas.Lambda2;
import runtime.ChangedBits;
import runtime.Composer;
import app.vpn2.ConnectionState;

/**
 * One Lambda2 with two targets chosen by constructor. receiver holds a ConnectionState, state holds
 * a Lambda0, and updateAt is passed through unchanged (variant 1, over a ClockSource, is set aside).
 */
public final class DeferredTimedAction implements Lambda2 {
    public final int variant;
    public final Object receiver;
    public final Object state;
    public final long updateAt;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    ConnectionState connectionState = (ConnectionState) receiver;
                    Lambda0 action = (Lambda0) state;
                    Composer composer = (Composer) composerArg;
                    // Both variants pass ChangedBits.update(1), so bit 0 is always set.
                    int changed = ChangedBits.update(1);
                    VpnScreensKt.ConnectionIndicator(connectionState, updateAt, action, composer, changed);
                    break;
                }
            default:
                throw new IllegalStateException("DeferredTimedAction variant " + this.variant);
        }
        return UnitValue.INSTANCE;
    }

    public DeferredTimedAction(ConnectionState connectionState, long updateAt, Lambda0 action, int defaults) {
        variant = 0;
        receiver = connectionState;
        this.updateAt = updateAt;
        state = action;
    }
}
