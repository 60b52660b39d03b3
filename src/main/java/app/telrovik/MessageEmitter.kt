/*
 * Holds one key and value so that emit() can publish them as a SubscriptionReceived event on the
 * service's events.
 */
package app.telrovik

class MessageEmitter(val pairingService: TelroVikService,val key: String, val value: String) {
    suspend fun emit(){
        pairingService.events.emit(
            TvMessageEvent.SubscriptionReceived(
                key,
                value
            )
        )
    }
}
