/*
 * Re-enters RoutingProfileRepository.prepareGeoFiles with null and false arguments and this object
 * as its continuation. An immediate value is wrapped in oe.n_2, while the COROUTINE_SUSPENDED
 * marker is returned as is.
 */
package app.routing;

public final class ProfileFetchContinuation extends ue.d_2 {
    public final RoutingProfileRepository outer;
    public int label;
    public Object result;
    public Object state;

    public ProfileFetchContinuation(RoutingProfileRepository repository, ue.d_2 completion) {
        super(completion);
        this.outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        // Sets the sign bit of label and keeps its lower bits before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object files = this.outer.prepareGeoFiles(null, false, this);
        if (files == te.a_2.COROUTINE_SUSPENDED) {
            return files;
        }
        return new oe.n_2(files);
    }
}
