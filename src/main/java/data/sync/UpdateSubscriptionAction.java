/*
 * Runs one UPDATE on the subscriptions table that sets lastUpdated and serversCount for the row
 * whose id matches subscriptionId. It is used as a Function1 receiving the SQLiteConnection, and
 * it returns Unit.
 */
package data.sync;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Updates the last-updated time and server count of a subscription. */
public final class UpdateSubscriptionAction implements Function1 {

    // - Attributes
    // ------------------------------------------------------------------------------------------------

    public final long lastUpdated;
    public final int serversCount;
    public final String subscriptionId;

    // - Constructors
    // ------------------------------------------------------------------------------------------------

    public UpdateSubscriptionAction(int serversCount, long lastUpdated, String subscriptionId) {
        this.lastUpdated = lastUpdated;
        this.serversCount = serversCount;
        this.subscriptionId = subscriptionId;
    }

    @Override public final Object invoke(Object execute) {
        try {
            long lastUpdated = this.lastUpdated;
            int serversCount = this.serversCount;
            String subscriptionId = this.subscriptionId;

            SQLiteConnection database = (SQLiteConnection) execute;
            // Parameters bind by position: 1 is lastUpdated, 2 is serversCount (widened from int
            // to long) and 3 is the id; if no row has that id, step changes nothing and no error
            // is raised.
            SQLiteStatement statement = database.prepare("UPDATE subscriptions SET lastUpdated = ?, serversCount = ? WHERE id = ?");
            try
            {
                statement.bindLong(1, lastUpdated);
                statement.bindLong(2, serversCount);
                statement.bindText(3, subscriptionId);
                statement.step();
            }
            finally
            {
                // Closing in finally releases the prepared statement even when binding or step
                // throws.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Function1.invoke declares no checked exceptions, so sneakyThrow passes any failure,
            // checked or not, to the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
