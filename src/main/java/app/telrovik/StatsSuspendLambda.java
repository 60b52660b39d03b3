/*
 * Suspend lambda that filters a list through SubscriptionFilter. invoke unpacks a list, a Boolean,
 * a number of minutes, a map and a continuation, and copies them into a fresh instance.
 * invokeSuspend on that instance then converts the minutes to milliseconds and passes them along
 * with the current wall-clock time. Only the filter's result field is returned.
 */
package app.telrovik;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.vpn2.SubscriptionFilter;
import kotlin.coroutines.Continuation;

public final class StatsSuspendLambda extends ue.l_2 implements df.r_2 {
    public boolean enabled;
    public Map extras;
    public List items;
    public int timeoutMinutes;

    @Override 
    public final Object invoke(Object item, Object day, Object timeout, Object flag, Object cont) {
        List items2 = (List) item;
        boolean enabled2 = ((Boolean) day).booleanValue();
        // Any boxed Number is accepted here and truncated by intValue, so a Long or Double minute
        // count also works.
        int timeout2 = ((Number) timeout).intValue();
        Map extras2 = (Map) flag;
        Continuation cont2 = (Continuation) cont;
        // Each call builds a new instance, so the fields of the receiving lambda are never
        // overwritten by concurrent invocations.
        StatsSuspendLambda lambda = new StatsSuspendLambda(5, cont2);
        lambda.items = items2;
        lambda.enabled = enabled2;
        lambda.timeoutMinutes = timeout2;
        lambda.extras = extras2;
        return lambda.invokeSuspend(oe.c0_2.a);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        List items2 = this.items;
        boolean enabled2 = this.enabled;
        int timeouts = this.timeoutMinutes;
        Map extras2 = this.extras;
        oe.a_2.e(obj);
        // The window is converted from minutes, so 15 becomes 900000 ms. It is paired with
        // System.currentTimeMillis taken at this moment, so the same inputs can filter differently
        // when run later.
        return SubscriptionFilter.filter(items2, enabled2, TimeUnit.MINUTES.toMillis((long) timeouts), System.currentTimeMillis(), extras2).result;
    }

    public StatsSuspendLambda(int arity, Continuation cont) {
        super(arity, cont);
    }
}
