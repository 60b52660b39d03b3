/*
 * Runs one of two suspend bodies, chosen by the case number given at construction, against the
 * data object passed in. Case 4 handles screen-off: when the option is enabled, it waits briefly,
 * then waits for a connected state and disconnects. Any other case runs a database query through
 * performSuspending.
 */
package app.actions

import app.boot.ScreenStateReceiver
import app.vpn2.ConnectionState
import data.sync.SubscriptionRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import app.storage.query.DaoQueryFunction
import androidx.room.util.performSuspending

class MigrationCoroutine(private val data: Any?,
                          private val case: Int) : suspend () -> Any? {
    /**
     * The continuation argument is ignored; this overload only accepts one so callers can pass it.
     */
    constructor(data: Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, case: Int) : this(data, case)

    public override suspend fun invoke(): Any? {
        return when (case) {
            4 -> {
                val observer = data as ScreenStateReceiver
                if (!observer.isDisconnectOnScreenOffEnabled()) {
                    return Unit
                }
                // The fixed 1.5-second pause runs before the connection wait starts, so case 4
                // takes at least that long whenever the option is on.
                delay(1500L)
                // Wait up to 10 seconds for the connection to be established.
                val state = withTimeoutOrNull(10000L) {
                    observer.connectionState.first { it == ConnectionState.CONNECTED }
                }
                // A timeout returns null, so both a timeout and a non-connected result end without
                // disconnecting.
                if (state != ConnectionState.CONNECTED) {
                    return Unit
                }
                val config = observer.loadCurrentConfig()
                // The state is checked again after loading the config, because it may have changed
                // since the wait. Only then is the config stored and the connection closed.
                if (observer.connectionState.value == ConnectionState.CONNECTED) {
                    observer.lastConfig = config
                    observer.log("\u042d\u043a\u0440\u0430\u043d \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d \u2014 \u043e\u0442\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 VPN \u043f\u043e \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0435")
                    observer.disconnect()
                }
                Unit
            }
            else -> {
                // Every case other than 4 casts data to SubscriptionRepository; passing another
                // type fails with ClassCastException.
                val dao = data as SubscriptionRepository
                performSuspending(dao.database, true, false, DaoQueryFunction(27))
            }
        }
    }
}
