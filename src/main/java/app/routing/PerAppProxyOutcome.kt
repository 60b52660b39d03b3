/*
 * Value holder for a per-app proxy decision: an on/off flag, a mode string, the set of apps, and a
 * keep-previous flag.
 */
package app.routing

data class PerAppProxyOutcome(
    val enabled: Boolean,
    val mode: String,
    val apps: Set<String>,
    val keepPrevious: Boolean
)
