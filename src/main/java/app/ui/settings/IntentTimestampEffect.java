/*
 * A coroutine body that acts only when intentState holds a non-null Intent. In that case it stores
 * the current time in milliseconds into timestampState and then passes the Intent to onIntent.a.
 * create copies the three captured references into a new instance bound to the given continuation;
 * mode 0 stays 0, and any other mode becomes 1. invoke builds such a copy and runs its
 * invokeSuspend once with oe.c0_2.a. Both modes perform identical steps.
 */
package app.ui.settings;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class IntentTimestampEffect extends ue.l_2 implements df.o_2 {
    public final int mode;

    public IntentTimestampEffect(o2.z0_2 intentState, o2.z0_2 timestampState, d.j_2 onIntent, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.intentState = intentState;
        this.timestampState = timestampState;
        this.onIntent = onIntent;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        switch (mode) {
            case 0: {
                d.j_2 onIntent = this.onIntent;
                IntentTimestampEffect effect = new IntentTimestampEffect(intentState, this.timestampState, onIntent, continuation, 0);
                return effect;
            }
            default: {
                d.j_2 onIntent = this.onIntent;
                IntentTimestampEffect effect = new IntentTimestampEffect(intentState, this.timestampState, onIntent, continuation, 1);
                return effect;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (mode) {
            case 0: {
                // The arguments must be a CoroutineScope and a Continuation, or the casts throw.
                // invokeSuspend then runs on the fresh copy, not on this instance.
                IntentTimestampEffect effect = (IntentTimestampEffect)create((CoroutineScope)scope, (Continuation)continuation);
                return effect.invokeSuspend(oe.c0_2.a);
            }
            default: {
                IntentTimestampEffect effect = (IntentTimestampEffect)create((CoroutineScope)scope, (Continuation)continuation);
                return effect.invokeSuspend(oe.c0_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                // Called before the state is read, so it runs even when no Intent is present.
                oe.a_2.e(result);
                // Read only once: the same object is both tested and forwarded, so the null check
                // covers the value that onIntent.a receives.
                Intent intent = (Intent)intentState.getValue();
                if (intent != null) {
                    // Record when the pending intent was launched
                    long timestamp = System.currentTimeMillis();
                    // Written before onIntent.a runs, so anything reading timestampState during
                    // that call already sees the new time.
                    timestampState.setValue(ue.b_2.boxLong(timestamp));
                    onIntent.a(intent);
                }
                return oe.c0_2.a;
            }
            default: {
                oe.a_2.e(result);
                Intent intent = (Intent)intentState.getValue();
                if (intent != null) {
                    long timestamp = System.currentTimeMillis();
                    timestampState.setValue(ue.b_2.boxLong(timestamp));
                    onIntent.a(intent);
                }
                return oe.c0_2.a;
            }
        }
    }

    public final o2.z0_2 intentState;
    public final o2.z0_2 timestampState;
    public final d.j_2 onIntent;
}
