package app.animation;



/**
 * Runs first, then second, and returns kotlin.Unit. Every kind does the same thing. If first throws,
 * second never runs.
 */
public final class PairedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;

    public PairedAction(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
