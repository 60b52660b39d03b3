/*
 * Holds a value that may still be pending and lets callers register callbacks for it. value holds
 * PENDING_SENTINEL until it is ready, and until then callbacks are chained under the object's
 * lock. value is volatile, so the unlocked check sees a value published by another thread.
 */
package concurrent;

import app.chain.CallbackChain;
import callback.Callback;
import callback.EffectBlock;

public final class DeferredValue implements EffectBlock {

    public static final ListCollector NULL_SENTINEL    = new ListCollector(1);
    public static final HttpResponseException PENDING_SENTINEL = new HttpResponseException(1);

    public Callback callbacks;
    public volatile EffectBlock value;

    public DeferredValue(ListCollector callback, EffectBlock value) {
        this.callbacks = callback;
        this.value = value;
    }

    @Override
    public final Object get() {
        return value.get();
    }

    // Delivers at once when the value is ready, otherwise queues the callback.
    public final void addCallback(Callback cb) {
        // Checks without locking first; the second check under synchronized covers the value being
        // set between this check and queueing.
        EffectBlock v = value;
        if (v != PENDING_SENTINEL) {
            cb.deliver(v);
            return;
        }
        EffectBlock ready;
        synchronized (this) {
            v = value;
            if (v != PENDING_SENTINEL) {
                ready = v;
            } else {
                // Wraps the existing chain together with cb in a new CallbackChain, so earlier
                // callbacks are kept.
                callbacks = new CallbackChain(4, callbacks, cb);
                ready = null;
            }
        }
        if (ready != null) {
            cb.deliver(v);
        }
    }
}
