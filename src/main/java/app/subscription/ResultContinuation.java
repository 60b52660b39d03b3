/*
 * Holds only a step label and the latest result for VpnViewModel.hasSavedSubscriptions, calling
 * that method again with this object on resume.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for VpnViewModel.hasSavedSubscriptions().
 */
public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VpnViewModel viewModel;

    public ResultContinuation(VpnViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.hasSavedSubscriptions(this);
    }
}
