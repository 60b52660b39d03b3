/*
 * Keeps the suspended state of SubscriptionRepository.saveSubscription between suspension points
 * in the saved fields and result. On resume, invokeSuspend records the value, sets the sign bit of
 * resultFlags and calls the static saveSubscription with owner, null arguments and itself, so
 * saving picks up from the stored state.
 */
package data.sync;

import coroutines.Continuation2;

/** Continuation of [SubscriptionRepository.saveSubscription]. */
public final class SubscriptionSyncContinuation extends Continuation2 {

    // - Attribute
    // -------------------------------------------------------------------------------------------------

    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int resultFlags;
    public Object savedThird;
    public Object savedFourth;
    public final SubscriptionRepository owner;

    // - Constructors
    // -------------------------------------------------------------------------------------------------

    public SubscriptionSyncContinuation(SubscriptionRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        return SubscriptionRepository.saveSubscription(owner, null, null, this);
    }
}
