package app.connection

/**
 * The TV pairing state the overlay router hands to its send-to-TV panels (TelroVikViewModel's
 * pairing state, TelroVikService.serverState).
 */
typealias ConnectionStatus = app.telrovik.Outcome
