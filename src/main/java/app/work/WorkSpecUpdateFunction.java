package app.work;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.graphics.ProgressSink;

import app.sqlite.SqlDatabase;
import app.sqlite.SqlStatement;

import app.state.MutableState;

import app.misc.DbUtils2;
import app.misc.MathUtils;

/**
 * Modes 0 to 2 take a SqlDatabase and use obj as a row id and time as the value to write. Any
 * other mode draws progress onto a ProgressSink from a MutableState held in obj.
 */
public final class WorkSpecUpdateFunction implements Function1 {

    public final int mode;
    public final long time;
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
                    return WorkSpecUpdateFunction.updateScheduleRequestedAt(this, (SqlDatabase) result);
                case 1:
                    return WorkSpecUpdateFunction.updateLastEnqueueTime(this, (SqlDatabase) result);
                case 2:
                    return WorkSpecUpdateFunction.lastConnected(this, (SqlDatabase) result);
                default: {
                    return this.updateInvoke((ProgressSink) result);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final Object updateInvoke(ProgressSink sink) {
        MutableState mutableState = (MutableState) this.obj;
        // Clamps the state value to 0..1, so 1.3 draws as 1.0 and -0.2 as 0.0.
        float f = MathUtils.coerceIn(((Number) mutableState.getValue()).floatValue(), 0.0F, 1.0F);
        ProgressSink.draw(sink, this.time, 0L, 0L, f, 118);
        return Unit.INSTANCE;
    }

    // Returns the number of rows changed by the update.
    private static final int updateScheduleRequestedAt(WorkSpecUpdateFunction function, SqlDatabase db) throws Exception {
        String id = (String) function.obj;
        SqlStatement statement = db.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
        int changes;
        try {
            statement.bindLong(1, function.time);
            statement.bindText(2, id);
            statement.step();
            // Read after step and before close so the count covers this UPDATE; 0 means no row had
            // that id.
            changes = DbUtils2.changesCount(db);
        } finally {
            statement.close();
        }

        return changes;
    }

    /**
     * Unlike the schedule update, a missing id goes unreported here.
     */
    private static final Object updateLastEnqueueTime(WorkSpecUpdateFunction function, SqlDatabase db) throws Exception {
        String id = (String) function.obj;
        SqlStatement statement = db.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");

        try {
            statement.bindLong(1, function.time);
            statement.bindText(2, id);
            statement.step();
        } finally {
            statement.close();
        }

        return Unit.INSTANCE;
    }

    private static final Object lastConnected(WorkSpecUpdateFunction function, SqlDatabase db) throws Exception {
        String id = (String) function.obj;
        SqlStatement statement = db.prepare("UPDATE servers SET lastConnected = ? WHERE id = ?");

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
        throw (T) thrown;
    }
}
