/*
 * Holds the subscription entries and the manually added servers as two lists.
 */
package app.ui.settings

data class TvHomeServerGroups(
    val subscriptions: ArrayList<Any?>,
    val manualServers: List<Any?>
) {
    override fun toString(): String {
        val subs = this.subscriptions
        val f = this.manualServers
        val sb = StringBuilder()
        // The printed prefix is TVHomeServerGroups with a capital V, unlike the class name, so any
        // text matching on this output must use that spelling.
        sb.append("TVHomeServerGroups(subscriptions=")
        sb.append(subs)
        sb.append(", manualServers=")
        sb.append(f)
        sb.append(")")
        return sb.toString()
    }
}
