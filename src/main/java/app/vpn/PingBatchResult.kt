package app.vpn

import org.json.JSONArray

/**
 * One entry of the engine's batch ping answer: the delay in milliseconds, or null when the server
 * failed, and the HTTP status the test request got (null when none came back).
 */
data class PingBatchResult(val latencyMs: Int?, val statusCode: Int?) {
    companion object {
        /**
         * The answer is a JSON array of objects {"index", "delay", "error", "status"}; entries are
         * placed by their index, and the list always has [count] items (missing ones failed).
         */
        fun parse(count: Int, json: String): List<PingBatchResult> {
            val results = MutableList(count) { PingBatchResult(null, null) }
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val index = item.optInt("index", i)
                if (index !in 0 until count) continue
                val delay = item.optLong("delay", -1L)
                val failed = delay < 0 || item.optString("error").isNotEmpty()
                val status = if (item.has("status")) item.optInt("status") else null
                results[index] = PingBatchResult(if (failed) null else delay.toInt(), status)
            }
            return results
        }
    }
}
