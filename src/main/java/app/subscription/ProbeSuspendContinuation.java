/*
 * Keeps VpnViewModel.maybeConnect's four object slots, step label and latest result while it is
 * suspended, and on resume calls maybeConnect with a null argument and this continuation.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for VpnViewModel.maybeConnect().
 */
public final class ProbeSuspendContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object result;
    public int label;
    public Object third;
    public Object fourth;
    public final VpnViewModel viewModel;

    public ProbeSuspendContinuation(VpnViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption and keeps the step.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.maybeConnect(null, this);
    }
}
