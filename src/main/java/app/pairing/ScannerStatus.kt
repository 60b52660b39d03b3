package app.pairing

/** The QR scanner's state: scanning until a code is read, then PROCESSING while it is handled. */
enum class ScannerStatus {
    SCANNING,
    PROCESSING
}
