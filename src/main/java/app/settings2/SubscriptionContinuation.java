/*
 * Holds resumable state for SettingsRepository.buildPerAppProxyConfig: a fixed repository
 * reference, a subscription slot, the label and the last result.
 */
package app.settings2;

import llc.itdev.incy.domain.model.Subscription;
import ue.ContinuationImpl;

/** Continuation state of SettingsRepository.buildPerAppProxyConfig. */
public final class SubscriptionContinuation extends ContinuationImpl {
    public final SettingsRepository repository; public Subscription subscription; public int label; public Object result;
    public SubscriptionContinuation(SettingsRepository repository, ContinuationImpl c) { super(c); this.repository=repository; }
    /**
     * Stores the result, sets label's sign bit, and calls buildPerAppProxyConfig again with a null
     * argument and this object.
     */
    @Override
    public final Object invokeSuspend(Object r) { this.result = r; this.label |= Integer.MIN_VALUE; return repository.buildPerAppProxyConfig(null, this); }
}
