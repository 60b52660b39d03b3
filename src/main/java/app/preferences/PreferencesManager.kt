package app.preferences

/**
 * The app preferences handle RelayClient is built with. RelayClient keeps it but reads nothing from
 * it, so it has no members here.
 */
class PreferencesManager
