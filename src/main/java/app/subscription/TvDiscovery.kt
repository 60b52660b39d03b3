package app.subscription

import app.telrovik.TelroVikService

/**
 * TelroVikViewModel's `discovery`, written from its calls (ViewModelCallAction kinds 1, 2, 6, 7): starts
 * and stops the search for TVs on the network. No tree holds the class.
 */
class TvDiscovery(private val session: TelroVikService) {
    fun start() = session.startDiscovery()

    fun stop() = session.stopDiscovery()
}
