/*
 * Turns subscription response headers into a SubscriptionMetadata record. parseProfile lowercases
 * header names once, then reads each known key on its own. Free-text values go through decodeText,
 * so they may arrive plain, base64, gzip or both. Flags, enums and numbers become nullable values
 * that stay null when a header is missing or invalid. The name and description follow a fixed
 * fallback order, and the update interval is converted from hours to milliseconds. parseBoolean is
 * the looser flag reader used for the hide options.
 */
package llc.itdev.incy.domain.model

import android.util.Base64
import app.vpn2.MtuValidator
import app.vpn2.SubscriptionMetadata
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object ProfileParser {

    /**
     * Prefix matching is case-insensitive, but the payload is cut from raw so its case survives;
     * both combined prefixes are 12 characters long and mean base64-decode first, then gunzip.
     */
    fun decodeText(raw: String): String {
        val lower = raw.lowercase()
        val (data, needsGunzip, needsBase64) = when {
            lower.startsWith("base64:gzip:") -> Triple(raw.substring(12), true, true)
            lower.startsWith("gzip:base64:") -> Triple(raw.substring(12), true, true)
            lower.startsWith("base64:") -> Triple(raw.substring(7), false, true)
            lower.startsWith("gzip:") -> Triple(raw.substring(5), true, false)
            else -> {
                // Characters in the Latin-1 range suggest UTF-8 text that was decoded as ISO-8859-1
                val looksLikeMojibake = raw.any { it.code in 0x80..0xFF }
                // Example: the two characters Ã© are re-read as the bytes C3 A9 and become é in
                // UTF-8.
                if (looksLikeMojibake) {
                    try {
                        return String(raw.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
                    } catch (e: Exception) {
                        return raw
                    }
                }
                // Unprefixed text without Latin-1 characters is returned as is and untrimmed,
                // which is why callers trim the result themselves.
                return raw
            }
        }
        return try {
            // For gzip alone, the payload characters are turned back into bytes one per character
            // through ISO-8859-1 before unzipping.
            var bytes = if (needsBase64) Base64.decode(data, Base64.DEFAULT) else data.toByteArray(Charsets.ISO_8859_1)
            if (needsGunzip) bytes = GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes() }
            String(bytes).trim()
        } catch (e: Exception) {
            // Bad base64 or gzip data returns the whole original string, prefix included, instead
            // of throwing.
            raw
        }
    }

    /**
     * Keys are matched after lowercasing, so the header case sent by the server does not matter.
     */
    fun parseProfile(headers: LinkedHashMap<String, String>): SubscriptionMetadata {
        // If two headers differ only in case, the later one in the map's iteration order wins.
        val hMap = headers.mapKeys { it.key.lowercase() }

        val interval = hMap["profile-update-interval"]?.toLongOrNull()

        // profile-title carries both values: its first non-blank line is the name, and the
        // remaining non-blank lines, joined by newlines, are the description; e.g. "Home\n\nFast
        // servers\nEU" gives "Home" and "Fast servers\nEU".
        val titleDesc = hMap["profile-title"]?.let { rawTitle ->
            val decoded = if (rawTitle.lowercase().startsWith("base64:")) {
                // A title with a broken base64 body is kept raw, prefix included, with no
                // description.
                try { String(Base64.decode(rawTitle.substring(7), Base64.DEFAULT)) } catch (e: Exception) { return@let rawTitle to null }
            } else {
                rawTitle
            }
            val collected = ArrayList<String>()
            for (line in decoded.lines()) {
                collected.add(line.trim())
            }
            val lines = collected.filter { it.isNotEmpty() }
            // A title made only of blank lines yields its trimmed text and no description.
            if (lines.isEmpty()) {
                decoded.trim() to null
            } else {
                val t = lines.first()
                val d = if (lines.size > 1) lines.drop(1).joinToString("\n") else null
                t to d
            }
        }

        var customName: String? = titleDesc?.first
        var description: String? = titleDesc?.second

        val autoRefreshIntervalHours = interval

        // These four flags are on only for the exact string 1, so any other value, including true,
        // gives false, unlike parseBoolean; a missing header gives null.
        val fragEnable = hMap["fragmentation-enable"]?.let { it == "1" }
        val noisesEnable = hMap["noises-enable"]?.let { it == "1" }
        val resolveEnable = hMap["server-address-resolve-enable"]?.let { it == "1" }
        val perAppEnable = hMap["per-app-proxy-enable"]?.let { it == "1" }

        // Any mode other than bypass or proxy, after trimming and lowercasing, becomes null.
        val perAppMode = hMap["per-app-proxy-mode"]?.let {
            val v = it.trim().lowercase()
            if (v in listOf("bypass", "proxy")) v else null
        }

        val perAppList = hMap["per-app-proxy-list"]?.let { rawList ->
            val v = decodeText(rawList).trim()
            val parts = if (v.startsWith("http://") || v.startsWith("https://")) {
                listOf("url:$v")
            } else {
                val collected = ArrayList<String>()
                for (item in v.split(",", "\n")) {
                    collected.add(item.trim())
                }
                collected.filter { it.isNotEmpty() }
            }
            // A value with no non-empty entries gives null rather than an empty list.
            parts.ifEmpty { null }
        }

        // Name fallback order: the first line of profile-title, then subscription-name, then the
        // filename from Content-Disposition.
        if (customName == null) {
            customName = hMap["subscription-name"]?.let { decodeText(it) }
            if (customName == null) {
                val cd = hMap["content-disposition"]
                customName = cd?.let { cdVal ->
                    val regex = Regex("filename\\*?=(?:UTF-8'')?[\"']?([^\"';]+)[\"']?", RegexOption.IGNORE_CASE)
                    val m = regex.find(cdVal)
                    m?.groupValues?.getOrNull(1)?.let { filename ->
                        filename.removeSuffix(".txt").removeSuffix(".yaml").removeSuffix(".yml")
                    }
                }
            }
        }

        // The description falls back to profile-description only when profile-title gave none.
        if (description == null) {
            description = hMap["profile-description"]?.let { decodeText(it) }
        }

        // The header is in hours; e.g. 12 becomes 43200000 ms.
        val autoRefreshIntervalMs = autoRefreshIntervalHours?.let { it * 3600000L }

        // Values that are not numeric or fall outside 0 to 8760 are dropped to null.
        val routingGeoUpdateHours = hMap["routing-geo-update-interval"]?.let { s ->
            s.trim().toLongOrNull()?.takeIf { it in 0..8760 }
        }

        val supportUrl = hMap["support-url"]
        val supportEmail = hMap["support-email"]
        // The web page URL falls back to the homepage header.
        val profileWebPageUrl = hMap["profile-web-page-url"] ?: hMap["homepage"]
        val announceUrl = hMap["announce-url"]
        val announce = hMap["announce"]?.let { decodeText(it).trim() }?.takeIf { it.isNotEmpty() }

        // A value of exactly 0 suppresses the usage info, yet hasUserInfoHeader still reports the
        // header as present.
        val trafficInfo = hMap["subscription-userinfo"]?.let { rawInfo ->
            if (rawInfo.trim() == "0") {
                null
            } else {
                // Parts without = map to an empty key, and a repeated key keeps its last value.
                val fields = rawInfo.split(";").associate { part ->
                    val kv = part.trim().split("=", limit = 2)
                    if (kv.size == 2) kv[0].trim().lowercase() to kv[1].trim() else "" to ""
                }
                // Only positive expiry values are kept; e.g. 40000000000 exceeds the threshold and
                // becomes 40000000, while a smaller value passes unchanged.
                val expire = fields["expire"]?.toLongOrNull()?.takeIf { it > 0L }
                // Values this large are milliseconds; convert them to seconds
                val expireSeconds = if (expire != null && expire > 32000000000L) expire / 1000 else expire
                // A missing or non-numeric upload or download counts as 0, but a missing total
                // stays null.
                val upload = fields["upload"]?.toLongOrNull() ?: 0L
                val download = fields["download"]?.toLongOrNull() ?: 0L
                val total = fields["total"]?.toLongOrNull()
                SubscriptionUserInfo(upload, download, total, expireSeconds)
            }
        }

        // Only none, ping or name is accepted; anything else is null.
        val sortOrder = hMap["sort-order"]?.let { v ->
            val trimmed = v.trim().lowercase()
            if (trimmed in listOf("none", "ping", "name")) trimmed else null
        }

        // Fragmentation, noise and resolver settings are passed through as raw strings, untrimmed
        // and unchecked.
        val fragLen = hMap["fragmentation-length"]
        val fragInterval = hMap["fragmentation-interval"]
        val fragPackets = hMap["fragmentation-packets"]
        val noisesType = hMap["noises-type"]
        val noisesPacket = hMap["noises-packet"]
        val noisesDelay = hMap["noises-delay"]
        val resolveDnsDomain = hMap["server-address-resolve-dns-domain"]
        val resolveDnsIp = hMap["server-address-resolve-dns-ip"]
        val premiumUrl = hMap["premium-url"]?.trim()?.takeIf { it.isNotEmpty() }

        // Banner texts are decoded and kept only if non-empty after trimming; the button URL falls
        // back to the banner-url key, and colors are only trimmed.
        val bannerText = hMap["banner-text"]?.let { decodeText(it).trim() }?.takeIf { it.isNotEmpty() }
        val bannerButtonText = hMap["banner-button-text"]?.let { decodeText(it).trim() }?.takeIf { it.isNotEmpty() }
        val bannerButtonUrl = (hMap["banner-button-url"] ?: hMap["banner-url"])?.trim()?.takeIf { it.isNotEmpty() }
        val bannerBgColor = hMap["banner-bg-color"]?.trim()?.takeIf { it.isNotEmpty() }
        val bannerButtonColor = hMap["banner-button-color"]?.trim()?.takeIf { it.isNotEmpty() }

        // The expiry banner follows the same rules, with expiry-banner-url as its URL fallback.
        val expiryBannerText = hMap["expiry-banner-text"]?.let { decodeText(it).trim() }?.takeIf { it.isNotEmpty() }
        val expiryBannerButtonText = hMap["expiry-banner-button-text"]?.let { decodeText(it).trim() }?.takeIf { it.isNotEmpty() }
        val expiryBannerButtonUrl = (hMap["expiry-banner-button-url"] ?: hMap["expiry-banner-url"])?.trim()?.takeIf { it.isNotEmpty() }
        val expiryBannerBgColor = hMap["expiry-banner-bg-color"]?.trim()?.takeIf { it.isNotEmpty() }
        val expiryBannerButtonColor = hMap["expiry-banner-button-color"]?.trim()?.takeIf { it.isNotEmpty() }
        val expiryBannerTextColor = hMap["expiry-banner-text-color"]?.trim()?.takeIf { it.isNotEmpty() }
        val expiryBannerButtonTextColor = hMap["expiry-banner-button-text-color"]?.trim()?.takeIf { it.isNotEmpty() }

        val hideUrl = hMap["hide-url"]?.let { parseBoolean(it) }
        val hideCheck = hMap["hide-check"]?.let { parseBoolean(it) }
        val tunnelDns = hMap["tunnel-dns"]?.trim()?.takeIf { it.isNotEmpty() }
        // The MTU is parsed as an integer after trimming and then passed to MtuValidator.validMtu;
        // a missing or non-numeric value reaches it as null.
        val tunnelMtu = MtuValidator.validMtu(hMap["tunnel-mtu"]?.trim()?.toIntOrNull())

        return SubscriptionMetadata(
            null,
            routingGeoUpdateIntervalHours = routingGeoUpdateHours,
            profileName = customName,
            profileDescription = description,
            updateInterval = autoRefreshIntervalMs,
            supportUrl = supportUrl,
            supportEmail = supportEmail,
            webPageUrl = profileWebPageUrl,
            announceUrl = announceUrl,
            announce = announce,
            userInfo = trafficInfo,
            hasUserInfoHeader = hMap.containsKey("subscription-userinfo"),
            sortOrder = sortOrder,
            fragmentationEnable = fragEnable,
            fragmentationLength = fragLen,
            fragmentationInterval = fragInterval,
            fragmentationPackets = fragPackets,
            noisesEnable = noisesEnable,
            noisesType = noisesType,
            noisesPacket = noisesPacket,
            noisesDelay = noisesDelay,
            serverAddressResolveEnable = resolveEnable,
            serverAddressResolveDnsDomain = resolveDnsDomain,
            serverAddressResolveDnsIp = resolveDnsIp,
            perAppProxyEnable = perAppEnable,
            perAppProxyMode = perAppMode,
            perAppProxyList = perAppList,
            premiumUrl = premiumUrl,
            bannerText = bannerText,
            bannerButtonText = bannerButtonText,
            bannerButtonUrl = bannerButtonUrl,
            bannerBgColor = bannerBgColor,
            bannerButtonColor = bannerButtonColor,
            expiryBannerText = expiryBannerText,
            expiryBannerButtonText = expiryBannerButtonText,
            expiryBannerButtonUrl = expiryBannerButtonUrl,
            expiryBannerBgColor = expiryBannerBgColor,
            expiryBannerButtonColor = expiryBannerButtonColor,
            expiryBannerTextColor = expiryBannerTextColor,
            expiryBannerButtonTextColor = expiryBannerButtonTextColor,
            hideUrl = hideUrl,
            hideCheck = hideCheck,
            tunnelDns = tunnelDns,
            tunnelMtu = tunnelMtu,
        )
    }

    /**
     * Trims and lowercases the value, then treats 1, true or yes as true and everything else as
     * false.
     */
    fun parseBoolean(value: String): Boolean {
        val l = value.trim().lowercase()
        return l == "1" || l == "true" || l == "yes"
    }
}
