/*
 * Holds the suspended state of ServerRepository.syncServers: the saved fields keep its locals and
 * the list across suspension points, and result holds the value it resumes with. invokeSuspend
 * stores that value, sets the top bit of resultFlags and calls syncServers again with null
 * arguments and this object, so the method continues from the saved state.
 */
package data.sync;

import java.util.List;

import coroutines.Continuation2;

/** Continuation of [ServerRepository.syncServers]. */
public final class ServerSyncContinuation extends Continuation2 {

    // - Attribute
    // -------------------------------------------------------------------------------------------------

    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public List savedList;
    public Object savedFifth;
    public Object savedSixth;
    public Object result;
    public int resultFlags;
    public Object savedSeventh;
    public Object savedEighth;
    public final ServerRepository owner;

    // - Constructors
    // -------------------------------------------------------------------------------------------------

    public ServerSyncContinuation(ServerRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit only adds to resultFlags, so any lower bits stay intact for
        // syncServers to read.
        resultFlags |= 0x80000000;
        return owner.syncServers(null, null, null, this);
    }
}
