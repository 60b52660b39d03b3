package data.sync;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.data.local.entity.ServerEntity;

import kotlin.Unit;

/** Updates ([operation] 0) or inserts (any other value) a [ServerEntity] on the given database. */
public final class ServerWriteAction implements Function1 {

    // - Attributes
    // -------------------------------------------------------------------------------------------------

    public final int operation;
    public final ServerRepository owner;
    public final ServerEntity entity;

    // - Constructors
    // -------------------------------------------------------------------------------------------------

    public ServerWriteAction(ServerRepository owner, ServerEntity entity, int operation) {
        this.operation = operation;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object execute) {
        int operation = this.operation;
        // The argument must be a SqlDatabase, otherwise the cast throws ClassCastException.
        SQLiteConnection database = (SQLiteConnection) execute;
        // Only 0 updates the stored row. Every other value inserts (or replaces) the entity, so
        // callers must pass exactly 0 to update.
        switch (operation) {
            case 0:
                {
                    // Both paths use the owner's adapters with the database passed in, so the
                    // write runs on whatever database the caller supplies.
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
