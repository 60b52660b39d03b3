/*
 * Carries fields parsed from a QR code; only code and isUniversal are required.
 */
package app.telrovik

data class QrParseResult(
    val code: String,
    val port: Int = 0,
    val tvName: String = "",
    val isUniversal: Boolean,
    val isRelay: Boolean = false,
)
