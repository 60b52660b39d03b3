/*
 * Groups app entries into installed and uninstalled lists.
 */
package app.ui

data class PerAppResolution(
    val installed: List<PerAppEntry>,
    val uninstalled: List<PerAppEntry>
)
