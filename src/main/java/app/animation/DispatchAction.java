/*
 * Wraps one callback so it can be passed where a no-argument function is expected, and uses kind
 * to choose how it runs. Kinds 10 and 16 hand the callback to ConfigDetailsKt.hapticTick and
 * hapticClick. Every other kind, including negatives and values above 17, invokes it directly. The
 * result is always Unit.
 */
package app.animation;

import app.ui.connection.ConfigDetailsKt;

import df.Function0;

import oe.Unit;

public final class DispatchAction implements Function0 {
    /**
     * Selects the branch in invoke. Only 10 and 16 behave differently, so kind 3 and kind 42 do
     * exactly the same thing.
     */
    public final int kind;
    public final Function0 action;

    public DispatchAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            // Kind 10 passes the callback to hapticTick instead of invoking it here, so whether
            // and when it runs is up to that method.
            case 10:
                ConfigDetailsKt.hapticTick(this.action);
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            // Kind 16 follows the same pattern as kind 10, but passes the callback to hapticClick.
            case 16:
                ConfigDetailsKt.hapticClick(this.action);
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
