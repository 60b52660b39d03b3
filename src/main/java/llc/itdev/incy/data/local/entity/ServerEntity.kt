package llc.itdev.incy.data.local.entity

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import llc.itdev.incy.domain.model.NoiseConfig
import llc.itdev.incy.domain.model.VLESSConfig
import app.vpn2.ProtocolType

/**
 * Holds one record per server, keyed by id. Fields that only some protocols use are nullable, and
 * fields with defaults can be left out when the constructor is called. allowInsecure is a nullable
 * Boolean, so it can mean unset, while sstpAllowInsecure and ocAllowInsecure default to false and
 * are never null. orderIndex defaults to 0 and is copied in both directions.
 */
data class ServerEntity(
    val id: String,
    val name: String,
    val address: String,
    val port: Int,
    val proxyProtocol: String,
    val uuid: String,
    val password: String?,
    val method: String?,
    val flow: String?,
    val encryption: String,
    val alterId: Int?,
    val network: String,
    val security: String,
    val sni: String?,
    val allowInsecure: Boolean? = null,
    val fingerprint: String?,
    val publicKey: String?,
    val shortId: String?,
    val spiderX: String?,
    val path: String?,
    val host: String?,
    val serviceName: String?,
    val authority: String?,
    val alpn: String?,
    val headerType: String?,
    val xhttpMode: String?,
    val xhttpExtra: String?,
    val kcpSeed: String?,
    val quicSecurity: String?,
    val quicKey: String?,
    val finalmask: String?,
    val pinnedPeerCertSha256: String?,
    val verifyPeerCertByName: String?,
    val echConfigList: String?,
    val mldsa65Verify: String?,
    val hy2Obfs: String?,
    val hy2ObfsPassword: String?,
    val hy2UpMbps: Int?,
    val hy2DownMbps: Int?,
    val portHopping: String? = null,
    val portHoppingInterval: String? = null,
    val wgAddress: String?,
    val wgReserved: String?,
    val wgMtu: Int?,
    val wgPresharedKey: String? = null,
    val wgAllowedIPs: String? = null,
    val wgPersistentKeepalive: Int? = null,
    val wgDns: String? = null,
    val amneziaConfText: String? = null,
    val username: String? = null,
    val sstpSni: String? = null,
    val sstpDns: String? = null,
    val sstpAllowInsecure: Boolean = false,
    val sstpCaCert: String? = null,
    val ocGroup: String? = null,
    val ocSni: String? = null,
    val ocAllowInsecure: Boolean = false,
    val ocServerCertSha256: String? = null,
    val olcrtcCarrier: String? = null,
    val olcrtcRoomId: String? = null,
    val olcrtcClientId: String? = null,
    val olcrtcKeyHex: String? = null,
    val olcrtcTransport: String? = null,
    val olcrtcDns: String? = null,
    val noises: String?,
    val isActive: Boolean,
    val customDescription: String?,
    val fullConfigJson: String?,
    val subscriptionId: String?,
    val latency: Int?,
    val lastConnected: Long?,
    val createdAt: Long,
    val orderIndex: Int = 0
) {
    // Builds the domain config from this record without throwing on bad noises data; an unknown
    // protocol string falls back to VLESS instead of failing.
    fun toDomain(): VLESSConfig {
        // The match is made after lowercasing, so both the enum names written by fromDomain (for
        // example "HYSTERIA2" becomes "hysteria2") and short forms such as "hy2", "ss", "wg" or
        // "oc" are accepted. Any string not listed, including an empty one, becomes
        // ProtocolType.VLESS. The ALPN text is split on commas and empty pieces are dropped, so
        // "h2,,http/1.1" gives [h2, http/1.1] and "" gives an empty list, not null. Spaces are not
        // trimmed, so "h2, http/1.1" keeps " http/1.1" with its leading space.
        return VLESSConfig(
            id = id,
            name = name,
            address = address,
            port = port,
            proxyProtocol = when (proxyProtocol.lowercase()) {
                "vless" -> ProtocolType.VLESS
                "vmess" -> ProtocolType.VMESS
                "trojan" -> ProtocolType.TROJAN
                "shadowsocks", "ss" -> ProtocolType.SHADOWSOCKS
                "hysteria2", "hy2" -> ProtocolType.HYSTERIA2
                "wireguard", "wg" -> ProtocolType.WIREGUARD
                "amneziawg", "awg" -> ProtocolType.AMNEZIAWG
                "socks5", "socks" -> ProtocolType.SOCKS
                "http" -> ProtocolType.HTTP
                "openconnect", "anyconnect", "oc" -> ProtocolType.OPENCONNECT
                "sstp" -> ProtocolType.SSTP
                else -> ProtocolType.VLESS
            },
            uuid = uuid,
            password = password,
            method = method,
            flow = flow,
            encryption = encryption,
            alterId = alterId,
            network = network,
            security = security,
            sni = sni,
            allowInsecure = allowInsecure,
            fingerprint = fingerprint,
            publicKey = publicKey,
            shortId = shortId,
            spiderX = spiderX,
            path = path,
            host = host,
            serviceName = serviceName,
            authority = authority,
            alpn = alpn?.split(",")?.filter { it.isNotEmpty() },
            headerType = headerType,
            xhttpMode = xhttpMode,
            xhttpExtra = xhttpExtra,
            kcpSeed = kcpSeed,
            quicSecurity = quicSecurity,
            quicKey = quicKey,
            finalmask = finalmask,
            pinnedPeerCertSha256 = pinnedPeerCertSha256,
            verifyPeerCertByName = verifyPeerCertByName,
            echConfigList = echConfigList,
            mldsa65Verify = mldsa65Verify,
            hy2Obfs = hy2Obfs,
            hy2ObfsPassword = hy2ObfsPassword,
            hy2UpMbps = hy2UpMbps,
            hy2DownMbps = hy2DownMbps,
            portHopping = portHopping,
            portHoppingInterval = portHoppingInterval,
            wgAddress = wgAddress,
            wgReserved = wgReserved,
            wgMtu = wgMtu,
            wgPresharedKey = wgPresharedKey,
            wgAllowedIPs = wgAllowedIPs,
            wgPersistentKeepalive = wgPersistentKeepalive,
            wgDns = wgDns,
            // Stored as a JSON list; unreadable data yields no noises
            noises = try {
                // A null column skips decoding and stays null. A stored "[]" decodes to an empty
                // list, which is kept separate from null.
                noises?.let { Json.decodeFromString(ListSerializer(NoiseConfig.serializer()), it) }
            } catch (e: Exception) {
                // Any Exception thrown while decoding is swallowed here, so one malformed noises
                // value turns only that field into null and the rest of the config still loads.
                // With the default Json settings this includes JSON that doesn't match the
                // NoiseConfig shape, such as a key it doesn't declare.
                null
            },
            amneziaConfText = amneziaConfText,
            username = username,
            sstpSni = sstpSni,
            sstpDns = sstpDns,
            sstpAllowInsecure = sstpAllowInsecure,
            sstpCaCert = sstpCaCert,
            ocGroup = ocGroup,
            ocSni = ocSni,
            ocAllowInsecure = ocAllowInsecure,
            ocServerCertSha256 = ocServerCertSha256,
            isActive = isActive,
            subscriptionId = subscriptionId,
            latency = latency,
            lastConnected = lastConnected,
            createdAt = createdAt,
            orderIndex = orderIndex,
            customDescription = customDescription,
            fullConfigJson = fullConfigJson
        )
    }

    // Holds the domain-to-entity conversion, so a record can be built from a config before any
    // instance exists.
    companion object {
        fun fromDomain(config: VLESSConfig): ServerEntity {
            return ServerEntity(
                id = config.id,
                name = config.name,
                address = config.address,
                port = config.port,
                proxyProtocol = config.proxyProtocol.name,
                uuid = config.uuid,
                password = config.password,
                method = config.method,
                flow = config.flow,
                encryption = config.encryption,
                alterId = config.alterId,
                network = config.network,
                security = config.security,
                sni = config.sni,
                allowInsecure = config.allowInsecure,
                fingerprint = config.fingerprint,
                publicKey = config.publicKey,
                shortId = config.shortId,
                spiderX = config.spiderX,
                path = config.path,
                host = config.host,
                serviceName = config.serviceName,
                authority = config.authority,
                alpn = config.alpn?.joinToString(","),
                headerType = config.headerType,
                xhttpMode = config.xhttpMode,
                xhttpExtra = config.xhttpExtra,
                kcpSeed = config.kcpSeed,
                quicSecurity = config.quicSecurity,
                quicKey = config.quicKey,
                finalmask = config.finalmask,
                pinnedPeerCertSha256 = config.pinnedPeerCertSha256,
                verifyPeerCertByName = config.verifyPeerCertByName,
                echConfigList = config.echConfigList,
                mldsa65Verify = config.mldsa65Verify,
                hy2Obfs = config.hy2Obfs,
                hy2ObfsPassword = config.hy2ObfsPassword,
                hy2UpMbps = config.hy2UpMbps,
                hy2DownMbps = config.hy2DownMbps,
                portHopping = config.portHopping,
                portHoppingInterval = config.portHoppingInterval,
                wgAddress = config.wgAddress,
                wgReserved = config.wgReserved,
                wgMtu = config.wgMtu,
                wgPresharedKey = config.wgPresharedKey,
                wgAllowedIPs = config.wgAllowedIPs,
                wgPersistentKeepalive = config.wgPersistentKeepalive,
                wgDns = config.wgDns,
                amneziaConfText = config.amneziaConfText,
                username = config.username,
                sstpSni = config.sstpSni,
                sstpDns = config.sstpDns,
                sstpAllowInsecure = config.sstpAllowInsecure,
                sstpCaCert = config.sstpCaCert,
                ocGroup = config.ocGroup,
                ocSni = config.ocSni,
                ocAllowInsecure = config.ocAllowInsecure,
                ocServerCertSha256 = config.ocServerCertSha256,
                noises = try {
                    // A null list stays null instead of being stored as the text "null", and an
                    // empty list is stored as "[]".
                    config.noises?.let { Json.encodeToString(ListSerializer(NoiseConfig.serializer()), it) }
                } catch (e: Exception) {
                    null
                },
                isActive = config.isActive,
                customDescription = config.customDescription,
                fullConfigJson = config.fullConfigJson,
                subscriptionId = config.subscriptionId,
                latency = config.latency,
                lastConnected = config.lastConnected,
                createdAt = config.createdAt,
                orderIndex = config.orderIndex
            )
        }
    }
}
