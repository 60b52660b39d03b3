/*
 * Suspension frame for SubscriptionRepository.fetchRemote that keeps SubscriptionMetadata, a URL
 * and one more saved value; resuming calls fetchRemote with null for both arguments and this frame
 * as continuation.
 */
package app.routing;

import app.vpn2.SubscriptionMetadata;
import ue.d_2;

public final class RemoteFetchContinuation extends d_2 {
    public SubscriptionMetadata metadata;
    public String url;
    public Object saved1;
    public Object result;
    public final SubscriptionRepository repository;
    public int label;

    public RemoteFetchContinuation(SubscriptionRepository subscriptionRepository, d_2 continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchRemote(null, null, this);
    }
}
