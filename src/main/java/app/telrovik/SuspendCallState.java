/*
 * Holds the saved state of a suspended NetworkRelay.sendWithRetry call: two object slots, an int,
 * a boolean and the resume label. It re-enters sendWithRetry with itself as the continuation,
 * passing null and false as the other arguments.
 */
package app.telrovik;

public final class SuspendCallState extends ue.d_2 {
    public ih.h0_2 L$0;
    public Object L$1;
    public boolean Z$0;
    public int I$0;
    public int label;
    public Object result;
    public final NetworkRelay this$0;

    public SuspendCallState(NetworkRelay override, ue.d_2 completion) {
        super(completion);
        this.this$0 = override;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendWithRetry(null, false, this);
    }
}
