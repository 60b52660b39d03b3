package app.subscription

import android.content.Context
import android.net.Uri
import android.util.Log
import app.content.AddItemType
import app.crypt.UriCodec
import java.util.Locale

/** Decodes pasted 'incy://crypt1/' lines and adds the resulting content by its detected kind */
suspend fun AddContentViewModel2.addPastedContent(input: String, type: AddItemType, forceUpdate: Boolean) {
    // Lines that fail to decode are kept as they were, spacing included; if no line decodes, the
    // input is used unchanged with a null name.
    val (resolvedInput, cryptName) = if (input.contains("incy://crypt1/", ignoreCase = true)) {
        val parts = input.split(*charArrayOf('\n'))
        val mapped = ArrayList<String>(parts.size)
        var name: String? = null
        var replaced = false
        for (piece in parts) {
            val line = piece.trim()
            if (line.startsWith("incy://crypt1/", ignoreCase = true)) {
                val decoded = decodeCryptLine(this.context, line)
                if (decoded != null) {
                    val (plain, provider) = decoded
                    mapped.add(plain)
                    // Only the first non-empty provider name is kept.
                    if (name.isNullOrEmpty() && !provider.isNullOrEmpty()) name = provider
                    replaced = true
                    continue
                }
            }
            mapped.add(piece)
        }
        if (replaced) Pair(mapped.joinToString("\n"), name) else Pair(input, null)
    } else {
        Pair(input, null)
    }

    // The texts differ only when at least one line was decoded.
    val forceCrypt = forceUpdate || (resolvedInput != input)
    // A decoded subscription URL is retyped from its content, falling back to the given type when
    // detection gives UNKNOWN.
    val autoType = if (type == AddItemType.SUBSCRIPTION_URL && resolvedInput != input) {
        AddItemType.fromContent(resolvedInput).let { if (it == AddItemType.UNKNOWN) null else it }
            ?: type
    } else {
        type
    }

    val raw = resolvedInput.trim()
    val t = raw.lowercase(Locale.ROOT)
    // "[Interface]\nPrivateKey = x" matches because of the lowercasing, while the JSON check is
    // case-sensitive and needs both keys.
    val isFullClientConfig = t.contains("[interface]") && t.contains("privatekey")
    val isJsonConfig = raw.startsWith("{") &&
        raw.contains("\"inbounds\"") && raw.contains("\"outbounds\"")
    if (isFullClientConfig || isJsonConfig) {
        addByType(raw, autoType, cryptName, forceCrypt)
        return
    }
    if (raw.startsWith("[")) {
        addJsonServers(raw)
        return
    }

    val tokens = resolvedInput.split(*charArrayOf('\n'))
        .map { it.trim() }
        .filter { it.isNotEmpty() }

    // Blank lines are not counted, so "a\n\nb" goes to addBulk while "a\n\n" goes to addByType
    // untrimmed.
    if (tokens.size > 1) {
        addBulk(ArrayList(tokens), forceCrypt)
    } else {
        addByType(resolvedInput, autoType, cryptName, forceCrypt)
    }
}

private fun decodeCryptLine(context: Context, line: String): Pair<String, String?>? {
    try {
        val uri = Uri.parse(line)
        if (uri.host?.lowercase(Locale.ROOT) == "crypt1") {
            return UriCodec.parseLink(context, uri)
        }
    } catch (e: Exception) {
        // Falls back to re-encoding the part after the prefix
    }
    // Reached when parsing throws or the host is not crypt1; everything after the prefix is
    // percent-encoded and parsed again.
    return try {
        val rebuilt = "incy://crypt1/${Uri.encode(line.substring("incy://crypt1/".length), "")}"
        UriCodec.parseLink(context, Uri.parse(rebuilt))
    } catch (e: Exception) {
        Log.w("AddContentViewModel", "crypt1 paste decode failed: ${e.javaClass.simpleName}")
        null
    }
}
