/*
 * Suspension frame for ProviderRefresher.poll. It keeps thirteen generic saved values plus a map,
 * an iterator, the current Subscription, an xf.a_2 value, two int counters and two long timestamps
 * across suspensions.
 */
package app.routing;

import java.util.Iterator;
import java.util.Map;
import llc.itdev.incy.domain.model.Subscription;
import ue.d_2;

public final class ProfileSyncContinuation extends d_2 {
    public Object result;
    public final ProviderRefresher refresher;
    public int label;
    public Object saved1;
    public Object saved2;
    public Object saved3;
    public Object saved4;
    public Object saved5;
    public Object saved6;
    public Object saved7;
    public Object saved8;
    public Object saved9;
    public Object saved10;
    public Object saved11;
    public Object saved12;
    public Object saved13;
    public Map map;
    public Iterator iterator;
    public xf.a_2 resumer;
    public Subscription subscription;
    public int count;
    public int index;
    public long startMillis;
    public long lastPolled;

    public ProfileSyncContinuation(ProviderRefresher refresher, d_2 continuation) {
        super(continuation);
        this.refresher = refresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // poll gets no argument but this frame, so any state it needs after resuming has to be in
        // the fields above.
        return this.refresher.poll(this);
    }
}
