package app.dispatch

/**
 * A failed step of the TV relay's key exchange or encryption (CPaceCrypto, RelayClient).
 */
class CryptoException(message: String) : Exception(message)
