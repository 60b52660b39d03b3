package app.network

import app.subscription.ServerListViewModel
import kotlinx.coroutines.runBlocking

/** BackgroundTask3 kind 1's ping: milliseconds of a TCP connect to host:port, or null. */
object Pinger {
    /** The ping timeout setting's default (ConfigKeys.pingTimeoutFlow: 3 s). */
    private const val TIMEOUT_MS = 3000

    @JvmStatic
    fun ping(host: String, port: Int): Int? = runBlocking { ServerListViewModel.tcpPing(host, port, TIMEOUT_MS) }
}
