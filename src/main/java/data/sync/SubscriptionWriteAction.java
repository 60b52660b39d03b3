package data.sync;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.data.local.entity.SubscriptionEntity;

import kotlin.Unit;

/** Updates ([operation] 0) or inserts (any other value) a [SubscriptionEntity] on the given database. */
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
        SQLiteConnection database = (SQLiteConnection) execute;
        // Only operation 0 updates. Any other value inserts (or replaces), so an unexpected code
        // writes the subscription instead of failing.
        switch (operation) {
            case 0:
                {
                    // The entity is written through the owner's adapters on the database supplied
                    // by the caller, not one held here.
                    owner.getUpdateAdapter().handle(database, entity);
                    break;
                }
            default:
                {
                    owner.getInsertAdapter().insert(database, entity);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
