/*
 * A stateless pointer input handler that runs a fresh MotionTask(2, null) through RequestRunner in
 * the given scope. It returns the suspension marker while suspended and Unit once the task
 * completes, and a single shared INSTANCE is provided for reuse.
 */
package app.animation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.coroutine.CoroutineSingletons;

import app.core.Unit;

import app.lifecycle.LifecycleHost;

import app.motion2.MotionTask;

import app.tasks.RequestRunner;

import kotlin.coroutines.Continuation;

public final class PointerDetectHandler implements PointerInputEventHandler {
    public static final PointerDetectHandler INSTANCE = new PointerDetectHandler();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(LifecycleHost lifecycleHost, Continuation continuation) {
        Object run = RequestRunner.run(lifecycleHost, new MotionTask(2, null), continuation);
        return run == CoroutineSingletons.COROUTINE_SUSPENDED ? run : Unit.INSTANCE;
    }
}
