package app.actions

import android.content.SharedPreferences
import app.boot.NotificationAccessObserver
import app.util.Logger2
import app.vpn2.ConnectionState
import app.actions.d0_2
import app.prefs.b_2
import data.sync.ContactSortingManager
import app.dispatch3.e1_2
import app.dispatch3.r_2
import app.dispatch3.z1_2
import app.layout2.o7_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.storage.query.g_2
import app.storage.query.m0_2
import app.storage.query.z_2
import app.misc.g3_2

class MigrationsCoroutine(private val data: Any?,
                          private val case: Int) : suspend () -> Any? {
    public override suspend fun invoke(): Any? {
        return when (case) {
            0 -> {
                val migration = data as b_2
                val editor = (migration.e.value as SharedPreferences).edit()
                val keys = migration.f
                // A null key list clears every entry, not just the migrated ones.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key)
                    }
                }
                // On a failed commit this returns null and leaves the key list intact.
                if (!editor.commit()) {
                    Logger2.report("Unable to delete migrated keys from SharedPreferences.")
                    return null
                }
                // Deletes the preferences file only once no entries remain in it.
                if ((migration.e.value as SharedPreferences).all.isEmpty()) {
                    migration.c?.deleteSharedPreferences(migration.d)
                }
                keys?.clear()
                Unit
            }
            1 -> (data as d0_2).invoke()
            2 -> {
                val field = data as e1_2
                val pair = field.d()
                if (pair != null) {
                    val text = pair.first as g_2
                    val range = (pair.second as m0_2).a
                    val handler = field.w
                    if (handler != null) {
                        (handler as r_2).d(text, range)
                    }
                }
                Unit
            }
            3 -> {
                val state = data as z1_2
                state.s()
                val pair = z1_2.a(state)
                if (pair != null) {
                    val text = pair.first as String
                    val range = (pair.second as m0_2).a
                    val handler = state.j
                    if (handler != null) {
                        (handler as r_2).d(text, range)
                    }
                }
                // B is set even when z1_2.a returned no pair.
                state.B = true
                Unit
            }
            4 -> {
                val observer = data as NotificationAccessObserver
                if (!observer.isDisconnectOnScreenOffEnabled()) {
                    return Unit
                }
                // Waits 1.5 s first, then up to 10 s for a connection. A timeout yields null and
                // ends here without disconnecting.
                delay(1500L)
                // Wait up to 10 seconds for the connection to be established.
                val state = withTimeoutOrNull(10000L) {
                    observer.connectionState.first { it == ConnectionState.CONNECTED }
                }
                if (state != ConnectionState.CONNECTED) {
                    return Unit
                }
                val config = observer.loadCurrentConfig()
                // The state is read again after loading the config. Disconnect happens only if it
                // is still CONNECTED, and lastConfig is updated only then.
                if (observer.connectionState.value == ConnectionState.CONNECTED) {
                    observer.lastConfig = config
                    observer.log("\u042d\u043a\u0440\u0430\u043d \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d \u2014 \u043e\u0442\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 VPN \u043f\u043e \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0435")
                    observer.disconnect()
                }
                Unit
            }
            5 -> {
                val tooltip = data as o7_2
                // Suspends until whoever holds tooltip.c resumes it. The flag is set before the
                // continuation is stored.
                suspendCancellableCoroutine<Unit> { continuation ->
                    tooltip.b.c.value = true
                    tooltip.c = continuation
                }
                Unit
            }
            else -> {
                val dao = data as ContactSortingManager
                g3_2.e(dao.database, true, false, z_2(27))
            }
        }
    }
}
