package app.work;

import app.dispatch.Snapshot;
import app.dispatch.Trace2;

import app.coroutines.BlobDecoder;

import app.misc.Converters;
import app.misc.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

import app.sqlite.SqlDatabase;
import app.sqlite.SqlStatement;

import app.compose.ComposeModifier;

import app.layout.IndexedAction;

import app.workmodel.Constraints;
import app.workmodel.Data;
import app.workmodel.WorkInfoState;

/**
 * Mode 0 reads work specs from a SqlDatabase, mode 1 schedules a run of indices on an
 * IndexedAction, and any other mode removes one noise entry from a VLESSConfig.
 */
public final class WorkSpecQueryFunction implements Function1 {
    public final int mode;
    public final int count;

    /**
     * The modifier is ignored; this constructor always selects mode 1.
     */
    public WorkSpecQueryFunction(ComposeModifier modifier, int count) {
        this.mode = 1;
        this.count = count;
    }

    public WorkSpecQueryFunction(int count, int mode) {
        this.mode = mode;
        this.count =
                count;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            switch (this.mode) {
                case 0:
                    int limit = this.count;
                    // Picks rows with state 0 and no schedule time, oldest last_enqueue_time
                    // first. The LIMIT is count minus the rows already scheduled, not in states 2,
                    // 3 or 5 and without content URI triggers, floored at 0. With count 20 and 15
                    // such rows it returns up to 5; with 25 it returns none.
                    SqlStatement statement = ((SqlDatabase) result).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    try {
                        statement.bindLong(1, (long) limit);
                        // Columns are found by name, so the column order of SELECT * does not
                        // matter.
                        int columnIndex = CursorUtil.columnIndexOf(statement, "id");
                        int columnIndex2 = CursorUtil.columnIndexOf(statement, "state");
                        int columnIndex3 = CursorUtil.columnIndexOf(statement, "worker_class_name");
                        int columnIndex4 = CursorUtil.columnIndexOf(statement, "input_merger_class_name");
                        int columnIndex5 = CursorUtil.columnIndexOf(statement, "input");
                        int columnIndex6 = CursorUtil.columnIndexOf(statement, "output");
                        int columnIndex7 = CursorUtil.columnIndexOf(statement, "initial_delay");
                        int columnIndex8 = CursorUtil.columnIndexOf(statement, "interval_duration");
                        int columnIndex9 = CursorUtil.columnIndexOf(statement, "flex_duration");
                        int columnIndex10 = CursorUtil.columnIndexOf(statement, "run_attempt_count");
                        int columnIndex11 = CursorUtil.columnIndexOf(statement, "backoff_policy");
                        int columnIndex12 = CursorUtil.columnIndexOf(statement, "backoff_delay_duration");
                        int columnIndex13 = CursorUtil.columnIndexOf(statement, "last_enqueue_time");
                        int columnIndex14 = CursorUtil.columnIndexOf(statement, "minimum_retention_duration");
                        int columnIndex15 = CursorUtil.columnIndexOf(statement, "schedule_requested_at");
                        int columnIndex16 = CursorUtil.columnIndexOf(statement, "run_in_foreground");
                        int columnIndex17 = CursorUtil.columnIndexOf(statement, "out_of_quota_policy");
                        int columnIndex18 = CursorUtil.columnIndexOf(statement, "period_count");
                        int columnIndex19 = CursorUtil.columnIndexOf(statement, "generation");
                        int columnIndex20 = CursorUtil.columnIndexOf(statement, "next_schedule_time_override");
                        int columnIndex21 = CursorUtil.columnIndexOf(statement, "next_schedule_time_override_generation");
                        int columnIndex22 = CursorUtil.columnIndexOf(statement, "stop_reason");
                        int columnIndex23 = CursorUtil.columnIndexOf(statement, "trace_tag");
                        int columnIndex24 = CursorUtil.columnIndexOf(statement, "backoff_on_system_interruptions");
                        int columnIndex25 = CursorUtil.columnIndexOf(statement, "required_network_type");
                        int columnIndex26 = CursorUtil.columnIndexOf(statement, "required_network_request");
                        int columnIndex27 = CursorUtil.columnIndexOf(statement, "requires_charging");
                        int columnIndex28 = CursorUtil.columnIndexOf(statement, "requires_device_idle");
                        int columnIndex29 = CursorUtil.columnIndexOf(statement, "requires_battery_not_low");
                        int columnIndex30 = CursorUtil.columnIndexOf(statement, "requires_storage_not_low");
                        int columnIndex31 = CursorUtil.columnIndexOf(statement, "trigger_content_update_delay");
                        int columnIndex32 = CursorUtil.columnIndexOf(statement, "trigger_max_content_delay");
                        int columnIndex33 = CursorUtil.columnIndexOf(statement, "content_uri_triggers");
                        // No matching rows yields an empty list, never null.
                        ArrayList list = new ArrayList();
                        while (statement.step()) {
                            String id = statement.getText(columnIndex);
                            WorkInfoState workInfoState = Converters.stateFromInt((int) statement.getLong(columnIndex2));
                            String workerClassName = statement.getText(columnIndex3);
                            String inputMergerClassName = statement.getText(columnIndex4);
                            byte[] blob = statement.getBlob(columnIndex5);
                            Data empty = Data.EMPTY;
                            // Integer flags count as true when nonzero. trace_tag and
                            // backoff_on_system_interruptions are checked with isNull first, so a
                            // NULL stays null instead of becoming 0 or false.
                            list.add(new LongP2Continuation(id, workInfoState, workerClassName, inputMergerClassName, BlobDecoder.decode(blob), BlobDecoder.decode(statement.getBlob(columnIndex6)), statement.getLong(columnIndex7), statement.getLong(columnIndex8), statement.getLong(columnIndex9), new Constraints(Converters.networkRequestFromBytes(statement.getBlob(columnIndex26)), Converters.networkTypeFromInt((int) statement.getLong(columnIndex25)), (int) statement.getLong(columnIndex27) != 0, (int) statement.getLong(columnIndex28) != 0, (int) statement.getLong(columnIndex29) != 0, (int) statement.getLong(columnIndex30) != 0, statement.getLong(columnIndex31), statement.getLong(columnIndex32), Converters.contentUriTriggersFromBytes(statement.getBlob(columnIndex33))), (int) statement.getLong(columnIndex10), Converters.backoffPolicyFromInt((int) statement.getLong(columnIndex11)), statement.getLong(columnIndex12), statement.getLong(columnIndex13), statement.getLong(columnIndex14), statement.getLong(columnIndex15), (int) statement.getLong(columnIndex16) != 0, Converters.outOfQuotaPolicyFromInt((int) statement.getLong(columnIndex17)), (int) statement.getLong(columnIndex18), (int) statement.getLong(columnIndex19), statement.getLong(columnIndex20), (int) statement.getLong(columnIndex21), (int) statement.getLong(columnIndex22), statement.isNull(columnIndex23) ? null : statement.getText(columnIndex23), statement.isNull(columnIndex24) ? null : Boolean.valueOf((int) statement.getLong(columnIndex24) != 0)));
                        }
                        return list;
                    } finally {
                        statement.close();
                    }

                case 1:
                    int startIndex = this.count;
                    IndexedAction indexedAction = (IndexedAction) result;

                    Snapshot snapshot = Trace2.current();
                    Function1 readObserver = snapshot != null ? snapshot.readObserver() : null;
                    Trace2.restore(snapshot, Trace2.makeCurrent(snapshot), readObserver);
                    int itemCount = indexedAction.count;
                    // A count of -1 is treated as 2, so a start of 4 schedules 4 and 5; a count of
                    // 0 schedules nothing.
                    if (itemCount == -1) {
                        itemCount = 2;
                    }

                    for (int offset = 0; offset < itemCount; offset++) {
                        indexedAction.schedule(startIndex + offset);
                    }

                    return Unit.INSTANCE;
                default:
                    VLESSConfig config = (VLESSConfig) result;
                    List list2 = config.noises;
                    if (list2 == null) {
                        list2 = EmptyList.INSTANCE;
                    }

                    ArrayList newNoises = new ArrayList(list2);
                    int defVal = this.count;
                    // Only an index below the size is removed; any other leaves the list as it
                    // was.
                    if (defVal < newNoises.size()) {
                        newNoises.remove(defVal);
                    }

                    // Stores null rather than an empty list, so removing the only entry clears
                    // noises, and a null or empty list stays null for any index.
                    return VLESSConfig.copy(config, null, null, null, 0, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            (newNoises.isEmpty() ? null : newNoises), null, null, null, null, false, null, null, false, null,
                            0L, 0, null, null, -1, -8388609, 1023);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
