/*
 * Suspension frame for RoutingProfileRepository.cleanupGeoFiles, which takes only a continuation;
 * resuming stores the value, sets the sign bit of label and calls cleanupGeoFiles(this).
 */
package app.routing;

import ue.d_2;

public final class RoutingFlushContinuation extends d_2 {
    public final RoutingProfileRepository repository;
    public Object result;
    public int label;

    public RoutingFlushContinuation(RoutingProfileRepository routingProfileRepository, d_2 continuation) {
        super(continuation);
        this.repository = routingProfileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.cleanupGeoFiles(this);
    }
}
