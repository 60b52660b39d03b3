/*
 * A continuation frame for SubscriptionService.parseConfigs. Its List, Iterator, ConfigEntry, int
 * and Object fields save that method's locals while it is suspended.
 */
package app.subscription2;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadConfigContinuation extends ContinuationImpl {
    public List L$0;
    public ConfigEntry L$1;
    public Object L$2;
    public Iterator L$3;
    public Object L$4;
    public Object L$5;
    public int I$0;
    public Object result;
    public int label;
    public Object L$6;
    public String L$7;
    public final SubscriptionService this$0;

    public LoadConfigContinuation(SubscriptionService subscriptionService, ContinuationImpl completion) {
        super(completion);
        this.this$0 = subscriptionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Each resumption re-enters the static parseConfigs, passing the owning service and this
        // frame, so execution continues from the saved label.
        return SubscriptionService.parseConfigs(this.this$0, null, null, this);
    }
}
