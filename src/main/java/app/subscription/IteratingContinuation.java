/*
 * Keeps SettingsViewModel.updateSubscriptions's state while it suspends (its Iterator, an int
 * index and object slots), so the same iterator is picked up again after resuming; invokeSuspend
 * re-enters the static method with this object.
 */
package app.subscription;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SettingsViewModel.updateSubscriptions().
 */
public final class IteratingContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object first;
    public Object second;
    public Object third;
    public int index;
    public Object result;
    public int label;
    public Object fourth;
    public Object fifth;
    public final SettingsViewModel viewModel;

    public IteratingContinuation(SettingsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks resumption; the step number stays in the other bits.
        this.label |= Integer.MIN_VALUE;
        return SettingsViewModel.updateSubscriptions(this.viewModel, this);
    }
}
