package data.sync;

import db.SqlDatabase;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.data.local.entity.ServerEntity;

import oe.c0_2;

/** Inserts ([operation] 0) or deletes (any other value) a [ServerEntity] on the given database. */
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
        SqlDatabase database = (SqlDatabase) execute;
        // Only 0 inserts. Every other value, including an unexpected one, deletes the entity, so
        // callers must pass exactly 0 to insert.
        switch (operation) {
            case 0:
                {
                    // Both paths use the owner's adapters with the database passed in, so the
                    // write runs on whatever database the caller supplies.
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
