/*
 * Fetches a subscription over HTTP and turns its response into server configs, optional routing
 * and autorouting profiles, an expiry time and traffic counters. updateSubscription drives the
 * flow. It requests the URL through buildClient and strips metadata lines out of the body with
 * parseProfileHeaders. It takes routing and autorouting from response headers first and from the
 * body second, and reads expiry and usage headers. It then decodes the remaining text with
 * decodeSubscriptionBody and parses it with parseConfigs. fetchAutoroutingProfile makes a second
 * request through the same client choice, and cancellation is rethrown while other failures become
 * null values or a failed Result.
 */
package app.subscription2

import android.content.Context
import android.util.Base64
import android.util.Log
import app.keys.DispatcherProvider
import app.telrovik.ProxyController
import app.telrovik.VpnServiceManager
import app.vpn.CalreNexBridge
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Holds one base HTTP client and no other mutable state, so its methods can be called
 * independently; the context parameter is accepted but not stored.
 */
class SubscriptionService(
    val repository: DispatcherProvider,
    context: Context
) {

    /**
     * Base client shared by every request; buildClient either returns it as is or derives a
     * proxied copy from it with newBuilder, so the timeouts and redirect settings here apply to
     * both paths.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .build()

    /**
     * Runs on the IO dispatcher because execute() blocks the thread. It returns a failed Result
     * for non-2xx responses and for any exception other than cancellation, including the
     * IllegalStateException that buildClient raises when no local proxy is available.
     */
    suspend fun updateSubscription(
        subscription: Subscription,
        force: Boolean,
        hwid: String
    ): Result<UpdateResult> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(subscription.url)
                .header("User-Agent", "InCy/1.0")
                .header("Accept", "text/plain, application/json, */*")
                .header("X-HWID", hwid)
                .build()

            // use closes the response on every path, including the early failure return for a
            // non-success code.
            buildClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return@withContext Result.failure(IOException("HTTP ${response.code}"))
                }

                // A missing body is treated as empty text, which passes through decoding unchanged
                // and normally yields an empty config list inside a successful Result.
                val body = response.body?.string() ?: ""
                // Metadata lines are removed before decoding, so comment lines at the top of a
                // Base64 body do not break Base64 detection in decodeSubscriptionBody.
                val extracted = parseProfileHeaders(body)

                // An explicit off value in the routing header wins over any routing link in the
                // body, so the result then carries no domain profile at all.
                val domainProfile = if (isRoutingOffHeader(response)) {
                    null
                } else {
                    // A routing header takes precedence over a routing line found in the body.
                    parseRoutingProfile(response) ?: extracted.routingProfile
                }

                // If the autorouting header is disabled, neither the header nor a body link is
                // fetched, so no extra request is made.
                val autoroutingSettings = if (isFeatureDisabled(response, "autorouting")) {
                    null
                } else {
                    // Only the header path, through resolveAutorouting, stamps sourceURL and
                    // adjusts the interval. A source URL taken from the body is fetched here and
                    // returned as parsed.
                    resolveAutorouting(response) ?: extracted.autoroutingSourceURL?.let { fetchAutoroutingProfile(it) }
                }

                // The header is expected in seconds and is stored in milliseconds, so "1234"
                // becomes 1234000; a value starting with http or one that is not a number yields
                // null.
                val expiryTime: Long? = response.header("profile-expire")?.let { header ->
                    when {
                        header.startsWith("http") -> null
                        else -> header.toLongOrNull()?.times(1000)
                    }
                }

                var upload: Long? = null
                var download: Long? = null
                var total: Long? = null

                // Parses pairs such as "upload=10; download=20; total=100". Keys are
                // case-insensitive, and pairs that do not split into exactly two parts are
                // ignored.
                response.header("subscription-userinfo")?.let { userInfo ->
                    val pairs = userInfo.split(";")
                    for (pair in pairs) {
                        val kv = pair.trim().split("=")
                        if (kv.size == 2) {
                            // A repeated key overwrites the earlier one, and a non-numeric value
                            // sets that counter back to null.
                            when (kv[0].trim().lowercase()) {
                                "upload" -> upload = kv[1].trim().toLongOrNull()
                                "download" -> download = kv[1].trim().toLongOrNull()
                                "total" -> total = kv[1].trim().toLongOrNull()
                            }
                        }
                    }
                }

                // Only the non-metadata lines are decoded; metadata lines that appear inside a
                // Base64 payload survive decoding and are dropped later by the "#" filter in
                // parseConfigs.
                val decodedBody = decodeSubscriptionBody(extracted.cleanContent)
                val configs = parseConfigs(decodedBody, subscription.subscriptionId)

                // usedBytes counts missing counters as zero, so the example above gives usedBytes
                // 30 and totalBytes 100, while a response without the header gives 0 and null.
                Result.success(
                    UpdateResult(
                        configs = configs,
                        domainProfile = domainProfile,
                        autoroutingSettings = autoroutingSettings,
                        expire = expiryTime,
                        usedBytes = (upload ?: 0L) + (download ?: 0L),
                        totalBytes = total
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the original untrimmed body when it already looks like share links or JSON, the
     * decoded text when a Base64 attempt yields printable text, and otherwise the body unchanged.
     */
    fun decodeSubscriptionBody(body: String): String {
        val trimmed = body.trim()
        val plainProtocols = setOf(
            "vless://", "vmess://", "trojan://", "ss://", "ssr://",
            "hysteria://", "tuic://", "amneziawg://", "awg://", "vpn://"
        )

        // The prefix match is case-insensitive and checks only the start, so a plain list whose
        // first line uses an unlisted scheme goes on to the Base64 attempts.
        if (plainProtocols.any { trimmed.startsWith(it, ignoreCase = true) }) {
            return body
        }
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            return body
        }

        // Line breaks and spaces are removed because wrapped Base64 would otherwise fail to
        // decode.
        val stripped = trimmed.replace("\r", "").replace("\n", "").replace(" ", "")
        val decoded = decodeBase64(stripped)
        if (decoded != null) {
            return decoded
        }

        // Keep only characters of the standard and URL-safe Base64 alphabets
        val urlSafe = trimmed.filter {
            it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' ||
                it == '+' || it == '/' || it == '=' || it == '-' || it == '_'
        }
        // The second attempt drops every character outside both alphabets, so stray punctuation no
        // longer blocks decoding; if this still fails, the body is returned as given.
        return if (urlSafe.isNotEmpty()) decodeBase64(urlSafe) ?: body else body
    }

    suspend fun resolveAutorouting(response: Response): RoutingProfile? {
        val routingHeader = response.header("autorouting")
            ?: response.header("Autorouting") ?: return null
        val lower = routingHeader.lowercase()
        var url: String? = null
        for (prefix in listOf("://autorouting/onadd/", "://autorouting/add/")) {
            val idx = lower.indexOf(prefix)
            if (idx >= 0) {
                // The remainder is cut from the original header so the URL keeps its case; only
                // the marker search uses the lowercased copy.
                var raw = routingHeader.substring(idx + prefix.length).trim()
                if (raw.endsWith("/")) raw = raw.trimEnd('/')
                if (raw.lowercase().startsWith("http://") || raw.lowercase().startsWith("https://")) {
                    url = raw; break
                }
            }
        }
        // Returns null when there is no header, no marker, or only non-http targets, and no
        // request is made in those cases.
        if (url == null) return null
        val profile = fetchAutoroutingProfile(url)
        // The fetched profile records the URL it came from, and an update interval of exactly 3600
        // is replaced by 86400, while any other value is kept.
        return profile?.copy(
            sourceURL = url,
            updateInterval = if (profile.updateInterval == 3600L) 86400L else profile.updateInterval
        )
    }

    /**
     * Walks the body line by line and consumes recognised metadata lines into fields; every other
     * line is kept as is, in order, in the cleaned content.
     */
    fun parseProfileHeaders(body: String): BodyExtractResult {
        // The hide_url and hide_check flags are read with a regex rather than a JSON parser, and
        // only when the whole body starts with "{". Elsewhere they stay null.
        val hideUrlFromDirectJson = if (body.trim().startsWith("{")) {
            Regex("\"hide_url\"\\s*:\\s*(true|false)", RegexOption.IGNORE_CASE).find(body)?.groupValues?.get(1)?.equals("true", true)
        } else null

        val hideCheckFromDirectJson = if (body.trim().startsWith("{")) {
            Regex("\"hide_check\"\\s*:\\s*(true|false)", RegexOption.IGNORE_CASE).find(body)?.groupValues?.get(1)?.equals("true", true)
        } else null
        val lines = body.lines()
        val contentLines = mutableListOf<String>()
        var routingProfile: RoutingProfile? = null
        var profileAnnounce: String? = null
        var profileAnnounceUrl: String? = null
        var profileTitle: String? = null
        var profileDescription: String? = null
        var profileSupportUrl: String? = null
        var profileWebPageUrl: String? = null
        var profileSourceUrl: String? = null
        var profileRoutingGeoUpdateInterval: Long? = null
        var profileUpdateInterval: Long? = null
        var hideCheckFromHeader: Boolean? = null

        for (line in lines) {
            val trimmedLine = line.trim()
            // Normalises the space after the hash, so "#  announce: x" is matched as "#announce:
            // x" by the prefix checks below.
            val lineWithoutHash = if (trimmedLine.startsWith("#")) {
                "#" + trimmedLine.removePrefix("#").trim()
            } else {
                trimmedLine
            }
            val lineLower = lineWithoutHash.lowercase()

            val rawLineLower = trimmedLine.lowercase()
            val autoroutePrefixes = listOf(
                "://autorouting/onadd/",
                "://autorouting/add/",
            ) + listOf(
                "incy://autorouting/onadd/",
                "incy://autorouting/add/",
            )
            var autorouteUrlRaw: String? = null
            // A matching prefix whose target is not an http or https address is discarded. Such a
            // line is not consumed here and may still match later checks or be kept as content.
            for (prefix in autoroutePrefixes) {
                val idx = rawLineLower.indexOf(prefix)
                if (idx >= 0) {
                    // Only the first whitespace-separated token after the prefix is taken, so
                    // trailing text on the same line is ignored.
                    autorouteUrlRaw = trimmedLine.substring(idx + prefix.length)
                        .split("\\s+".toRegex(), limit = 2)
                        .firstOrNull()?.trim()
                    if (autorouteUrlRaw?.endsWith("/") == true) {
                        autorouteUrlRaw = autorouteUrlRaw.trimEnd('/')
                    }
                    if (autorouteUrlRaw?.lowercase()?.startsWith("http://") == true ||
                        autorouteUrlRaw?.lowercase()?.startsWith("https://") == true) {
                        break
                    } else {
                        autorouteUrlRaw = null
                    }
                }
            }
            // The last autorouting line in the body wins, because each match overwrites
            // profileSourceUrl.
            if (autorouteUrlRaw != null) {
                profileSourceUrl = autorouteUrlRaw
                continue
            }

            // Routing (onadd/add prefix)
            if (lineLower.contains("://routing/onadd/") || lineLower.contains("://routing/add/")) {
                val routingPrefixes = listOf(
                    "incy://routing/onadd/",
                    "incy://routing/add/",
                ) + listOf(
                    "://routing/onadd/",
                    "://routing/add/",
                )

                var routingUrlRaw: String? = null
                for (prefix in routingPrefixes) {
                    val idx = rawLineLower.indexOf(prefix)
                    if (idx >= 0) {
                        // Only the first whitespace-separated token after the prefix is the link
                        routingUrlRaw = trimmedLine.substring(idx + prefix.length)
                            .split("\\s+".toRegex(), limit = 2)
                            .firstOrNull()?.trim()
                        if (routingUrlRaw?.endsWith("/") == true) {
                            routingUrlRaw = routingUrlRaw.trimEnd('/')
                        }
                        break
                    }
                }

                if (routingUrlRaw != null) {
                    // As with autorouting, the last routing line wins; a link that fromShareLink
                    // cannot parse can reset an earlier profile to null.
                    routingProfile = RoutingProfile.fromShareLink(routingUrlRaw)
                }
                continue
            }

            if (lineLower.startsWith("#announce:")) {
                // The fixed offsets in these branches equal the lengths of the matched prefixes.
                // For example, "#announce:" has 10 characters, so the value starts right after the
                // colon.
                val b64Content = lineWithoutHash.substring(10).trim()
                profileAnnounce = decodeBase64Text(b64Content)
                continue
            }

            if (lineLower.startsWith("#profile-title:")) {
                val b64Content = lineWithoutHash.substring(15).trim()
                val decoded = decodeBase64Text(b64Content)
                // The first non-blank decoded line becomes the title and any further non-blank
                // lines become the description, joined by newlines.
                val lines = decoded.lines().map { it.trim() }.filter { it.isNotEmpty() }
                profileTitle = lines.firstOrNull()
                if (lines.size > 1) {
                    profileDescription = lines.drop(1).joinToString("\n")
                }
                continue
            }

            if (lineLower.startsWith("#support-url:")) {
                profileSupportUrl = lineWithoutHash.substring(13).trim()
                continue
            }

            if (lineLower.startsWith("#profile-web-page-url:")) {
                profileWebPageUrl = lineWithoutHash.substring(22).trim()
                continue
            }

            if (lineLower.startsWith("#announce-url:")) {
                profileAnnounceUrl = lineWithoutHash.substring(14).trim()
                continue
            }

            if (lineLower.startsWith("#hide-check:")) {
                val value = lineWithoutHash.substring(12).trim().lowercase()
                // Only 1, true or yes, in any case, enable hiding; any other value explicitly
                // disables it and still overrides the JSON flag.
                hideCheckFromHeader = value == "1" || value == "true" || value == "yes"
                continue
            }

            if (lineLower.startsWith("#routing-geo-update-interval:")) {
                val hours = lineWithoutHash.substringAfter(":").trim()
                val parsedInterval = hours.toLongOrNull()

                // Hours outside 0 to 8760 are rejected, so "24" gives 24 while "9000" or "abc"
                // gives null.
                profileRoutingGeoUpdateInterval =
                    if (parsedInterval != null && parsedInterval in 0L..8760L) parsedInterval else null
                continue
            }

            if (lineLower.startsWith("#profile-update-interval:")) {
                val hours = lineWithoutHash.substring(25).trim()
                // Unlike the geo interval, this value is not range-checked; any value that parses
                // as a Long is accepted, negative ones included.
                profileUpdateInterval = hours.toLongOrNull()
                continue
            }

            // The original untrimmed line is kept so that content such as share links reaches
            // decoding unchanged.
            contentLines.add(line)
        }

        return BodyExtractResult(
            contentLines.joinToString("\n"),
            routingProfile,
            profileAnnounce,
            profileSourceUrl,
            profileTitle,
            profileDescription,
            profileSupportUrl,
            profileWebPageUrl,
            profileAnnounceUrl,
            profileRoutingGeoUpdateInterval,
            profileUpdateInterval,
            hideUrlFromDirectJson,
            hideCheckFromHeader ?: hideCheckFromDirectJson
        )
    }

    /**
     * With an add or onadd marker, only the text after it is parsed; a header without a marker is
     * passed whole to fromShareLink, and an off value gives null.
     */
    fun parseRoutingProfile(response: Response): RoutingProfile? {
        var h = response.header("routing")
        if (h == null) h = response.header("Routing")
        if (h == null) return null
        val trimmed = h.trim()
        if (isRoutingOff(trimmed)) return null
        val lower = trimmed.lowercase()
        for (marker in listOf("://routing/onadd/", "://routing/add/")) {
            val idx = lower.indexOf(marker)
            if (idx >= 0) {
                var raw = trimmed.substring(idx + marker.length)
                if (raw.endsWith("/")) raw = raw.trimEnd('/')
                return RoutingProfile.fromShareLink(raw)
            }
        }
        return RoutingProfile.fromShareLink(trimmed)
    }

    /**
     * Used by updateSubscription to tell an explicit off from an absent header, since both make
     * parseRoutingProfile return null.
     */
    fun isRoutingOffHeader(response: Response): Boolean {
        val h = response.header("routing") ?: response.header("Routing")
        return h?.let { isRoutingOff(it.trim()) } ?: false
    }

    /**
     * Returns true for off, 0 or false in any case, or for a value containing the scheme-style off
     * marker; for example, an autorouting header of "FALSE" disables autorouting, and an absent
     * header never does.
     */
    fun isFeatureDisabled(response: Response, headerName: String): Boolean {
        val h = response.header(headerName) ?: response.header(headerName.replaceFirstChar { it.uppercase() })
        if (h != null) {
            val trimmed = h.trim()
            val l = trimmed.lowercase()
            return l == "off" || l == "0" || l == "false" || l.contains("://$headerName/off") || l.contains("://$headerName/off/")
        }
        return false
    }

    /**
     * Tries a single share link first, then JSON, then line-by-line share links, and returns the
     * first result that is not empty.
     */
    suspend fun parseConfigs(content: String, subscriptionId: String): List<VLESSConfig> {
        val configs = mutableListOf<VLESSConfig>()
        val parser = ConfigParser()

        if (parser.isSingleConfig(content)) {
            parser.parseShareLink(content, subscriptionId)?.let {
                return@parseConfigs listOf(it)
            }
        }

        // JSON failures are caught below, so malformed JSON falls through to line parsing instead
        // of failing the update.
        if (content.trim().startsWith("{") || content.trim().startsWith("[")) {
            val jsonArray = mutableListOf<VLESSConfig>()
            // jsonConfigs aliases jsonArray, so additions in every branch are visible through it.
            // Only the servers branch with a type value replaces it with a deduplicated list.
            var jsonConfigs: List<VLESSConfig> = jsonArray
            try {
                val trimmedContent = content.trim()

                if (trimmedContent.startsWith("[")) {
                    val jsonArrayParsed = JSONArray(trimmedContent)
                    for (i in 0 until jsonArrayParsed.length()) {
                        // Array elements that are not objects are skipped silently.
                        val il = jsonArrayParsed.optJSONObject(i) ?: continue
                        try {
                            // The order of these checks decides how an element is read: a typed
                            // servers object, then a full config with inbounds, then outbounds
                            // only, then a single server entry.
                            if (il.optString("type").equals("amneziawg", true) && il.has("servers")) {
                                jsonArray.addAll(parser.parseServersArray(il, subscriptionId))
                                continue
                            }
                            if (il.has("inbounds") && il.has("outbounds")) {
                                jsonArray.addAll(parser.parseFullXrayConfig(il, il.toString(), subscriptionId))
                                continue
                            }
                            if (il.has("outbounds")) {
                                val remarks = il.optString("remarks", "")
                                val proxyMeta = il.optJSONObject("meta")
                                val serverDescription = proxyMeta?.optString("serverDescription")

                                // An outbounds key that is not an array skips the element instead
                                // of throwing.
                                val outboundsArray = il.optJSONArray("outbounds") ?: continue
                                for (j in 0 until outboundsArray.length()) {
                                    val ol = outboundsArray.optJSONObject(j) ?: continue
                                    val protocol = ol.optString("protocol", "")
                                    if (protocol in listOf("vless", "vmess", "trojan", "shadowsocks", "hysteria", "hysteria2", "socks", "http", "wireguard")) {
                                        parser.parseOutbound(ol, subscriptionId)?.let { config ->
                                            val configName = if (remarks.isNotEmpty()) remarks else config.name
                                            val description = serverDescription ?: config.customDescription
                                            jsonArray.add(config.copy(
                                                name = configName,
                                                customDescription = description
                                            ))
                                        }
                                    }
                                }
                            } else {
                                parser.parseJsonServer(il, subscriptionId)?.let { jsonArray.add(it) }
                            }
                        } catch (e: Exception) {
                            // A broken entry is skipped, the rest of the array is still parsed
                        }
                    }
                } else {
                    val jsonObject = JSONObject(trimmedContent)

                    if (jsonObject.optString("type").equals("amneziawg", true) && jsonObject.has("servers")) {
                        jsonArray.addAll(parser.parseServersArray(jsonObject, subscriptionId))

                        // Configs with the same cacheKey are collapsed and the first one wins, so
                        // the order of the servers array decides which duplicate survives.
                        val uniqueServers = mutableMapOf<String, VLESSConfig>()
                        for (server in jsonArray) {
                            val key = server.cacheKey
                            if (!uniqueServers.containsKey(key)) {
                                uniqueServers[key] = server
                            }
                        }
                        jsonConfigs = uniqueServers.values.toList()
                    } else if (jsonObject.has("inbounds") && jsonObject.has("outbounds")) {
                        jsonArray.addAll(parser.parseFullXrayConfig(jsonObject, content, subscriptionId))
                    } else if (jsonObject.has("outbounds")) {
                        // getJSONArray throws when outbounds is not an array; the handler below
                        // catches it and content with no result falls back to line parsing.
                        val outboundsArray = jsonObject.getJSONArray("outbounds")
                        for (i in 0 until outboundsArray.length()) {
                            val ol = outboundsArray.optJSONObject(i)
                            if (ol != null) {
                                val protocol = ol.optString("protocol", "")
                                if (protocol in listOf("vless", "vmess", "trojan", "shadowsocks", "hysteria", "hysteria2", "socks", "http", "wireguard")) {
                                    parser.parseOutbound(ol, subscriptionId)?.let { jsonArray.add(it) }
                                }
                            }
                        }
                    } else if (jsonObject.has("servers")) {
                        val serversArray = jsonObject.getJSONArray("servers")
                        for (i in 0 until serversArray.length()) {
                            val ol = serversArray.optJSONObject(i)
                            if (ol != null) {
                                parser.parseJsonServer(ol, subscriptionId)?.let { jsonArray.add(it) }
                            }
                        }
                    } else {
                        parser.parseJsonServer(jsonObject, subscriptionId)?.let { jsonArray.add(it) }
                    }
                }
            } catch (e: Exception) {
                Log.e("ConfigParser", "Failed to parse JSON content", e)
            }

            // An empty JSON result does not end parsing, so JSON-looking text that is really a
            // list of links is still read line by line.
            if (jsonConfigs.isNotEmpty()) {
                return@parseConfigs jsonConfigs
            }
        }

        // Blank lines and "#" comment lines are dropped, so metadata left in a decoded Base64
        // payload is not parsed as links.
        val lines = content.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        for ((index, line) in lines.withIndex()) {
            parser.parseShareLink(line, subscriptionId)?.let {
                configs.add(it)
            }
            // Let other coroutines run every 64 lines
            if (index and 0x3f == 63) {
                yield()
            }
        }

        return configs
    }

    /**
     * Decodes only values prefixed with base64: in any case, and returns the input unchanged,
     * prefix included, if decoding fails or the prefix is absent.
     */
    private fun decodeBase64Text(content: String): String {
        val lower = content.lowercase()
        return if (lower.startsWith("base64:")) {
            val b64 = content.substring(7)
            try {
                Base64.decode(b64, Base64.DEFAULT).toString(Charsets.UTF_8).trim()
            } catch (e: Exception) {
                content
            }
        } else {
            content
        }
    }

    /**
     * Fetches the URL through the same proxy choice as the main request, with a short whole-call
     * timeout. It accepts either a JSON profile or a share link, with or without a scheme-style
     * wrapper.
     */
    suspend fun fetchAutoroutingProfile(url: String): RoutingProfile? {
        try {
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "InCy/1.0")
                .build()

            val call = buildClient().newCall(request)
            // The 3-second call timeout covers the whole call, including any redirects.
            call.timeout().timeout(3, TimeUnit.SECONDS)
            val response = call.execute()

            // A non-success code or a missing body returns null, and use still closes the
            // response.
            var jsonContent = response.use {
                if (!it.isSuccessful) return null
                it.body?.string()?.trim()
            } ?: return null

            val lowerJson = jsonContent.lowercase()
            // Only text that starts with one of these two schemes is unwrapped; for such text, the
            // first prefix found with non-empty text after it decides the payload.
            if (lowerJson.startsWith("incy://") || lowerJson.startsWith("happ://")) {
                val prefixes = listOf(
                    "://routing/onadd/",
                    "://routing/add/",
                    "://onadd/",
                    "://routing/",
                ) + listOf(
                    "incy://routing/onadd/",
                    "incy://routing/add/",
                    "incy://onadd/",
                    "incy://routing/",
                )

                for (prefix in prefixes) {
                    val idx = lowerJson.indexOf(prefix)
                    if (idx >= 0) {
                        val extracted = jsonContent.substring(idx + prefix.length).trim()
                        if (extracted.isNotEmpty()) {
                            jsonContent = extracted
                            break
                        }
                    }
                }
            }

            // If the payload is not a JSON profile, it is tried once more as a share link.
            val profile = RoutingProfile.fromJson(jsonContent)
            return profile ?: RoutingProfile.fromShareLink(jsonContent)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // If the coroutine was cancelled while the blocking call ran, ensureActive throws here
            // instead of reporting an ordinary fetch failure.
            currentCoroutineContext().ensureActive()
            Log.w("SubscriptionService", "Failed to fetch autorouting profile: ${e.message}")
            return null
        }
    }

    /**
     * An off value must match exactly, apart from case, while the scheme-style marker may appear
     * anywhere in the header.
     */
    private fun isRoutingOff(trimmed: String): Boolean {
        val b64Lower = trimmed.lowercase()
        return b64Lower == "off" ||
               b64Lower.contains("://routing/off") ||
               b64Lower.contains("://routing/off/")
    }

    // Routes requests through the local proxy while a tunnel is up, unless the active config runs outside Xray
    suspend fun buildClient(): OkHttpClient {
        // With no active tunnel, requests go direct through the shared client.
        if (!VpnServiceManager.status.value.isActive()) {
            return httpClient
        }
        val activeConfig = VpnServiceManager.config.value
        if (activeConfig != null) {
            val mode = activeConfig.proxyProtocol
            if (mode != null && mode.isNone()) {
                return httpClient
            }
        }
        // While a tunnel is active, each call builds a new client that shares the base client's
        // settings but sends traffic through the local SOCKS proxy.
        val localProxy = CalreNexBridge.getActiveSocksConfig()
        if (localProxy != null) {
            return httpClient.newBuilder()
                .proxy(ProxyController.INSTANCE.createProxy(localProxy))
                .build()
        }
        // error throws IllegalStateException; updateSubscription turns it into a failed Result and
        // fetchAutoroutingProfile into null.
        error("Active local proxy is not ready; reconnect and retry")
    }

    /**
     * Returns null for empty input, for text that fails to decode in both alphabets, and for
     * decoded text containing control characters other than tab, CR and LF, so that binary data is
     * not taken for a config list.
     */
    private fun decodeBase64(content: String): String? {
        return try {

            if (content.isEmpty()) {
                return null
            }

            val decoded = Base64.decode(content, Base64.DEFAULT)
            val result = String(decoded, Charsets.UTF_8)

            val isPrintable = result.all { it.code >= 32 || it == '\n' || it == '\r' || it == '\t' }
            // A decode that succeeds but is not printable returns null at once, without trying the
            // URL-safe mapping.
            if (!isPrintable) {
                return null
            }

            result
        } catch (e: Exception) {
            try {
                // The URL-safe characters - and _ are mapped to + and / before the second attempt.
                val urlSafeContent = content.replace("-", "+").replace("_", "/")
                val decoded = Base64.decode(urlSafeContent, Base64.DEFAULT)
                val result = String(decoded, Charsets.UTF_8)

                val isPrintable = result.all { it.code >= 32 || it == '\n' || it == '\r' || it == '\t' }
                if (!isPrintable) {
                    return null
                }

                result
            } catch (e2: Exception) {
                null
            }
        }
    }

    companion object
}
