/*
 * Keeps the suspended state of EventCollector.refreshRoutingProfile: the step label, a saved
 * ActiveSession and the last result.
 */
package app.startup;

import app.actions.EventCollector;

import coroutineimpl.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.telrovik.ActiveSession;

public final class ContinuationStateService extends ContinuationImpl {
    public int label;
    public ActiveSession service;
    public Object result;
    public final EventCollector collector;

    public ContinuationStateService(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.collector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then hands this same object back to refreshRoutingProfile
        // with the resumed result stored.
        this.label |= Integer.MIN_VALUE;
        return this.collector.refreshRoutingProfile(null, this);
    }
}
