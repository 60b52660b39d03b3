/*
 * Function that runs one UPDATE on a SQLiteConnection, writing the long time into a timestamp
 * column of the rows whose id is obj. Mode 0 sets workspec.schedule_requested_at and reports how
 * many rows changed; mode 1 sets workspec.last_enqueue_time; any other mode sets
 * servers.lastConnected, and these last two return Unit. invoke only dispatches to the three
 * static helpers, and each helper closes its statement in a finally block.
 */
package app.work;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Modes 0 to 2 take a SQLiteConnection and use obj as a row id and time as the value to write.
 */
public final class WorkSpecUpdateFunction implements Function1 {

    public final int mode;
    public final long time;
    /**
     * Cast to String in every helper, so a value of any other type fails with ClassCastException
     * when invoke runs.
     */
    public final Object obj;

    public WorkSpecUpdateFunction(int mode, long time, Object obj) {
        this.mode = mode;
        this.time = time;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            switch (this.mode) {
                case 0:
                    // The int count is boxed to Integer because invoke returns Object.
                    return WorkSpecUpdateFunction.updateScheduleRequestedAt(this, (SQLiteConnection) result);
                case 1:
                    return WorkSpecUpdateFunction.updateLastEnqueueTime(this, (SQLiteConnection) result);
                default:
                    // Any mode other than 0 and 1 lands here, not just 2.
                    return WorkSpecUpdateFunction.lastConnected(this, (SQLiteConnection) result);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Returns the number of rows changed by the update.
    private static final int updateScheduleRequestedAt(WorkSpecUpdateFunction function, SQLiteConnection db) throws Exception {
        String id = (String) function.obj;
        SQLiteStatement statement = db.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
        int changes;
        try {
            statement.bindLong(1, function.time);
            statement.bindText(2, id);
            statement.step();
            // Read while the statement is still open and before anything else runs on db, so the
            // count reflects this update.
            changes = SQLiteConnectionUtil.getTotalChangedRows(db);
        } finally {
            statement.close();
        }

        return changes;
    }

    private static final Object updateLastEnqueueTime(WorkSpecUpdateFunction function, SQLiteConnection db) throws Exception {
        String id = (String) function.obj;
        SQLiteStatement statement = db.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");

        try {
            statement.bindLong(1, function.time);
            statement.bindText(2, id);
            statement.step();
        } finally {
            statement.close();
        }

        return Unit.INSTANCE;
    }

    private static final Object lastConnected(WorkSpecUpdateFunction function, SQLiteConnection db) throws Exception {
        String id = (String) function.obj;
        SQLiteStatement statement = db.prepare("UPDATE servers SET lastConnected = ? WHERE id = ?");

        try {
            statement.bindLong(1, function.time);
            statement.bindText(2, id);
            statement.step();
        } finally {
            statement.close();
        }

        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast does nothing at run time, so the exception passes through without
        // being wrapped.
        throw (T) thrown;
    }
}
