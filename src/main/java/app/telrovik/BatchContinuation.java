/*
 * A resumable frame tied to one PremiumManager; resuming it stores the incoming value and
 * re-enters resolveSubscriptions with a null first argument and this object as the continuation.
 */
package app.telrovik;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class BatchContinuation extends ue.d_2 {
    public Object first;
    public Iterator iterator;
    public int count;
    public String key;
    public Map map;
    public Map targetMap;
    public int flags;
    public Object result;
    public Object second;
    public final PremiumManager manager;

    public BatchContinuation(PremiumManager premiumManager, Continuation continuation) {
        super(continuation);
        this.manager = premiumManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit leaves the lower 31 bits of flags unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.manager.resolveSubscriptions(null, this);
    }
}
