package app.keys

import llc.itdev.incy.domain.model.VLESSConfig

/**
 * What the servers list's search gives (app.subscription.FilterConfigsLambda, its one caller):
 * the selection it was handed, unchanged, and the servers that match the query, each id once.
 */
class FilterResult(val selection: String?, val configs: List<VLESSConfig>) {
    companion object {
        @JvmStatic
        fun create(selection: String?, configs: List<VLESSConfig>): FilterResult = FilterResult(selection, configs)
    }
}
