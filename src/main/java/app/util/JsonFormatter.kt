package app.util

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/** The config viewer's "format" (WorkerTask mode 5): JSON text indented by two spaces. */
object JsonFormatter {
    /** [text] as indented JSON when it is a JSON object or array; null when it is not. */
    @JvmStatic
    fun format(text: String): String? = try {
        when (val value = JSONTokener(text).nextValue()) {
            is JSONObject -> value.toString(2)
            is JSONArray -> value.toString(2)
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}
