package llc.itdev.incy.domain.model

import android.util.Base64
import app.vpn2.DnsProtocol
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import java.util.UUID

/**
 * 路由配置数据模型
 */
@Serializable
data class RoutingProfile(
    val id: String = UUID.randomUUID().toString(),
    @SerialName("Name") val name: String,
    val description: String = "",
    val type: RoutingType = RoutingType.GLOBAL,
    @SerialName("GlobalProxy") @Serializable(with = LenientBooleanSerializer::class) val globalProxy: Boolean = true,
    @SerialName("RemoteDNSType") val remoteDNSType: DnsProtocol = DnsProtocol.DOH,
    @SerialName("RemoteDNSDomain") val remoteDNSDomain: String = "https://cloudflare-dns.com/dns-query",
    @SerialName("RemoteDNSIP") val remoteDNSIP: String = "1.1.1.1",
    @SerialName("DomesticDNSType") val domesticDNSType: DnsProtocol = DnsProtocol.DOU,
    @SerialName("DomesticDNSDomain") val domesticDNSDomain: String = "",
    @SerialName("DomesticDNSIP") val domesticDNSIP: String = "8.8.8.8",
    val remoteDnsAddresses: Map<String, String> = emptyMap(),
    val domesticDnsAddresses: Map<String, String> = emptyMap(),
    @SerialName("FakeDNS") @Serializable(with = LenientBooleanSerializer::class) val enableFakeDNS: Boolean = false,
    @SerialName("DnsHosts") val dnsHosts: Map<String, String> = defaultDnsHosts,
    @SerialName("RemoteDns") val remoteDNS: String = "https://1.1.1.1/dns-query",
    @SerialName("DomesticDns") val domesticDNS: String = "8.8.8.8",
    @SerialName("Geoipurl") val geoipURL: String = "https://github.com/Loyalsoldier/v2ray-rules-dat/releases/latest/download/geoip.dat",
    @SerialName("Geositeurl") val geositeURL: String = "https://github.com/Loyalsoldier/v2ray-rules-dat/releases/latest/download/geosite.dat",
    @SerialName("LastUpdated") val geoDataUpdatedAt: String? = null,
    @SerialName("GeoipHash") val geoipHash: String? = null,
    @SerialName("GeositeHash") val geositeHash: String? = null,
    @SerialName("DirectSites") val directDomains: List<String> = emptyList(),
    @SerialName("ProxySites") val proxyDomains: List<String> = emptyList(),
    @SerialName("BlockSites") val blockDomains: List<String> = emptyList(),
    @SerialName("DirectIp") val directIP: List<String> = emptyList(),
    @SerialName("ProxyIp") val proxyIP: List<String> = emptyList(),
    @SerialName("BlockIp") val blockIP: List<String> = emptyList(),
    @SerialName("DomainStrategy") val domainStrategy: DomainStrategy = DomainStrategy.AS_IS,
    @SerialName("RouteOrder") val routeOrder: RouteOrder = RouteOrder.BLOCK_PROXY_DIRECT,
    @SerialName("UseChunkFiles") @Serializable(with = LenientBooleanSerializer::class) val useChunkFiles: Boolean = false,
    val bypassPrivateIPs: Boolean = true,
    val bypassLocalDNS: Boolean = false,
    @SerialName("isDefault") val isBuiltIn: Boolean = false,
    val isEditable: Boolean = true,
    val sortOrder: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val sourceURL: String? = null,
    val updateInterval: Long = 86400,
    val sourceLastUpdated: Long? = null,
    val geoUpdateIntervalHours: Long? = null,
    val providerGeoUpdateIntervalHours: Long? = null,
    val providerGeoUpdatedAt: Long? = null,
    val geoLastChecked: Long? = null,
    val providerSubscriptionId: String? = null,
    val providerName: String? = null,
) {
    // Returns a copy tagged with a provider subscription, keeping id and all rules. Example: name
    // "Home [Old]" with providerName "Old" and subName " New " gives safeSubName "New", baseName
    // "Home" and the name "Home [New]". A blank subName becomes "Provider". The profile's own
    // geoUpdateIntervalHours is cleared and the interval is stored as
    // providerGeoUpdateIntervalHours instead.
    fun duplicateWithSuffix(sub: String, subName: String, updateIntervalHours: Long?): RoutingProfile {
        val safeSubName = subName.trim().ifBlank { "Provider" }
        // Drop a previous provider suffix before appending the new one
        val baseName = (if (providerName != null) name.removeSuffix(" [$providerName]") else name).trim()
        return copy(
            name = "$baseName [$safeSubName]",
            providerSubscriptionId = sub,
            providerName = safeSubName,
            geoUpdateIntervalHours = null,
            providerGeoUpdateIntervalHours = updateIntervalHours,
            geoLastChecked = null
        )
    }

    // True only when sourceURL is non-null and holds a non-whitespace character; as a getter-only
    // property it has no backing field and is not serialized.
    val hasSourceURL: Boolean get() = !sourceURL.isNullOrBlank()

    // If either side has a subscription id, the ids decide, so a null id never matches a non-null
    // one; only when both are null are trimmed names compared, e.g. "Home " equals "Home".
    fun isSameProvider(other: RoutingProfile): Boolean {
        return if (providerSubscriptionId != null || other.providerSubscriptionId != null) {
            providerSubscriptionId == other.providerSubscriptionId
        } else {
            name.trim() == other.name.trim()
        }
    }

    // Keeps this profile's own URLs; when either URL differs from other's, the hashes and
    // timestamps are cleared so none of the stored geo state carries over. When both match, the
    // same instance is returned.
    fun withGeoSourcesFrom(other: RoutingProfile): RoutingProfile {
        return if (geoipURL == other.geoipURL && geositeURL == other.geositeURL) this
        else copy(
            geoipHash = null,
            geositeHash = null,
            geoDataUpdatedAt = null,
            geoLastChecked = null
        )
    }

    fun toShareLink(): String {
        // shareLinkCodec has encodeDefaults on, so every serial name is present in the object even
        // when it holds its default value.
        val profileJson = shareLinkCodec.encodeToJsonElement(RoutingProfile.serializer(), this).jsonObject
        // Whitelist of serial names to share; id, description, type, timestamps, provider and
        // bypass fields are left out, so an imported profile takes its constructor defaults,
        // including a fresh UUID.
        val fields = setOf(
            "Name", "GlobalProxy", "RemoteDNSType", "RemoteDNSDomain", "RemoteDNSIP",
            "DomesticDNSType", "DomesticDNSDomain", "DomesticDNSIP",
            "FakeDNS", "DnsHosts", "RemoteDns", "DomesticDns",
            "Geoipurl", "Geositeurl", "LastUpdated", "GeoipHash", "GeositeHash",
            "DirectSites", "ProxySites", "BlockSites", "DirectIp", "ProxyIp", "BlockIp",
            "DomainStrategy", "RouteOrder", "UseChunkFiles", "isDefault",
        )
        // Filters the map and rebuilds a JsonObject, keeping the encoded values untouched.
        val filtered = JsonObject(profileJson.entries.filter { it.key in fields }.associate { it.key to it.value })
        val jsonString = shareLinkCodec.encodeToString(JsonObject.serializer(), filtered)
        // URL-safe flags emit '-' and '_' in place of '+' and '/' and drop '=' padding;
        // fromShareLink reverses both steps.
        val encoded = Base64.encodeToString(
            jsonString.toByteArray(Charsets.UTF_8),
            Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
        )
        return "incy://routing/add/$encoded"
    }

    // Compares against the same literals as the constructor defaults for geoipURL and geositeURL,
    // so both places must change together.
    fun usesDefaultGeoUrls(): Boolean {
        return geoipURL == "https://github.com/Loyalsoldier/v2ray-rules-dat/releases/latest/download/geoip.dat" &&
                geositeURL == "https://github.com/Loyalsoldier/v2ray-rules-dat/releases/latest/download/geosite.dat"
    }

    companion object {
        /**
         * Used as the constructor default for dnsHosts and by the global and LAN presets; the
         * China preset passes its own single-entry map.
         */
        private val defaultDnsHosts = mapOf(
            "cloudflare-dns.com" to "1.1.1.1",
            "dns.google" to "8.8.8.8"
        )

        /**
         * The bypass_lan preset writes out its own shorter directIP list, so editing this list
         * does not change that preset.
         */
        val privateIpCidrs = listOf(
            "10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16",
            "127.0.0.0/8", "169.254.0.0/16",
            "100.64.0.0/10", "192.0.0.0/24", "192.0.2.0/24",
            "198.51.100.0/24", "203.0.113.0/24",
            "224.0.0.0/4", "240.0.0.0/4", "255.255.255.255/32",
            "::1/128", "fc00::/7", "fe80::/10", "ff00::/8",
            "::ffff:0:0/96", "100::/64"
        )

        /**
         * Entries use the "domain:" prefix; the presets block ads through "geosite:category-ads"
         * instead of this list.
         */
        val adBlockDomains = listOf(
            "domain:ads.google.com",
            "domain:analytics.google.com",
            "domain:doubleclick.net",
            "domain:googlesyndication.com",
            "domain:adservice.google.com"
        )

        /**
         * Fixed id "default" and isEditable false; each call builds a new instance, so createdAt
         * and updatedAt are the call time.
         */
        fun createGlobal(): RoutingProfile = RoutingProfile(
            id = "default",
            name = "Глобальный",
            description = "Весь трафик через VPN",
            type = RoutingType.GLOBAL,
            dnsHosts = defaultDnsHosts,
            blockDomains = listOf("geosite:category-ads"),
            isBuiltIn = true, isEditable = false, sortOrder = 0
        )

        /**
         * Gets a fresh UUID and sortOrder 100, above the values 0 to 2 used by the presets.
         */
        fun createCustom(name: String): RoutingProfile = RoutingProfile(
            id = UUID.randomUUID().toString(),
            name = name,
            description = "Пользовательский профиль",
            type = RoutingType.CUSTOM,
            isBuiltIn = false, isEditable = true, sortOrder = 100
        )

        /**
         * Builds new objects on every call, in sortOrder 0, 1, 2.
         */
        fun presets(): List<RoutingProfile> = listOf(
            createGlobal(),

            RoutingProfile(
                id = "bypass_lan", name = "Обход LAN",
                description = "Локальные адреса напрямую",
                type = RoutingType.BYPASS_LAN, dnsHosts = defaultDnsHosts,
                directDomains = emptyList(),
                blockDomains = listOf("geosite:category-ads"),
                directIP = listOf(
                    "10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16",
                    "169.254.0.0/16", "224.0.0.0/4", "255.255.255.255/32"
                ),
                isBuiltIn = true, isEditable = false, sortOrder = 1
            ),

            RoutingProfile(
                id = "bypass_cn", name = "Китай",
                description = "Китайские сайты напрямую",
                type = RoutingType.BYPASS_REGION,
                domesticDNSIP = "223.5.5.5",
                dnsHosts = mapOf("cloudflare-dns.com" to "1.1.1.1"),
                directDomains = listOf("geosite:cn", "geosite:geolocation-cn"),
                blockDomains = listOf("geosite:category-ads"),
                directIP = listOf(
                    "geoip:cn", "geoip:private",
                    "10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16"
                ),
                domainStrategy = DomainStrategy.IP_IF_NON_MATCH,
                isBuiltIn = true, isEditable = false, sortOrder = 2
            )
        )

        /**
         * Decoder for imports: coerceInputValues replaces null for non-null fields and unknown
         * enum values with defaults, and isLenient accepts unquoted strings and keys.
         */
        private val jsonCodec = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
        /**
         * Encoder for share links only; it needs encodeDefaults so the whitelist in toShareLink
         * finds every key.
         */
        private val shareLinkCodec = Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
        }

        fun fromShareLink(link: String): RoutingProfile? {
            // Maps the URL-safe alphabet back to the standard one and restores padding: a
            // 10-character payload gets (4 - 2) % 4 = 2 '=' characters, and a 12-character one
            // gets none.
            val payload = link.replace("-", "+").replace("_", "/")
            val padded = payload + "=".repeat((4 - payload.length % 4) % 4)
            return try {
                // A Base64 error or a decoding error both land in the catch below.
                val json = String(Base64.decode(padded, Base64.DEFAULT), Charsets.UTF_8)
                jsonCodec.decodeFromString(serializer(), normalizeJson(json))
            } catch (_: Exception) {
                // Fall back to decoding the link without replacing URL-safe characters.
                try {
                    // Second attempt pads the text as given, without swapping characters; if this
                    // also throws, the result is null.
                    val legacy = link + "=".repeat((4 - link.length % 4) % 4)
                    val json = String(Base64.decode(legacy, Base64.DEFAULT), Charsets.UTF_8)
                    jsonCodec.decodeFromString(serializer(), normalizeJson(json))
                } catch (_: Exception) {
                    null
                }
            }
        }

        /**
         * Returns null on any parse or decoding error rather than throwing.
         */
        fun fromJson(json: String): RoutingProfile? {
            return try {
                jsonCodec.decodeFromString(serializer(), normalizeJson(json))
            } catch (_: Exception) { null }
        }

        /**
         * Returns the input unchanged if it is not a JSON object or fails to parse, so the decoder
         * then reports the error.
         */
        private fun normalizeJson(json: String): String {
            return try {
                val element = Json.parseToJsonElement(json)
                if (element !is JsonObject) return json
                // Map JSON keys case-insensitively onto the canonical field names,
                // e.g. "dnshosts" becomes "DnsHosts".
                val knownKeys = knownFieldNames
                // Lowercase lookup table, e.g. "geoipurl" maps to "Geoipurl".
                val lcToCanonical = knownKeys.associateBy { it.lowercase() }
                val normalized = LinkedHashMap<String, JsonElement>()
                for ((key, value) in element) {
                    // enableFakeDNS is the Kotlin property name and is redirected to its serial
                    // name FakeDNS.
                    val canonical = if (key.equals("enableFakeDNS", ignoreCase = true)) {
                        "FakeDNS"
                    } else {
                        lcToCanonical[key.lowercase()]
                    }
                    when {
                        // An exact key always wins. {"dnshosts":A,"DnsHosts":B} ends with
                        // DnsHosts=B. {"DnsHosts":B,"dnshosts":A} keeps B and stores "dnshosts":A
                        // unchanged, and the decoder ignores that unknown key.
                        canonical == key -> normalized[key] = value
                        // Don't overwrite an already mapped key with a case-variant duplicate
                        canonical != null && !normalized.containsKey(canonical) -> normalized[canonical] = value
                        else -> normalized[key] = value
                    }
                }
                // Derive the DNS type and address fields from RemoteDns / DomesticDns when missing
                for (prefix in listOf("Remote", "Domestic")) {
                    // Only primitive values are used; a JSON null gives a null contentOrNull and
                    // skips that prefix.
                    val dns = normalized[prefix + "Dns"] as? JsonPrimitive
                    if (dns != null) {
                        val host = dns.contentOrNull ?: continue
                        val typeKey = prefix + "DNSType"
                        val dnsType = when {
                            host.startsWith("https://") -> "DoH"
                            host.startsWith("tls://") -> "DoT"
                            host.startsWith("tcp://") -> "TCP"
                            else -> "DoU"
                        }
                        // An explicit type in the input is never overwritten.
                        if (!normalized.containsKey(typeKey)) {
                            normalized[typeKey] = JsonPrimitive(dnsType)
                        }
                        // The type actually stored decides the address key, so an explicit "DoT"
                        // with an https value still writes to DNSIP.
                        val resolvedType = (normalized[typeKey] as? JsonPrimitive)?.contentOrNull
                        val addressKey = if (resolvedType == "DoH") prefix + "DNSDomain" else prefix + "DNSIP"
                        if (!normalized.containsKey(addressKey)) {
                            normalized[addressKey] = JsonPrimitive(host)
                        }
                    }
                }
                // LinkedHashMap keeps the input key order in the rebuilt text.
                JsonObject(normalized).toString()
            } catch (_: Exception) {
                json
            }
        }

        /** Canonical JSON field names used to normalize key casing on import. */
        private val knownFieldNames = listOf(
            "id", "Name", "description", "type", "GlobalProxy",
            "RemoteDNSType", "RemoteDNSDomain", "RemoteDNSIP",
            "DomesticDNSType", "DomesticDNSDomain", "DomesticDNSIP",
            "FakeDNS", "remoteDnsAddresses", "domesticDnsAddresses",
            "DnsHosts", "RemoteDns", "DomesticDns",
            "Geoipurl", "Geositeurl", "LastUpdated", "GeoipHash", "GeositeHash",
            "DirectSites", "ProxySites", "BlockSites",
            "DirectIp", "ProxyIp", "BlockIp",
            "DomainStrategy", "RouteOrder", "UseChunkFiles", "bypassPrivateIPs",
            "bypassLocalDNS", "isDefault", "isEditable", "sortOrder",
            "createdAt", "updatedAt", "sourceURL", "updateInterval",
            "sourceLastUpdated", "hasSourceURL"
        )
    }
}
