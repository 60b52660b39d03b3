/*
 * Sends config to a TV found by pairing code, trying each match until one accepts, and resets the
 * config state to idle when none is found or all fail.
 */
package app.telrovik

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tries each TV found for [code] in turn until one accepts the config. */
class TelroVikSearch(
    private val service: TelroVikService,
    private val code: String,
    private val reportErrors: Boolean,
    private val tvName: String,
    private val tvHost: String
) {
    suspend fun search(): Boolean {
        val configState = service.configState; val events = service.eventChannel
        val tvs = service.findTvConfigs(code)
        if (tvs.isEmpty()) {
            Log.w("TelroVikService", "TV with code $code not found after 15s")
            // The not-found error is emitted only when the caller did not ask for errors to be
            // reported.
            if (!reportErrors) {
                events.emit(PairingError(service.context.getString(llc.itdev.incy.R.string.tv_scan_not_found)))
            }
            configState.value = IdleState.INSTANCE
            return false
        }
        for ((index, tv) in tvs.withIndex()) {
            val isLast = index == tvs.lastIndex
            if (withContext(Dispatchers.IO) {
                    // Every TV except the last is tried with error reporting on; the last uses the
                    // caller's flag.
                    service.sendConfigSrp(tv, code, tvName, tvHost, reportErrors = reportErrors || !isLast)
                }) {
                // On success the caller gets a ConfigSent event with server count 0 only for a
                // non-last TV when it disabled error reporting.
                if (!reportErrors && !isLast) {
                    events.emit(ConfigSent(tv.name, 0))
                }
                return true
            }
            Log.w("TelroVikService", "No luck on ${tv.host}:${tv.port}")
        }
        configState.value = IdleState.INSTANCE
        return false
    }
}
