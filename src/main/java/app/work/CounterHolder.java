/*
 * Pairs a coroutine scope with an EffectBlock built with code 4, both fixed at construction.
 */
package app.work;

import app.core.CoroutineScope2;

public final class CounterHolder {
    public final CoroutineScope2 scope;
    public final EffectBlock tag;

    public CounterHolder(CoroutineScope2 coroutineScope) {
        this.scope = coroutineScope;
        this.tag = new EffectBlock(4);
    }
}
