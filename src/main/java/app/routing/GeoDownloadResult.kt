/*
 * Pairs a changed flag with an optional hash string as one value.
 */
package app.routing

data class GeoDownloadResult(val changed: Boolean, val hash: String?)
