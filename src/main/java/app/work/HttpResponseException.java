/*
 * Performs one fixed action on its argument, chosen by mode: modes 0 to 3 run one SQL statement on
 * a SQLiteConnection against the SystemIdInfo, workspec or subscriptions table, and the other
 * modes edit the noise at position index in a VLESSConfig. The two fields index and workSpecId
 * change meaning with the mode: index is a generation, stop reason, order index or list position,
 * and workSpecId is a row id or a new noise value. Each statement is closed in a finally block,
 * and any throwable is rethrown unchanged.
 */
package app.work;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.NoiseConfig;
import llc.itdev.incy.domain.model.VLESSConfig;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;


/**
 * Runs one of six fixed actions on its argument, chosen by mode. Modes 0 to 3 take a SQLiteConnection;
 * mode 4, mode 5 and any other value take a VLESSConfig and return an edited copy.
 */
public final class HttpResponseException implements Function1 {

    public final int mode;
    /**
     * Bound as an integer in modes 0 to 3 (generation, stop_reason or orderIndex) and used as a
     * zero-based list position in the other modes.
     */
    public final int index;
    /**
     * Row id in modes 0 to 3; in the VLESSConfig modes it is the new value put into the chosen
     * noise entry.
     */
    public final String workSpecId;

    /**
     * Takes index before the id; the other constructor takes the id first, and mode is last in
     * both.
     */
    public HttpResponseException(int index, String workSpecId, int mode) {
        this.mode = mode;
        this.index = index;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    String workSpecId = this.workSpecId;
                    int index = this.index;
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
                    try {
                        statement.bindText(1, workSpecId);
                        statement.bindLong(2, index);
                        // Columns are looked up by name once, before stepping;
                        // getColumnIndexOrThrow throws if the result lacks one, and the catch
                        // below rethrows that exception.
                        int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "work_spec_id");
                        int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "generation");
                        int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "system_id");
                        SystemIdInfo systemIdInfo = null;
                        // Only the first matching row is read; with no match the method returns
                        // null.
                        if (statement.step()) {
                            String id = statement.getText(columnIndex);
                            // SQLite hands integers back as long, and they are narrowed to int for
                            // SystemIdInfo.
                            int generation = (int) statement.getLong(columnIndex2);
                            int systemId = (int) statement.getLong(columnIndex3);
                            systemIdInfo = new SystemIdInfo(id, generation, systemId);
                        }

                        return systemIdInfo;
                    } finally {
                        statement.close();
                    }

                case 1:
                    String workSpecId2 = this.workSpecId;
                    int index2 = this.index;

                    // Writes Long.MAX_VALUE into next_schedule_time_override, but only for the row
                    // whose override generation equals index; a row with another generation is
                    // left untouched.
                    SQLiteStatement statement2 = ((SQLiteConnection) obj).prepare(
                            "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)"
                    );
                    try {
                        statement2.bindText(1, workSpecId2);
                        statement2.bindLong(2, index2);
                        // One step executes the update; it yields no rows, so its result is
                        // ignored and Unit is returned.
                        statement2.step();
                    } finally {
                        statement2.close();
                    }

                    return Unit.INSTANCE;
                case 2:
                    int index3 = this.index;
                    String workSpecId3 = this.workSpecId;
                    // Writes index as the stop_reason of the row whose id is workSpecId; the value
                    // is bound first and the id second, the reverse of mode 1.
                    SQLiteStatement statement3 = ((SQLiteConnection) obj).prepare("UPDATE workspec SET stop_reason=? WHERE id=?");
                    try {
                        statement3.bindLong(1, index3);
                        statement3.bindText(2, workSpecId3);
                        statement3.step();
                    } finally {
                        statement3.close();
                    }

                    return Unit.INSTANCE;
                case 3:
                    int index4 = this.index;
                    String workSpecId4 = this.workSpecId;
                    // Same pattern on the subscriptions table: index becomes orderIndex for the
                    // row with id workSpecId.
                    SQLiteStatement statement4 = ((SQLiteConnection) obj).prepare("UPDATE subscriptions SET orderIndex = ? WHERE id = ?");
                    try {
                        statement4.bindLong(1, index4);
                        statement4.bindText(2, workSpecId4);
                        statement4.step();
                    } finally {
                        statement4.close();
                    }

                    return Unit.INSTANCE;
                case 4:
                    VLESSConfig config = (VLESSConfig) obj;
                    // A null noise list is treated as empty, so a config without noises still goes
                    // through the copy below.
                    List list = config.getNoises();
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }

                    // Copies into a new ArrayList, so the config's own list is left unchanged and
                    // the result can be edited.
                    ArrayList newNoises = new ArrayList(list);
                    int defVal = this.index;
                    // Only the upper bound is checked: with noises [a, b, c], index 1 replaces b
                    // and index 3 leaves the list as is; a negative index makes get throw
                    // IndexOutOfBoundsException.
                    if (defVal < newNoises.size()) {
                        // The replacement is a copy of the old entry, with workSpecId given as the
                        // first argument to copy$default.
                        newNoises.set(defVal, NoiseConfig.copy$default((NoiseConfig) newNoises.get(defVal), this.workSpecId, null, null, 6, null));
                    }

                    // A new config is returned even when nothing changed, and newNoises is passed
                    // whether it is empty or not.
                    return VLESSConfig.copy$default(config, null, null, null, 0, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, newNoises, null, null, null,
                            null, false, null, null, null, false, null, false, null, null, null, 0L, 0, null,
                            null, -1, -8388609, 1023, null);
                case 5:
                    VLESSConfig config3 = (VLESSConfig) obj;
                    List oldNoises3 = config3.getNoises();
                    if (oldNoises3 == null) {
                        oldNoises3 = EmptyList.INSTANCE;
                    }

                    ArrayList newNoises3 = new ArrayList(oldNoises3);
                    int defVal3 = this.index;
                    if (defVal3 < newNoises3.size()) {
                        // Same as mode 4, except that workSpecId goes in as the second argument of
                        // the noise copy.
                        newNoises3.set(defVal3, NoiseConfig.copy$default((NoiseConfig) newNoises3.get(defVal3), null, this.workSpecId, null, 5, null));
                    }

                    return VLESSConfig.copy$default(config3, null, null, null, 0, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, newNoises3, null, null, null,
                            null, false, null, null, null, false, null, false, null, null, null, 0L, 0, null,
                            null, -1, -8388609, 1023, null);
                default:
                    VLESSConfig config2 = (VLESSConfig) obj;
                    List list2 = config2.getNoises();
                    if (list2 == null) {
                        list2 = EmptyList.INSTANCE;
                    }

                    ArrayList newNoises2 = new ArrayList(list2);
                    int defVal2 = this.index;
                    if (defVal2 < newNoises2.size()) {
                        // Reached by any mode other than 0 to 5; here workSpecId goes in as the
                        // third argument of the noise copy.
                        newNoises2.set(defVal2, NoiseConfig.copy$default((NoiseConfig) newNoises2.get(defVal2), null, null, this.workSpecId, 3, null));
                    }

                    return VLESSConfig.copy$default(config2, null, null, null, 0, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, newNoises2, null, null, null,
                            null, false, null, null, null, false, null, false, null, null, null, 0L, 0, null,
                            null, -1, -8388609, 1023, null);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the catch
            // block end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the same fields as the first constructor, but takes the id first and index second.
     */
    public HttpResponseException(String str, int i, int i2) {
        this.mode = i2;
        this.workSpecId = str;
        this.index = i;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the caught object itself is thrown, with its
        // type and stack trace kept.
        throw (T) thrown;
    }
}
