/*
 * Describes one input field: name, label, secret flag and selectable option pairs.
 */
package app.subscription

data class OcField(
    val name: String,
    val label: String,
    val secret: Boolean,
    val options: ArrayList<Pair<String, String>>,
)
