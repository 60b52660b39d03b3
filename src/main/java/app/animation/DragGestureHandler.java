/*
 * Runs a drag gesture as one suspending request inside a pointer input scope. A DragRequest
 * bundles an error callback, a drag action, a config action task and a service factory, and the
 * first three share the same DragState. The DragConfig and coroutine scope go to both the drag
 * action and the task. RequestRunner.run executes the request with the caller's continuation.
 */
package app.animation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.actions2.DragAction;

import app.coroutine.CoroutineSingletons;

import app.core.Unit;

import app.error.ErrorCallback;

import app.lifecycle.LifecycleHost;

import app.config.ui.ConfigActionTask;

import app.motion.DragConfig;

import app.motion2.ServiceFactory;

import app.pointer.DragState;

import app.tasks.DragRequest;

import app.tasks.RequestRunner;

import app.tasks.SnapThreshold;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final DragState dragState;
    public final DragConfig scope;
    public final CoroutineScope coroutineScope;

    public DragGestureHandler(DragState dragState, DragConfig dragConfig, CoroutineScope coroutineScope) {
        this.dragState = dragState;
        this.scope = dragConfig;
        this.coroutineScope = coroutineScope;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(LifecycleHost lifecycleHost, Continuation continuation) {
        DragState dragState = this.dragState;
        // The LifecycleHost reaches both RequestRunner.run and ConfigActionTask, so the task works
        // on the same pointer scope the request runs in.
        Object run = RequestRunner.run(lifecycleHost, new DragRequest(new ErrorCallback(dragState, 21), new DragAction(dragState, this.scope, this.coroutineScope, 1), new ConfigActionTask(lifecycleHost, this.scope, this.coroutineScope, dragState), new ServiceFactory(20), null), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker is replaced by Unit. Callers therefore see
        // either COROUTINE_SUSPENDED, meaning the coroutine resumes later, or Unit once the
        // request has finished.
        if (run != coroutineSingletons) {
            run = unit;
        }
        return run == coroutineSingletons ? run : unit;
    }
}
