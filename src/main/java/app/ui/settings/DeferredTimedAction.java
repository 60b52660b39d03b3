package app.ui.settings;

import clock.ClockSource;
import core.UnitValue;
import effects.TimedEffectKt;
import lambdas.Lambda0;
import lambdas.Lambda2;
import runtime.ChangedBits;
import runtime.Composer;
import ui.Modifier;
import app.vpn2.ConnectionState;

/**
 * One Lambda2 with two targets chosen by constructor. receiver holds a ConnectionState or a
 * ClockSource, state holds a Lambda0 or a Modifier, and updateAt is passed through unchanged.
 */
public final class DeferredTimedAction implements Lambda2 {
    public final int variant;
    public final Object receiver;
    public final Object state;
    public final long updateAt;

    public DeferredTimedAction(ClockSource source, Modifier modifier, long updateAt, int defaults) {
        variant = 1;
        receiver = source;
        state = modifier;
        this.updateAt = updateAt;
    }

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
                {
                    ClockSource source = (ClockSource) receiver;
                    Modifier modifier = (Modifier) state;
                    Composer composer = (Composer) composerArg;
                    int changed = ChangedBits.update(1);
                    // The clock source, modifier and updateAt are handed on to runEffect
                    // unchanged.
                    TimedEffectKt.runEffect(source, modifier, updateAt, composer, changed);
                    break;
                }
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
