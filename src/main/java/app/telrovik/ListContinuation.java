/*
 * Holds the saved state of a suspended RoutingAutoUpdater.updateAll call, including the iterator
 * in L$3 and the string in L$5. When resumed, it re-enters updateAll with itself as the
 * continuation.
 */
package app.telrovik;

import java.util.Iterator;

public final class ListContinuation extends ue.d_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Iterator L$3;
    public Object L$4;
    public String L$5;
    public int label;
    public Object result;
    public final RoutingAutoUpdater this$0;

    public ListContinuation(RoutingAutoUpdater override, ue.d_2 completion) {
        super(completion);
        this.this$0 = override;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return RoutingAutoUpdater.updateAll(this.this$0, this);
    }
}
