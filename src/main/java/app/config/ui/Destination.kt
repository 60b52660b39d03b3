package app.config.ui

/**
 * The main window's language-change state held by `mainScreen`: `START` until a language is
 * picked, then `AVAILABLE`; `REQUESTED` once the change has been asked for.
 */
enum class Destination {
    START,
    AVAILABLE,
    REQUESTED
}
