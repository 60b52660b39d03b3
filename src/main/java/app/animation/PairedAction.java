/*
 * Runs two callbacks in sequence, first and then second, and returns Unit. Kind selects a branch,
 * but both branches do the same thing.
 */
package app.animation;

import df.Function0;

import oe.Unit;

public final class PairedAction implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public PairedAction(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // If first throws, second does not run.
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
