/*
 * Suspension frame for PremiumIntegration.resolveDomain; the domain string is held here across a
 * suspension, and resuming stores the value and calls resolveDomain(null, this) with this frame.
 */
package app.routing;

import ue.d_2;

public final class FetchContinuation extends d_2 {
    public String domain;
    public Object result;
    public final PremiumIntegration integration;
    public int label;

    public FetchContinuation(PremiumIntegration premiumIntegration, d_2 continuation) {
        super(continuation);
        this.integration = premiumIntegration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.integration.resolveDomain(null, this);
    }
}
