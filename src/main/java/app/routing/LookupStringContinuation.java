/*
 * Re-enters RoutingProfileRepository.findProfileByName with a null argument and this object as its
 * continuation, passing back its result unchanged. It holds a String key field.
 */
package app.routing;

public final class LookupStringContinuation extends ue.d_2 {
    public final RoutingProfileRepository outer;
    public int label;
    public String key;
    public Object state;

    public LookupStringContinuation(RoutingProfileRepository repository, ue.d_2 completion) {
        super(completion);
        this.outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.outer.findProfileByName(null, this);
    }
}
