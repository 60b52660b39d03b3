/*
 * Re-enters RoutingProfileRepository.resolveProfile with two null arguments and this object as its
 * continuation, returning its result unchanged. It holds key and value String fields.
 */
package app.routing;

public final class QueryContinuation extends ue.d_2 {
    public final RoutingProfileRepository outer;
    public int label;
    public String key, value;
    public Object input;

    public QueryContinuation(RoutingProfileRepository repository, ue.d_2 completion) {
        super(completion);
        this.outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets the sign bit of label, keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.outer.resolveProfile(null, null, this);
    }
}
