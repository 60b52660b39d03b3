/*
 * Stateless helpers for decoding int arrays with a repeating XOR key, reading an alpn entry from a
 * key string, URL-decoding host entries, formatting millisecond spans, detecting TV mode, writing
 * a crash report and converting domain names with IDN. The helpers share no mutable state; only
 * xorDecode reads XOR_KEY.
 */
package app.keys

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.IDN
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.app.Application

object DeviceUtils {

    val XOR_KEY: IntArray = intArrayOf()

    val XpamKey: CharArray = charArrayOf()

    /**
     * Each input value is XORed with the key entry at i % 16, so the key repeats every 16
     * positions (index 17 uses entry 1). Each result becomes one UTF-16 char.
     */
    fun xorDecode(input: IntArray): String {
        val builder = StringBuilder(input.size)
        for (i in input.indices) {
            builder.append((input[i] xor XOR_KEY[i % 16]).toChar())
        }
        return builder.toString()
    }

    fun parseAlpnProtocols(hostKey: String?): List<String>? {
        // The last matching token wins, so a later alpn entry overrides an earlier one. A null
        // hostKey is treated as empty and gives null.
        val tokens = hostKey.orEmpty().split(*charArrayOf()).lastOrNull { it.substringBefore('=') == "alpn" }
            ?: return null

        // Only the text after the first '=' is kept. Plus signs are removed before URL-decoding so
        // they do not turn into spaces. If decoding throws, the raw text is used, and an empty
        // value returns null.
        val encoded = tokens.substringAfter('=', "")
            .takeIf { it.isNotEmpty() }
            ?.let {
                runCatching {
                    URLDecoder.decode(it.replace("+", ""), "UTF-8")
                }.getOrDefault(it)
            }
            ?: return null

        val values = encoded.split(',')
        // Empty items from doubled or trailing commas are dropped, so "h2,,x" gives [h2, x]. An
        // all-empty result becomes null rather than an empty list.
        return values.filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }
    }

    /**
     * An entry is replaced by its comma-split parts only when decoding changed its text and every
     * part passes the membership check. Otherwise the original entry is kept as one item, so the
     * result is never shorter than the input.
     */
    fun expandHostList(values: List<String>): List<String> {
        return values.flatMap { value ->
            val decoded = runCatching {
                URLDecoder.decode(value.replace("+", ""), "UTF-8")
            }.getOrDefault(value)

            decoded
                .takeIf { it != value }
                ?.split(',')
                ?.takeUnless { nested -> nested.any { it !in listOf("", "", "") } }
                ?: listOf(value)
        }
    }

    /**
     * Negative input returns early. Days are whole hours / 24, and the hour part is the remainder.
     * Example: 90061000 ms is 90061 s, giving day 1, hour 1, minute 1 and second 1, but the second
     * is skipped because hours are 25.
     */
    @JvmStatic
    fun formatDuration(ms: Long): String {
        if (ms < 0) return ""
        val sec = (ms / 1000) % 60
        val min = (ms / 1000 / 60) % 60
        val hr = (ms / 1000 / 3600)
        val day = hr / 24

        return StringBuilder().apply {
            if (day > 0) append("$day")
            if (hr % 24 > 0) append("${hr % 24}")
            if (min > 0) append("$min")
            // Seconds appear only while the hour total is zero, so from one hour on the output
            // stops at minutes.
            if (sec > 0 && hr == 0L) append("$sec")
        }.toString().trim().ifEmpty { "" }
    }

    /** [ms] as a clock: minutes and seconds, with hours in front from one hour on (1:02:03, 02:03). */
    @JvmStatic
    fun formatClock(ms: Long): String {
        // Negative input clamps to zero and sub-second parts are truncated. Hours do not wrap into
        // days, so 90000000 ms gives 25:00:00.
        val total = (if (ms < 0) 0 else ms) / 1000
        val sec = (total % 60).toString().padStart(2, '0')
        val min = (total / 60 % 60).toString().padStart(2, '0')
        val hr = total / 3600
        return if (hr > 0) "$hr:$min:$sec" else "$min:$sec"
    }

    /**
     * Measures against the current wall clock, so a startMillis in the future returns 00:00. When
     * hours are nonzero they are passed as a third format argument, and they are not wrapped into
     * days.
     */
    fun formatElapsed(startMillis: Long): String {
        val elapsed = System.currentTimeMillis() - startMillis
        if (elapsed < 0) return "00:00"

        val sec = (elapsed / 1000) % 60
        val min = (elapsed / 1000 / 60) % 60
        val hr = (elapsed / 1000 / 3600)

        return if (hr > 0) "".format(hr, min, sec)
        else "".format(min, sec)
    }

    fun decodeConstant(): String {
        return xorDecode(intArrayOf())
    }

    /**
     * If the service is missing or of another type, the as? cast yields null, and null never
     * equals the television constant, so the result is false.
     */
    fun isTelevision(context: Context): Boolean {
        return (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)
            ?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * Builds the whole report in memory and cuts it to 256 * 1024 = 262144 chars. Each call then
     * overwrites last-crash.txt in filesDir, and write failures propagate as IOException.
     */
    @Throws(IOException::class)
    fun writeCrashReport(app: Application, thread: Thread, throwable: Throwable) {
        val report = StringWriter().apply {
            append("").append(SimpleDateFormat("", Locale.US).format(Date())).append('\n')
            append("thread=").append(thread.name).append('\n')
            append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
            append("os=Android ").append(Build.VERSION.RELEASE).append(" sdk=").append(Build.VERSION.SDK_INT.toString()).append('\n')
            append("").append(Build.SUPPORTED_ABIS.joinToString(",")).append('\n')
            append("---\n")
            // The PrintWriter wraps this same StringWriter, so the stack trace follows the header
            // lines.
            throwable.printStackTrace(PrintWriter(this))
        }.toString().take(256 * 1024)

        File(app.filesDir, "last-crash.txt").writeText(report, Charsets.UTF_8)
    }

    fun toAsciiDomain(value: String): String {
        // Empty or pure-ASCII text is returned untouched, which skips IDN work for plain host
        // names.
        if (value.isEmpty() || value.all { it.code < 128 }) {
            return value
        }
        return try {
            // On any exception the input comes back unchanged, so callers always get a string.
            IDN.toASCII(value, IDN.ALLOW_UNASSIGNED)
        } catch (exception: Exception) {
            value
        }
    }
}
