/*
 * Re-enters RoutingProfileRepository.duplicateProfile with a null argument and this object as its
 * continuation, returning its result unchanged. It carries subscription, profileId, a
 * RoutingProfile, an index and two result slots.
 */
package app.routing;

import llc.itdev.incy.domain.model.RoutingProfile;

public final class RoutingProfileContinuation extends ue.d_2 {
    public final RoutingProfileRepository outer;
    public Object subscription, profileId;
    public RoutingProfile profile;
    public int index, label;
    public Object result, result2, state, input;

    public RoutingProfileContinuation(RoutingProfileRepository repository, ue.d_2 completion) {
        super(completion);
        this.outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets the sign bit of label and keeps its lower bits before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.outer.duplicateProfile(null, this);
    }
}
