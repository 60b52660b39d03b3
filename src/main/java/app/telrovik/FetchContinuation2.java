/*
 * Holds the saved state of a suspended RoutingAutoUpdater.updateProfile call. The L$ slots keep
 * values across suspension, and label tells updateProfile where to pick up when it is re-entered
 * with this object.
 */
package app.telrovik;

import java.io.IOException;

public final class FetchContinuation2 extends ue.d_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public int label;
    public Object result;
    public final RoutingAutoUpdater this$0;

    public FetchContinuation2(RoutingAutoUpdater override, ue.d_2 completion) {
        super(completion);
        this.this$0 = override;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption before updateProfile runs again
        // with null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateProfile(null, this);
    }
}
