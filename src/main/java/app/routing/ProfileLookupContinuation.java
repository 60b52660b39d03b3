/*
 * Re-enters RoutingProfileRepository.refreshGeoData with a null argument and this object as its
 * continuation, returning its result unchanged without any wrapping.
 */
package app.routing;

public final class ProfileLookupContinuation extends ue.d_2 {
    public final RoutingProfileRepository outer;
    public int label;
    public Object result;
    public Object state;

    public ProfileLookupContinuation(RoutingProfileRepository repository, ue.d_2 completion) {
        super(completion);
        this.outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        // Sets the sign bit of label, keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshGeoData(null, this);
    }
}
