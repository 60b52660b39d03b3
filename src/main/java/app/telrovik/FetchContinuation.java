/*
 * Suspension state for RelayClient.requestOfferWithRetry, with room for the code, attempt and
 * retry counters. Resuming stores the result in payload, sets the sign bit of labelBits, and
 * re-enters with a null argument, letting CodeNotFoundError propagate.
 */
package app.telrovik;

import coroutines.BaseContinuation;

public final class FetchContinuation extends BaseContinuation {
    public int attempt;
    public int retries;
    public int index;
    public int step;
    public Object payload;
    public int labelBits;
    public String code;
    public Object arg1;
    public final RelayClient owner;

    public FetchContinuation(RelayClient relayClient, BaseContinuation continuation) {
        super(continuation);
        this.owner = relayClient;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) throws CodeNotFoundError {
        this.payload = resultValue;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.requestOfferWithRetry(null, this);
    }
}
