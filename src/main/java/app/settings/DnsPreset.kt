/*
 * Pairs a value with an optional label and subtitle, each given as text or as a resource id.
 */
package app.settings

data class DnsPreset(
    val value: String,
    val label: String? = null,
    val subtitle: String? = null,
    val labelRes: Int? = null,
    val subtitleRes: Int? = null,
)
