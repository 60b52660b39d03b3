/*
 * Coroutine body that calls h3.u_2.a on target once when both enabled and ready are true, and
 * ignores any exception it throws. It never suspends, so invoke runs it to completion at once and
 * returns Unit.
 */
package app.animation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class CleanupCoroutine extends ue.l_2 implements df.o_2 {
    public final boolean enabled;
    public final boolean ready;
    public final h3.u_2 target;

    public CleanupCoroutine(boolean enabled, boolean ready, h3.u_2 target, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.ready = ready;
        this.target = target;
    }

    /**
     * create ignores the incoming value and copies the three captured fields into a fresh
     * instance, so each run starts from the same state.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        boolean ready = this.ready;
        h3.u_2 target = this.target;
        return new CleanupCoroutine(enabled, ready, target, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CleanupCoroutine coroutine = (CleanupCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        oe.c0_2 unit = oe.c0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oe.a_2.e(result);
        // If either flag is false the body does nothing and just returns Unit.
        if (enabled && ready) {
            try {
                h3.u_2.a(target);
            } catch (Exception e) {
                // failures are ignored
            }
        }
        return oe.c0_2.a;
    }
}
