/*
 * Keeps VpnViewModel.prepareConnection's locals, seven object slots and an int index, across
 * suspensions; on resume it re-enters prepareConnection, passing null for its five arguments and
 * this object last.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for VpnViewModel.prepareConnection().
 */
public final class ConfigContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public int index;
    public Object result;
    public int label;
    public Object sixth;
    public Object seventh;
    public final VpnViewModel viewModel;

    public ConfigContinuation(VpnViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit separates a resumed call from a first call, while the low bits still hold
        // the step reached.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.prepareConnection(null, null, null, null, null, this);
    }
}
