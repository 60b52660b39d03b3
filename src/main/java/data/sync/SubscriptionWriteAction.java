package data.sync;

import db.SqlDatabase;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.data.local.entity.SubscriptionEntity;

import oe.c0_2;

/** Inserts ([operation] 0) or deletes (any other value) a [SubscriptionEntity] on the given database. */
public final class SubscriptionWriteAction implements Function1 {

    // - Attributes
    // -------------------------------------------------------------------------------------------------

    public final int operation;
    public final SubscriptionRepository owner;
    public final SubscriptionEntity entity;

    // - Constructors
    // -------------------------------------------------------------------------------------------------

    public SubscriptionWriteAction(SubscriptionRepository owner, SubscriptionEntity entity, int operation) {
        this.operation = operation;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object execute) {
        int operation = this.operation;
        // Anything other than a SqlDatabase makes this cast throw ClassCastException.
        SqlDatabase database = (SqlDatabase) execute;
        // Only operation 0 inserts. Any other value deletes, so an unexpected code removes the
        // subscription instead of failing.
        switch (operation) {
            case 0:
                {
                    // The entity is written through the owner's adapters on the database supplied
                    // by the caller, not one held here.
                    owner.insertAdapter.insert(database, entity);
                    break;
                }
            default:
                {
                    owner.deleteAdapter.delete(database, entity);
                    break;
                }
        }
        return c0_2.a;
    }
}
