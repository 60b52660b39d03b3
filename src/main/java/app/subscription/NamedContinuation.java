/*
 * Holds a saved name, the step label and the latest result for VpnViewModel.getSelectedConfig,
 * re-entering that static method with this object when resumed.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for VpnViewModel.getSelectedConfig().
 */
public final class NamedContinuation extends ContinuationImpl {
    public int label;
    public String name;
    public Object result;
    public final VpnViewModel viewModel;

    public NamedContinuation(VpnViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; the step number is untouched.
        this.label |= Integer.MIN_VALUE;
        return VpnViewModel.getSelectedConfig(this.viewModel, this);
    }
}
