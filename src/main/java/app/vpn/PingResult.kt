package app.vpn

import org.json.JSONArray

/**
 * One server's answer in the engine's ping batch: delay in milliseconds or null when it failed, the
 * error text and the server address the engine dialled.
 */
data class PingResult(val index: Int, val delay: Int?, val error: String?, val address: String?) {
    companion object {
        /**
         * Reads the engine's answer (a JSON array of {"index", "delay", "error", "address"}); the list
         * always has [count] entries, and one with no answer (or an unreadable payload) failed.
         */
        fun parsePingResults(count: Int, payload: String): List<PingResult> {
            val results = MutableList(count) { PingResult(it, null, "no result", null) }
            val array = runCatching { JSONArray(payload) }.getOrNull() ?: return results
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val index = item.optInt("index", i)
                if (index !in 0 until count) continue
                val delay = item.optLong("delay", -1L)
                val error = item.optString("error").takeIf { it.isNotEmpty() }
                results[index] = PingResult(
                    index,
                    if (delay < 0 || error != null) null else delay.toInt(),
                    error ?: if (delay < 0) "failed" else null,
                    item.optString("address").takeIf { it.isNotEmpty() },
                )
            }
            return results
        }
    }
}
