/*
 * Keeps VpnViewModel.mapServerNames's LinkedHashMap, whose iteration follows insertion order, and
 * two object slots while suspended; on resume invokeSuspend calls the static mapServerNames with
 * the view model, null and this continuation.
 */
package app.subscription;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for VpnViewModel.mapServerNames().
 */
public final class MapLoadContinuation extends ContinuationImpl {
    public LinkedHashMap results;
    public Object result;
    public int label;
    public Object first;
    public Object second;
    public final VpnViewModel viewModel;

    public MapLoadContinuation(VpnViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set to mark a resumed call; the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return VpnViewModel.mapServerNames(this.viewModel, null, this);
    }
}
