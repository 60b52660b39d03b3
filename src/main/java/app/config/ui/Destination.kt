package app.config.ui

/**
 * The main window's backup-link state held by `mainScreen`: `START`; `AVAILABLE` once an
 * incy://backup/ link left a backup to restore (LocaleHolder's pendingBackup, which mainScreen
 * reads as `language`; StateSyncCoroutine kind 1); `REQUESTED` once the backup screen has been
 * asked for it (StateSyncCoroutine's other kind, from ConfigScreenContent).
 */
enum class Destination {
    START,
    AVAILABLE,
    REQUESTED
}
