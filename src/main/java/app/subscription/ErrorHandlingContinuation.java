package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for VpnViewModel.prepareGeoData().
 */
public final class ErrorHandlingContinuation extends ContinuationImpl {
    /**
     * These keep prepareGeoData's locals, the last error and the attempt and count values across
     * suspensions.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Throwable error;
    public int attempt;
    public int count;
    public Object result;
    public int label;
    public Object fifth;
    public Object sixth;
    public final VpnViewModel viewModel;

    public ErrorHandlingContinuation(VpnViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes prepareGeoData resume from the saved label.
        this.label |= Integer.MIN_VALUE;
        return VpnViewModel.prepareGeoData(this.viewModel, null, null, null, this);
    }
}
