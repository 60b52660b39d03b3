/*
 * Resumes RoutingViewModel.applyProfile by storing the outcome, flagging label and calling
 * applyProfile again with null, false and this object.
 */
package app.subscription;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for RoutingViewModel.applyProfile(); wraps the outcome in a result object.
 */
public final class WrappedContinuation extends ContinuationImpl {
    public int label;
    public Object first;
    public Object result;
    public final RoutingViewModel viewModel;

    public WrappedContinuation(RoutingViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.applyProfile(null, false, this);
        // The suspension marker must go back unchanged so the caller sees that the coroutine has
        // paused; wrapping it would hide that.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        // Only a finished value is wrapped, in oe.n_2.
        return new oe.n_2(value);
    }
}
