/*
 * Pairs a coroutine scope with an EffectBlock built with code 3, both fixed at construction.
 */
package app.work;

import app.core.CoroutineScope2;

public final class ExecutorHolder {
    public final CoroutineScope2 scope;
    public final EffectBlock tag;

    public ExecutorHolder(CoroutineScope2 coroutineScope) {
        this.scope = coroutineScope;
        this.tag = new EffectBlock(3);
    }
}
