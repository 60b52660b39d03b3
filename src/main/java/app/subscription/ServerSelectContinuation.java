/*
 * Carries VpnViewModel.sendConnectIntent's locals, eleven object slots and three booleans, across
 * suspensions; on resume invokeSuspend calls sendConnectIntent with three nulls and this object,
 * so the method picks up its state from these fields.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for VpnViewModel.sendConnectIntent().
 */
public final class ServerSelectContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
    public boolean firstFlag;
    public Object tenth;
    public boolean secondFlag;
    public boolean thirdFlag;
    public Object result;
    public int label;
    public Object eleventh;
    public final VpnViewModel viewModel;

    public ServerSelectContinuation(VpnViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marking label with the sign bit tells the re-entered call it is resuming, and the step
        // number is kept.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.sendConnectIntent(null, null, null, this);
    }
}
