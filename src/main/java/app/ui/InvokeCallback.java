/*
 * Wraps a ChainTarget as a no-argument callback that calls the target's invoke method and then
 * returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {
    public final int kind;
    public final ChainTarget target;

    public InvokeCallback(ChainTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0, kind 1 and every other value take identical branches, so any kind produces the
        // same single call on the target.
        switch (this.kind) {
            case 0:
                {
                    this.target.invoke();
                    break;
                }
            case 1:
                {
                    this.target.invoke();
                    break;
                }
            default:
                {
                    this.target.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
