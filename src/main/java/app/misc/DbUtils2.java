/*
 * Runs SQLite's SELECT changes() to get the row count of the connection's last change and returns
 * column 0 narrowed to int; na.f0_2.a receives the statement on both success and failure.
 */
package app.misc;

public abstract class DbUtils2 {
    public static final int changesCount(m7.a_2 sqlDatabase) {
        m7.c_2 statement = sqlDatabase.S("SELECT changes()");
        long changes;
        try {
            statement.O();
            changes = statement.getLong(0);
        } catch (Throwable th) {
            na.f0_2.a(statement, th);
            throw th;
        }
        na.f0_2.a(statement, null);
        return (int) changes;
    }
}
