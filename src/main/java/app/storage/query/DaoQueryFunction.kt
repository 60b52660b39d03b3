/*
 * Selects one of several behaviours by an integer kind and exposes them all as a single (Any?) ->
 * Any? function. The behaviours are a fallback for a corrupted DataStore, three keys derived from
 * a ServerEntity, two deletes on the servers table, server and subscription list queries, and a
 * next-order-index lookup. invoke is the only entry point: it casts its argument to the type the
 * chosen kind expects, then either computes a value directly or passes the SQLiteConnection to a
 * private query helper or an inline block. Each database path prepares its own statement on the
 * caller's connection, steps it and closes it in a finally block, so no statement outlives a call.
 * The only state is the immutable kind, so one instance can be invoked any number of times. The
 * caller must cast the Any? result back to the type that its kind produces.
 */
package app.storage.query

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import llc.itdev.incy.data.local.entity.ServerEntity
import llc.itdev.incy.data.local.entity.SubscriptionEntity

/**
 * Single function object whose behaviour is selected by [kind].
 */
class DaoQueryFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Reads every row of the servers table into ServerEntity objects and is reached through kind
     * 23. Column positions are resolved once by name. Each row is then stepped and converted field
     * by field. Nullable columns go through isNull first, integer columns are read as Long and
     * narrowed to Int, and integer flags become Booleans by comparing with zero. The whole list is
     * built before the statement is closed, so callers never hold a half-read cursor.
     */
    private fun queryAllServers(_connection: SQLiteConnection): List<ServerEntity> {
        // SQLite sorts NULL before any value in ascending order, so servers with no subscriptionId
        // come first, followed by each subscription's servers kept together. Inside a group
        // orderIndex decides and createdAt breaks ties. Rows written as (subscriptionId,
        // orderIndex, createdAt) = (null,1,50), ("a",0,10), (null,0,90) come back as (null,0,90),
        // (null,1,50), ("a",0,10).
        val _sql: String = "SELECT * FROM servers ORDER BY subscriptionId ASC, orderIndex ASC, createdAt ASC"
        // The prepared statement belongs to this call alone. The try/finally that follows makes
        // sure close runs whether mapping succeeds, a column lookup throws, or a getter or the
        // constructor fails partway through the rows.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Each lookup throws if the named column is absent from the SELECT * result. A schema
            // that drops or renames a column therefore fails here, before any row is read, instead
            // of producing entities with shifted fields. Positions are found by name rather than
            // assumed, so the code does not depend on the table's physical column order.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
            val _columnIndexOfProxyProtocol: Int = getColumnIndexOrThrow(_stmt, "proxyProtocol")
            val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
            val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
            val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
            val _columnIndexOfFlow: Int = getColumnIndexOrThrow(_stmt, "flow")
            val _columnIndexOfEncryption: Int = getColumnIndexOrThrow(_stmt, "encryption")
            val _columnIndexOfAlterId: Int = getColumnIndexOrThrow(_stmt, "alterId")
            val _columnIndexOfNetwork: Int = getColumnIndexOrThrow(_stmt, "network")
            val _columnIndexOfSecurity: Int = getColumnIndexOrThrow(_stmt, "security")
            val _columnIndexOfSni: Int = getColumnIndexOrThrow(_stmt, "sni")
            val _columnIndexOfAllowInsecure: Int = getColumnIndexOrThrow(_stmt, "allowInsecure")
            val _columnIndexOfFingerprint: Int = getColumnIndexOrThrow(_stmt, "fingerprint")
            val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
            val _columnIndexOfShortId: Int = getColumnIndexOrThrow(_stmt, "shortId")
            val _columnIndexOfSpiderX: Int = getColumnIndexOrThrow(_stmt, "spiderX")
            val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
            val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
            val _columnIndexOfServiceName: Int = getColumnIndexOrThrow(_stmt, "serviceName")
            val _columnIndexOfAuthority: Int = getColumnIndexOrThrow(_stmt, "authority")
            val _columnIndexOfAlpn: Int = getColumnIndexOrThrow(_stmt, "alpn")
            val _columnIndexOfHeaderType: Int = getColumnIndexOrThrow(_stmt, "headerType")
            val _columnIndexOfXhttpMode: Int = getColumnIndexOrThrow(_stmt, "xhttpMode")
            val _columnIndexOfXhttpExtra: Int = getColumnIndexOrThrow(_stmt, "xhttpExtra")
            val _columnIndexOfKcpSeed: Int = getColumnIndexOrThrow(_stmt, "kcpSeed")
            val _columnIndexOfQuicSecurity: Int = getColumnIndexOrThrow(_stmt, "quicSecurity")
            val _columnIndexOfQuicKey: Int = getColumnIndexOrThrow(_stmt, "quicKey")
            val _columnIndexOfFinalmask: Int = getColumnIndexOrThrow(_stmt, "finalmask")
            val _columnIndexOfPinnedPeerCertSha256: Int = getColumnIndexOrThrow(_stmt, "pinnedPeerCertSha256")
            val _columnIndexOfVerifyPeerCertByName: Int = getColumnIndexOrThrow(_stmt, "verifyPeerCertByName")
            val _columnIndexOfEchConfigList: Int = getColumnIndexOrThrow(_stmt, "echConfigList")
            val _columnIndexOfMldsa65Verify: Int = getColumnIndexOrThrow(_stmt, "mldsa65Verify")
            val _columnIndexOfHy2Obfs: Int = getColumnIndexOrThrow(_stmt, "hy2Obfs")
            val _columnIndexOfHy2ObfsPassword: Int = getColumnIndexOrThrow(_stmt, "hy2ObfsPassword")
            val _columnIndexOfHy2UpMbps: Int = getColumnIndexOrThrow(_stmt, "hy2UpMbps")
            val _columnIndexOfHy2DownMbps: Int = getColumnIndexOrThrow(_stmt, "hy2DownMbps")
            // portHopping and portHoppingInterval are resolved as ordinary columns and later read
            // as text. This method does no parsing or range checking of either value.
            val _columnIndexOfPortHopping: Int = getColumnIndexOrThrow(_stmt, "portHopping")
            val _columnIndexOfPortHoppingInterval: Int = getColumnIndexOrThrow(_stmt, "portHoppingInterval")
            val _columnIndexOfWgAddress: Int = getColumnIndexOrThrow(_stmt, "wgAddress")
            val _columnIndexOfWgReserved: Int = getColumnIndexOrThrow(_stmt, "wgReserved")
            val _columnIndexOfWgMtu: Int = getColumnIndexOrThrow(_stmt, "wgMtu")
            val _columnIndexOfWgPresharedKey: Int = getColumnIndexOrThrow(_stmt, "wgPresharedKey")
            val _columnIndexOfWgAllowedIPs: Int = getColumnIndexOrThrow(_stmt, "wgAllowedIPs")
            val _columnIndexOfWgPersistentKeepalive: Int = getColumnIndexOrThrow(_stmt, "wgPersistentKeepalive")
            val _columnIndexOfWgDns: Int = getColumnIndexOrThrow(_stmt, "wgDns")
            val _columnIndexOfAmneziaConfText: Int = getColumnIndexOrThrow(_stmt, "amneziaConfText")
            val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
            val _columnIndexOfSstpSni: Int = getColumnIndexOrThrow(_stmt, "sstpSni")
            val _columnIndexOfSstpDns: Int = getColumnIndexOrThrow(_stmt, "sstpDns")
            val _columnIndexOfSstpAllowInsecure: Int = getColumnIndexOrThrow(_stmt, "sstpAllowInsecure")
            val _columnIndexOfSstpCaCert: Int = getColumnIndexOrThrow(_stmt, "sstpCaCert")
            val _columnIndexOfOcGroup: Int = getColumnIndexOrThrow(_stmt, "ocGroup")
            val _columnIndexOfOcSni: Int = getColumnIndexOrThrow(_stmt, "ocSni")
            val _columnIndexOfOcAllowInsecure: Int = getColumnIndexOrThrow(_stmt, "ocAllowInsecure")
            val _columnIndexOfOcServerCertSha256: Int = getColumnIndexOrThrow(_stmt, "ocServerCertSha256")
            val _columnIndexOfOlcrtcCarrier: Int = getColumnIndexOrThrow(_stmt, "olcrtcCarrier")
            val _columnIndexOfOlcrtcRoomId: Int = getColumnIndexOrThrow(_stmt, "olcrtcRoomId")
            val _columnIndexOfOlcrtcClientId: Int = getColumnIndexOrThrow(_stmt, "olcrtcClientId")
            val _columnIndexOfOlcrtcKeyHex: Int = getColumnIndexOrThrow(_stmt, "olcrtcKeyHex")
            val _columnIndexOfOlcrtcTransport: Int = getColumnIndexOrThrow(_stmt, "olcrtcTransport")
            val _columnIndexOfOlcrtcDns: Int = getColumnIndexOrThrow(_stmt, "olcrtcDns")
            val _columnIndexOfNoises: Int = getColumnIndexOrThrow(_stmt, "noises")
            val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
            val _columnIndexOfCustomDescription: Int = getColumnIndexOrThrow(_stmt, "customDescription")
            // fullConfigJson is one of the columns invoke reads back later: kind 18 returns it
            // when it is present.
            val _columnIndexOfFullConfigJson: Int = getColumnIndexOrThrow(_stmt, "fullConfigJson")
            // subscriptionId is the first ORDER BY key, so the way its NULLs are handled decides
            // where standalone servers appear in the list.
            val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
            // latency is the column the kind 22 delete tests. Resolving it here only fixes its
            // position; its value is read per row below.
            val _columnIndexOfLatency: Int = getColumnIndexOrThrow(_stmt, "latency")
            val _columnIndexOfLastConnected: Int = getColumnIndexOrThrow(_stmt, "lastConnected")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
            // The list stays empty when the table has no rows. In that case the method returns an
            // empty list, never null.
            val _result: MutableList<ServerEntity> = mutableListOf()
            // step returns true while a row is current and false once the result is exhausted.
            // Every getter below reads only the current row, so all fields for one entity must be
            // fetched before the next step.
            while (_stmt.step()) {
                val _item: ServerEntity
                // Non-null text columns are read without an isNull check. These are id, name,
                // address, proxyProtocol, uuid, encryption, network and security. Their Kotlin
                // type String assumes the stored value is never NULL.
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpAddress: String
                _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                // Integers come back from SQLite as Long, and toInt keeps only the low 32 bits. A
                // stored 443 stays 443, but 4294967739 (2^32 + 443) would also come back as 443.
                val _tmpPort: Int
                _tmpPort = _stmt.getLong(_columnIndexOfPort).toInt()
                val _tmpProxyProtocol: String
                _tmpProxyProtocol = _stmt.getText(_columnIndexOfProxyProtocol)
                val _tmpUuid: String
                _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                // Nullable text columns follow one pattern: isNull chooses between Kotlin null and
                // a read of the value. An absent password therefore stays null instead of turning
                // into some default text.
                val _tmpPassword: String?
                if (_stmt.isNull(_columnIndexOfPassword)) {
                    _tmpPassword = null
                } else {
                    _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                }
                val _tmpMethod: String?
                if (_stmt.isNull(_columnIndexOfMethod)) {
                    _tmpMethod = null
                } else {
                    _tmpMethod = _stmt.getText(_columnIndexOfMethod)
                }
                val _tmpFlow: String?
                if (_stmt.isNull(_columnIndexOfFlow)) {
                    _tmpFlow = null
                } else {
                    _tmpFlow = _stmt.getText(_columnIndexOfFlow)
                }
                // Unlike method and flow just above, encryption is declared non-null and read
                // directly with no NULL branch.
                val _tmpEncryption: String
                _tmpEncryption = _stmt.getText(_columnIndexOfEncryption)
                // The nullable integer is checked before it is read, so a NULL alterId gives null
                // rather than 0. A stored 0 and a missing value stay distinguishable in the
                // entity.
                val _tmpAlterId: Int?
                if (_stmt.isNull(_columnIndexOfAlterId)) {
                    _tmpAlterId = null
                } else {
                    _tmpAlterId = _stmt.getLong(_columnIndexOfAlterId).toInt()
                }
                val _tmpNetwork: String
                _tmpNetwork = _stmt.getText(_columnIndexOfNetwork)
                val _tmpSecurity: String
                _tmpSecurity = _stmt.getText(_columnIndexOfSecurity)
                val _tmpSni: String?
                if (_stmt.isNull(_columnIndexOfSni)) {
                    _tmpSni = null
                } else {
                    _tmpSni = _stmt.getText(_columnIndexOfSni)
                }
                // allowInsecure has three states: NULL stays null, 0 becomes false and any other
                // integer becomes true. The Int? holder declared next carries the null through, so
                // the Boolean conversion runs only on real values.
                val _tmpAllowInsecure: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfAllowInsecure)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfAllowInsecure).toInt()
                }
                // let runs only on a non-null value. A stored 2 gives true, 0 gives false and NULL
                // gives null.
                _tmpAllowInsecure = _tmp?.let { it != 0 }
                val _tmpFingerprint: String?
                if (_stmt.isNull(_columnIndexOfFingerprint)) {
                    _tmpFingerprint = null
                } else {
                    _tmpFingerprint = _stmt.getText(_columnIndexOfFingerprint)
                }
                val _tmpPublicKey: String?
                if (_stmt.isNull(_columnIndexOfPublicKey)) {
                    _tmpPublicKey = null
                } else {
                    _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey)
                }
                val _tmpShortId: String?
                if (_stmt.isNull(_columnIndexOfShortId)) {
                    _tmpShortId = null
                } else {
                    _tmpShortId = _stmt.getText(_columnIndexOfShortId)
                }
                val _tmpSpiderX: String?
                if (_stmt.isNull(_columnIndexOfSpiderX)) {
                    _tmpSpiderX = null
                } else {
                    _tmpSpiderX = _stmt.getText(_columnIndexOfSpiderX)
                }
                val _tmpPath: String?
                if (_stmt.isNull(_columnIndexOfPath)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _stmt.getText(_columnIndexOfPath)
                }
                val _tmpHost: String?
                if (_stmt.isNull(_columnIndexOfHost)) {
                    _tmpHost = null
                } else {
                    _tmpHost = _stmt.getText(_columnIndexOfHost)
                }
                val _tmpServiceName: String?
                if (_stmt.isNull(_columnIndexOfServiceName)) {
                    _tmpServiceName = null
                } else {
                    _tmpServiceName = _stmt.getText(_columnIndexOfServiceName)
                }
                val _tmpAuthority: String?
                if (_stmt.isNull(_columnIndexOfAuthority)) {
                    _tmpAuthority = null
                } else {
                    _tmpAuthority = _stmt.getText(_columnIndexOfAuthority)
                }
                val _tmpAlpn: String?
                if (_stmt.isNull(_columnIndexOfAlpn)) {
                    _tmpAlpn = null
                } else {
                    _tmpAlpn = _stmt.getText(_columnIndexOfAlpn)
                }
                val _tmpHeaderType: String?
                if (_stmt.isNull(_columnIndexOfHeaderType)) {
                    _tmpHeaderType = null
                } else {
                    _tmpHeaderType = _stmt.getText(_columnIndexOfHeaderType)
                }
                val _tmpXhttpMode: String?
                if (_stmt.isNull(_columnIndexOfXhttpMode)) {
                    _tmpXhttpMode = null
                } else {
                    _tmpXhttpMode = _stmt.getText(_columnIndexOfXhttpMode)
                }
                val _tmpXhttpExtra: String?
                if (_stmt.isNull(_columnIndexOfXhttpExtra)) {
                    _tmpXhttpExtra = null
                } else {
                    _tmpXhttpExtra = _stmt.getText(_columnIndexOfXhttpExtra)
                }
                val _tmpKcpSeed: String?
                if (_stmt.isNull(_columnIndexOfKcpSeed)) {
                    _tmpKcpSeed = null
                } else {
                    _tmpKcpSeed = _stmt.getText(_columnIndexOfKcpSeed)
                }
                val _tmpQuicSecurity: String?
                if (_stmt.isNull(_columnIndexOfQuicSecurity)) {
                    _tmpQuicSecurity = null
                } else {
                    _tmpQuicSecurity = _stmt.getText(_columnIndexOfQuicSecurity)
                }
                val _tmpQuicKey: String?
                if (_stmt.isNull(_columnIndexOfQuicKey)) {
                    _tmpQuicKey = null
                } else {
                    _tmpQuicKey = _stmt.getText(_columnIndexOfQuicKey)
                }
                val _tmpFinalmask: String?
                if (_stmt.isNull(_columnIndexOfFinalmask)) {
                    _tmpFinalmask = null
                } else {
                    _tmpFinalmask = _stmt.getText(_columnIndexOfFinalmask)
                }
                val _tmpPinnedPeerCertSha256: String?
                if (_stmt.isNull(_columnIndexOfPinnedPeerCertSha256)) {
                    _tmpPinnedPeerCertSha256 = null
                } else {
                    _tmpPinnedPeerCertSha256 = _stmt.getText(_columnIndexOfPinnedPeerCertSha256)
                }
                val _tmpVerifyPeerCertByName: String?
                if (_stmt.isNull(_columnIndexOfVerifyPeerCertByName)) {
                    _tmpVerifyPeerCertByName = null
                } else {
                    _tmpVerifyPeerCertByName = _stmt.getText(_columnIndexOfVerifyPeerCertByName)
                }
                // Certificate-related and key-like columns such as echConfigList and mldsa65Verify
                // are passed through as raw text. Nothing is decoded or validated at this layer.
                val _tmpEchConfigList: String?
                if (_stmt.isNull(_columnIndexOfEchConfigList)) {
                    _tmpEchConfigList = null
                } else {
                    _tmpEchConfigList = _stmt.getText(_columnIndexOfEchConfigList)
                }
                val _tmpMldsa65Verify: String?
                if (_stmt.isNull(_columnIndexOfMldsa65Verify)) {
                    _tmpMldsa65Verify = null
                } else {
                    _tmpMldsa65Verify = _stmt.getText(_columnIndexOfMldsa65Verify)
                }
                val _tmpHy2Obfs: String?
                if (_stmt.isNull(_columnIndexOfHy2Obfs)) {
                    _tmpHy2Obfs = null
                } else {
                    _tmpHy2Obfs = _stmt.getText(_columnIndexOfHy2Obfs)
                }
                val _tmpHy2ObfsPassword: String?
                if (_stmt.isNull(_columnIndexOfHy2ObfsPassword)) {
                    _tmpHy2ObfsPassword = null
                } else {
                    _tmpHy2ObfsPassword = _stmt.getText(_columnIndexOfHy2ObfsPassword)
                }
                // The bandwidth columns use the same nullable-integer pattern as alterId. An unset
                // value reaches the entity as null rather than 0, and a present value is narrowed
                // with toInt.
                val _tmpHy2UpMbps: Int?
                if (_stmt.isNull(_columnIndexOfHy2UpMbps)) {
                    _tmpHy2UpMbps = null
                } else {
                    _tmpHy2UpMbps = _stmt.getLong(_columnIndexOfHy2UpMbps).toInt()
                }
                val _tmpHy2DownMbps: Int?
                if (_stmt.isNull(_columnIndexOfHy2DownMbps)) {
                    _tmpHy2DownMbps = null
                } else {
                    _tmpHy2DownMbps = _stmt.getLong(_columnIndexOfHy2DownMbps).toInt()
                }
                val _tmpPortHopping: String?
                if (_stmt.isNull(_columnIndexOfPortHopping)) {
                    _tmpPortHopping = null
                } else {
                    _tmpPortHopping = _stmt.getText(_columnIndexOfPortHopping)
                }
                val _tmpPortHoppingInterval: String?
                if (_stmt.isNull(_columnIndexOfPortHoppingInterval)) {
                    _tmpPortHoppingInterval = null
                } else {
                    _tmpPortHoppingInterval = _stmt.getText(_columnIndexOfPortHoppingInterval)
                }
                val _tmpWgAddress: String?
                if (_stmt.isNull(_columnIndexOfWgAddress)) {
                    _tmpWgAddress = null
                } else {
                    _tmpWgAddress = _stmt.getText(_columnIndexOfWgAddress)
                }
                val _tmpWgReserved: String?
                if (_stmt.isNull(_columnIndexOfWgReserved)) {
                    _tmpWgReserved = null
                } else {
                    _tmpWgReserved = _stmt.getText(_columnIndexOfWgReserved)
                }
                // wgMtu is nullable, so a row without a value passes null to the entity instead of
                // a numeric default.
                val _tmpWgMtu: Int?
                if (_stmt.isNull(_columnIndexOfWgMtu)) {
                    _tmpWgMtu = null
                } else {
                    _tmpWgMtu = _stmt.getLong(_columnIndexOfWgMtu).toInt()
                }
                val _tmpWgPresharedKey: String?
                if (_stmt.isNull(_columnIndexOfWgPresharedKey)) {
                    _tmpWgPresharedKey = null
                } else {
                    _tmpWgPresharedKey = _stmt.getText(_columnIndexOfWgPresharedKey)
                }
                val _tmpWgAllowedIPs: String?
                if (_stmt.isNull(_columnIndexOfWgAllowedIPs)) {
                    _tmpWgAllowedIPs = null
                } else {
                    _tmpWgAllowedIPs = _stmt.getText(_columnIndexOfWgAllowedIPs)
                }
                // wgPersistentKeepalive is another nullable Int. Its NULL check comes before the
                // getLong call so that NULL does not become 0.
                val _tmpWgPersistentKeepalive: Int?
                if (_stmt.isNull(_columnIndexOfWgPersistentKeepalive)) {
                    _tmpWgPersistentKeepalive = null
                } else {
                    _tmpWgPersistentKeepalive = _stmt.getLong(_columnIndexOfWgPersistentKeepalive).toInt()
                }
                val _tmpWgDns: String?
                if (_stmt.isNull(_columnIndexOfWgDns)) {
                    _tmpWgDns = null
                } else {
                    _tmpWgDns = _stmt.getText(_columnIndexOfWgDns)
                }
                val _tmpAmneziaConfText: String?
                if (_stmt.isNull(_columnIndexOfAmneziaConfText)) {
                    _tmpAmneziaConfText = null
                } else {
                    _tmpAmneziaConfText = _stmt.getText(_columnIndexOfAmneziaConfText)
                }
                val _tmpUsername: String?
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                }
                val _tmpSstpSni: String?
                if (_stmt.isNull(_columnIndexOfSstpSni)) {
                    _tmpSstpSni = null
                } else {
                    _tmpSstpSni = _stmt.getText(_columnIndexOfSstpSni)
                }
                val _tmpSstpDns: String?
                if (_stmt.isNull(_columnIndexOfSstpDns)) {
                    _tmpSstpDns = null
                } else {
                    _tmpSstpDns = _stmt.getText(_columnIndexOfSstpDns)
                }
                // sstpAllowInsecure, unlike allowInsecure above, is a non-null flag. It is read
                // without an isNull check, and any nonzero integer becomes true, so this column
                // has only two states.
                val _tmpSstpAllowInsecure: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfSstpAllowInsecure).toInt()
                _tmpSstpAllowInsecure = _tmp_1 != 0
                val _tmpSstpCaCert: String?
                if (_stmt.isNull(_columnIndexOfSstpCaCert)) {
                    _tmpSstpCaCert = null
                } else {
                    _tmpSstpCaCert = _stmt.getText(_columnIndexOfSstpCaCert)
                }
                val _tmpOcGroup: String?
                if (_stmt.isNull(_columnIndexOfOcGroup)) {
                    _tmpOcGroup = null
                } else {
                    _tmpOcGroup = _stmt.getText(_columnIndexOfOcGroup)
                }
                val _tmpOcSni: String?
                if (_stmt.isNull(_columnIndexOfOcSni)) {
                    _tmpOcSni = null
                } else {
                    _tmpOcSni = _stmt.getText(_columnIndexOfOcSni)
                }
                // The same two-state conversion as sstpAllowInsecure. Of the three insecure flags
                // in this mapping, only allowInsecure can be null.
                val _tmpOcAllowInsecure: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfOcAllowInsecure).toInt()
                _tmpOcAllowInsecure = _tmp_2 != 0
                val _tmpOcServerCertSha256: String?
                if (_stmt.isNull(_columnIndexOfOcServerCertSha256)) {
                    _tmpOcServerCertSha256 = null
                } else {
                    _tmpOcServerCertSha256 = _stmt.getText(_columnIndexOfOcServerCertSha256)
                }
                val _tmpOlcrtcCarrier: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcCarrier)) {
                    _tmpOlcrtcCarrier = null
                } else {
                    _tmpOlcrtcCarrier = _stmt.getText(_columnIndexOfOlcrtcCarrier)
                }
                val _tmpOlcrtcRoomId: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcRoomId)) {
                    _tmpOlcrtcRoomId = null
                } else {
                    _tmpOlcrtcRoomId = _stmt.getText(_columnIndexOfOlcrtcRoomId)
                }
                val _tmpOlcrtcClientId: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcClientId)) {
                    _tmpOlcrtcClientId = null
                } else {
                    _tmpOlcrtcClientId = _stmt.getText(_columnIndexOfOlcrtcClientId)
                }
                val _tmpOlcrtcKeyHex: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcKeyHex)) {
                    _tmpOlcrtcKeyHex = null
                } else {
                    _tmpOlcrtcKeyHex = _stmt.getText(_columnIndexOfOlcrtcKeyHex)
                }
                val _tmpOlcrtcTransport: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcTransport)) {
                    _tmpOlcrtcTransport = null
                } else {
                    _tmpOlcrtcTransport = _stmt.getText(_columnIndexOfOlcrtcTransport)
                }
                val _tmpOlcrtcDns: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcDns)) {
                    _tmpOlcrtcDns = null
                } else {
                    _tmpOlcrtcDns = _stmt.getText(_columnIndexOfOlcrtcDns)
                }
                val _tmpNoises: String?
                if (_stmt.isNull(_columnIndexOfNoises)) {
                    _tmpNoises = null
                } else {
                    _tmpNoises = _stmt.getText(_columnIndexOfNoises)
                }
                val _tmpIsActive: Boolean
                val _tmp_3: Int
                // The stored integer is narrowed to Int before the zero test. A value of
                // 4294967296 would narrow to 0 and read as inactive, while 1 reads as active.
                _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
                _tmpIsActive = _tmp_3 != 0
                val _tmpCustomDescription: String?
                if (_stmt.isNull(_columnIndexOfCustomDescription)) {
                    _tmpCustomDescription = null
                } else {
                    _tmpCustomDescription = _stmt.getText(_columnIndexOfCustomDescription)
                }
                // fullConfigJson may be null. Kind 18 of invoke falls back to the server name in
                // exactly that case.
                val _tmpFullConfigJson: String?
                if (_stmt.isNull(_columnIndexOfFullConfigJson)) {
                    _tmpFullConfigJson = null
                } else {
                    _tmpFullConfigJson = _stmt.getText(_columnIndexOfFullConfigJson)
                }
                // A NULL subscriptionId marks a server outside any subscription.
                // queryStandaloneServers and the kind 22 delete both select rows on this NULL.
                val _tmpSubscriptionId: String?
                if (_stmt.isNull(_columnIndexOfSubscriptionId)) {
                    _tmpSubscriptionId = null
                } else {
                    _tmpSubscriptionId = _stmt.getText(_columnIndexOfSubscriptionId)
                }
                // latency keeps NULL separate from a number. The kind 22 delete removes a
                // standalone row only when this value is present and below zero.
                val _tmpLatency: Int?
                if (_stmt.isNull(_columnIndexOfLatency)) {
                    _tmpLatency = null
                } else {
                    _tmpLatency = _stmt.getLong(_columnIndexOfLatency).toInt()
                }
                // Timestamps are kept as Long with no narrowing, unlike the Int columns, so their
                // full 64-bit range is preserved.
                val _tmpLastConnected: Long?
                if (_stmt.isNull(_columnIndexOfLastConnected)) {
                    _tmpLastConnected = null
                } else {
                    _tmpLastConnected = _stmt.getLong(_columnIndexOfLastConnected)
                }
                // createdAt is non-null and read directly. It is the last tie-breaker in this
                // query's ORDER BY.
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                // orderIndex is narrowed to Int the same way as port, so only values within the
                // Int range survive unchanged.
                val _tmpOrderIndex: Int
                _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                // Arguments are positional and must follow ServerEntity's constructor order
                // exactly. Many neighbours share a type, such as the long run of String? values,
                // so a reordered parameter in the entity would still compile and would quietly put
                // values into the wrong fields. Any change to the entity needs the same change
                // here and in queryStandaloneServers.
                _item = ServerEntity(_tmpId,_tmpName,_tmpAddress,_tmpPort,_tmpProxyProtocol,_tmpUuid,_tmpPassword,_tmpMethod,_tmpFlow,_tmpEncryption,_tmpAlterId,_tmpNetwork,_tmpSecurity,_tmpSni,_tmpAllowInsecure,_tmpFingerprint,_tmpPublicKey,_tmpShortId,_tmpSpiderX,_tmpPath,_tmpHost,_tmpServiceName,_tmpAuthority,_tmpAlpn,_tmpHeaderType,_tmpXhttpMode,_tmpXhttpExtra,_tmpKcpSeed,_tmpQuicSecurity,_tmpQuicKey,_tmpFinalmask,_tmpPinnedPeerCertSha256,_tmpVerifyPeerCertByName,_tmpEchConfigList,_tmpMldsa65Verify,_tmpHy2Obfs,_tmpHy2ObfsPassword,_tmpHy2UpMbps,_tmpHy2DownMbps,_tmpPortHopping,_tmpPortHoppingInterval,_tmpWgAddress,_tmpWgReserved,_tmpWgMtu,_tmpWgPresharedKey,_tmpWgAllowedIPs,_tmpWgPersistentKeepalive,_tmpWgDns,_tmpAmneziaConfText,_tmpUsername,_tmpSstpSni,_tmpSstpDns,_tmpSstpAllowInsecure,_tmpSstpCaCert,_tmpOcGroup,_tmpOcSni,_tmpOcAllowInsecure,_tmpOcServerCertSha256,_tmpOlcrtcCarrier,_tmpOlcrtcRoomId,_tmpOlcrtcClientId,_tmpOlcrtcKeyHex,_tmpOlcrtcTransport,_tmpOlcrtcDns,_tmpNoises,_tmpIsActive,_tmpCustomDescription,_tmpFullConfigJson,_tmpSubscriptionId,_tmpLatency,_tmpLastConnected,_tmpCreatedAt,_tmpOrderIndex)
                // Rows are appended in the order step yields them, which is the ORDER BY order, so
                // the list keeps the SQL sort.
                _result.add(_item)
            }
            // The return value is evaluated before finally runs. The list is handed back only
            // after the statement has been closed, and it holds nothing that still needs the
            // statement.
            return _result
        } finally {
            // Runs on every exit path, including an exception from a column lookup or a getter, so
            // the prepared statement is always released.
            _stmt.close()
        }
    }

    /**
     * Uses the same row-to-entity conversion as queryAllServers but keeps only servers with no
     * subscription, and is reached through kind 24. Every returned row matched subscriptionId IS
     * NULL, so each entity's subscriptionId is null.
     */
    private fun queryStandaloneServers(_connection: SQLiteConnection): List<ServerEntity> {
        // IS NULL is needed because a comparison with = NULL never matches in SQL. Without the
        // subscription grouping, orderIndex sorts first and createdAt second. Rows (orderIndex 2,
        // createdAt 5) and (1, 9) come back as (1, 9) then (2, 5).
        val _sql: String = "SELECT * FROM servers WHERE subscriptionId IS NULL ORDER BY orderIndex ASC, createdAt ASC"
        // The statement is prepared on each call and closed in the finally block below; nothing
        // here caches it between invocations.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Lookups run before the first step and throw on a missing column. An empty table
            // still fails early if the schema lacks any of these names.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
            val _columnIndexOfProxyProtocol: Int = getColumnIndexOrThrow(_stmt, "proxyProtocol")
            val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
            val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
            val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
            val _columnIndexOfFlow: Int = getColumnIndexOrThrow(_stmt, "flow")
            val _columnIndexOfEncryption: Int = getColumnIndexOrThrow(_stmt, "encryption")
            val _columnIndexOfAlterId: Int = getColumnIndexOrThrow(_stmt, "alterId")
            val _columnIndexOfNetwork: Int = getColumnIndexOrThrow(_stmt, "network")
            val _columnIndexOfSecurity: Int = getColumnIndexOrThrow(_stmt, "security")
            val _columnIndexOfSni: Int = getColumnIndexOrThrow(_stmt, "sni")
            val _columnIndexOfAllowInsecure: Int = getColumnIndexOrThrow(_stmt, "allowInsecure")
            val _columnIndexOfFingerprint: Int = getColumnIndexOrThrow(_stmt, "fingerprint")
            val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
            val _columnIndexOfShortId: Int = getColumnIndexOrThrow(_stmt, "shortId")
            val _columnIndexOfSpiderX: Int = getColumnIndexOrThrow(_stmt, "spiderX")
            val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
            val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
            val _columnIndexOfServiceName: Int = getColumnIndexOrThrow(_stmt, "serviceName")
            val _columnIndexOfAuthority: Int = getColumnIndexOrThrow(_stmt, "authority")
            val _columnIndexOfAlpn: Int = getColumnIndexOrThrow(_stmt, "alpn")
            val _columnIndexOfHeaderType: Int = getColumnIndexOrThrow(_stmt, "headerType")
            val _columnIndexOfXhttpMode: Int = getColumnIndexOrThrow(_stmt, "xhttpMode")
            val _columnIndexOfXhttpExtra: Int = getColumnIndexOrThrow(_stmt, "xhttpExtra")
            val _columnIndexOfKcpSeed: Int = getColumnIndexOrThrow(_stmt, "kcpSeed")
            val _columnIndexOfQuicSecurity: Int = getColumnIndexOrThrow(_stmt, "quicSecurity")
            val _columnIndexOfQuicKey: Int = getColumnIndexOrThrow(_stmt, "quicKey")
            val _columnIndexOfFinalmask: Int = getColumnIndexOrThrow(_stmt, "finalmask")
            val _columnIndexOfPinnedPeerCertSha256: Int = getColumnIndexOrThrow(_stmt, "pinnedPeerCertSha256")
            val _columnIndexOfVerifyPeerCertByName: Int = getColumnIndexOrThrow(_stmt, "verifyPeerCertByName")
            val _columnIndexOfEchConfigList: Int = getColumnIndexOrThrow(_stmt, "echConfigList")
            val _columnIndexOfMldsa65Verify: Int = getColumnIndexOrThrow(_stmt, "mldsa65Verify")
            val _columnIndexOfHy2Obfs: Int = getColumnIndexOrThrow(_stmt, "hy2Obfs")
            val _columnIndexOfHy2ObfsPassword: Int = getColumnIndexOrThrow(_stmt, "hy2ObfsPassword")
            val _columnIndexOfHy2UpMbps: Int = getColumnIndexOrThrow(_stmt, "hy2UpMbps")
            val _columnIndexOfHy2DownMbps: Int = getColumnIndexOrThrow(_stmt, "hy2DownMbps")
            val _columnIndexOfPortHopping: Int = getColumnIndexOrThrow(_stmt, "portHopping")
            val _columnIndexOfPortHoppingInterval: Int = getColumnIndexOrThrow(_stmt, "portHoppingInterval")
            val _columnIndexOfWgAddress: Int = getColumnIndexOrThrow(_stmt, "wgAddress")
            val _columnIndexOfWgReserved: Int = getColumnIndexOrThrow(_stmt, "wgReserved")
            val _columnIndexOfWgMtu: Int = getColumnIndexOrThrow(_stmt, "wgMtu")
            val _columnIndexOfWgPresharedKey: Int = getColumnIndexOrThrow(_stmt, "wgPresharedKey")
            val _columnIndexOfWgAllowedIPs: Int = getColumnIndexOrThrow(_stmt, "wgAllowedIPs")
            val _columnIndexOfWgPersistentKeepalive: Int = getColumnIndexOrThrow(_stmt, "wgPersistentKeepalive")
            val _columnIndexOfWgDns: Int = getColumnIndexOrThrow(_stmt, "wgDns")
            val _columnIndexOfAmneziaConfText: Int = getColumnIndexOrThrow(_stmt, "amneziaConfText")
            val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
            val _columnIndexOfSstpSni: Int = getColumnIndexOrThrow(_stmt, "sstpSni")
            val _columnIndexOfSstpDns: Int = getColumnIndexOrThrow(_stmt, "sstpDns")
            val _columnIndexOfSstpAllowInsecure: Int = getColumnIndexOrThrow(_stmt, "sstpAllowInsecure")
            val _columnIndexOfSstpCaCert: Int = getColumnIndexOrThrow(_stmt, "sstpCaCert")
            val _columnIndexOfOcGroup: Int = getColumnIndexOrThrow(_stmt, "ocGroup")
            val _columnIndexOfOcSni: Int = getColumnIndexOrThrow(_stmt, "ocSni")
            val _columnIndexOfOcAllowInsecure: Int = getColumnIndexOrThrow(_stmt, "ocAllowInsecure")
            val _columnIndexOfOcServerCertSha256: Int = getColumnIndexOrThrow(_stmt, "ocServerCertSha256")
            val _columnIndexOfOlcrtcCarrier: Int = getColumnIndexOrThrow(_stmt, "olcrtcCarrier")
            val _columnIndexOfOlcrtcRoomId: Int = getColumnIndexOrThrow(_stmt, "olcrtcRoomId")
            val _columnIndexOfOlcrtcClientId: Int = getColumnIndexOrThrow(_stmt, "olcrtcClientId")
            val _columnIndexOfOlcrtcKeyHex: Int = getColumnIndexOrThrow(_stmt, "olcrtcKeyHex")
            val _columnIndexOfOlcrtcTransport: Int = getColumnIndexOrThrow(_stmt, "olcrtcTransport")
            val _columnIndexOfOlcrtcDns: Int = getColumnIndexOrThrow(_stmt, "olcrtcDns")
            val _columnIndexOfNoises: Int = getColumnIndexOrThrow(_stmt, "noises")
            val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
            val _columnIndexOfCustomDescription: Int = getColumnIndexOrThrow(_stmt, "customDescription")
            val _columnIndexOfFullConfigJson: Int = getColumnIndexOrThrow(_stmt, "fullConfigJson")
            // subscriptionId is still resolved and read even though the WHERE clause fixes it to
            // NULL, because the entity constructor takes every field.
            val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
            val _columnIndexOfLatency: Int = getColumnIndexOrThrow(_stmt, "latency")
            val _columnIndexOfLastConnected: Int = getColumnIndexOrThrow(_stmt, "lastConnected")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
            // The list is empty when no standalone server exists, and the caller then receives an
            // empty list.
            val _result: MutableList<ServerEntity> = mutableListOf()
            // Each stepped row becomes one entity, and the loop ends when step reports no further
            // row.
            while (_stmt.step()) {
                val _item: ServerEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpAddress: String
                _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                val _tmpPort: Int
                // As in queryAllServers, the Long is narrowed with toInt, so only values that fit
                // in 32 bits come through unchanged.
                _tmpPort = _stmt.getLong(_columnIndexOfPort).toInt()
                val _tmpProxyProtocol: String
                _tmpProxyProtocol = _stmt.getText(_columnIndexOfProxyProtocol)
                val _tmpUuid: String
                _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                val _tmpPassword: String?
                if (_stmt.isNull(_columnIndexOfPassword)) {
                    _tmpPassword = null
                } else {
                    _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                }
                val _tmpMethod: String?
                if (_stmt.isNull(_columnIndexOfMethod)) {
                    _tmpMethod = null
                } else {
                    _tmpMethod = _stmt.getText(_columnIndexOfMethod)
                }
                val _tmpFlow: String?
                if (_stmt.isNull(_columnIndexOfFlow)) {
                    _tmpFlow = null
                } else {
                    _tmpFlow = _stmt.getText(_columnIndexOfFlow)
                }
                val _tmpEncryption: String
                _tmpEncryption = _stmt.getText(_columnIndexOfEncryption)
                val _tmpAlterId: Int?
                if (_stmt.isNull(_columnIndexOfAlterId)) {
                    _tmpAlterId = null
                } else {
                    _tmpAlterId = _stmt.getLong(_columnIndexOfAlterId).toInt()
                }
                val _tmpNetwork: String
                _tmpNetwork = _stmt.getText(_columnIndexOfNetwork)
                val _tmpSecurity: String
                _tmpSecurity = _stmt.getText(_columnIndexOfSecurity)
                val _tmpSni: String?
                if (_stmt.isNull(_columnIndexOfSni)) {
                    _tmpSni = null
                } else {
                    _tmpSni = _stmt.getText(_columnIndexOfSni)
                }
                // The nullable allowInsecure flag again uses an Int? holder. NULL survives as
                // null, and only present values are compared with zero.
                val _tmpAllowInsecure: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfAllowInsecure)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfAllowInsecure).toInt()
                }
                // Same rule as the other server query: 0 gives false, any other stored integer
                // gives true, and a missing value gives null.
                _tmpAllowInsecure = _tmp?.let { it != 0 }
                val _tmpFingerprint: String?
                if (_stmt.isNull(_columnIndexOfFingerprint)) {
                    _tmpFingerprint = null
                } else {
                    _tmpFingerprint = _stmt.getText(_columnIndexOfFingerprint)
                }
                val _tmpPublicKey: String?
                if (_stmt.isNull(_columnIndexOfPublicKey)) {
                    _tmpPublicKey = null
                } else {
                    _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey)
                }
                val _tmpShortId: String?
                if (_stmt.isNull(_columnIndexOfShortId)) {
                    _tmpShortId = null
                } else {
                    _tmpShortId = _stmt.getText(_columnIndexOfShortId)
                }
                val _tmpSpiderX: String?
                if (_stmt.isNull(_columnIndexOfSpiderX)) {
                    _tmpSpiderX = null
                } else {
                    _tmpSpiderX = _stmt.getText(_columnIndexOfSpiderX)
                }
                val _tmpPath: String?
                if (_stmt.isNull(_columnIndexOfPath)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _stmt.getText(_columnIndexOfPath)
                }
                val _tmpHost: String?
                if (_stmt.isNull(_columnIndexOfHost)) {
                    _tmpHost = null
                } else {
                    _tmpHost = _stmt.getText(_columnIndexOfHost)
                }
                val _tmpServiceName: String?
                if (_stmt.isNull(_columnIndexOfServiceName)) {
                    _tmpServiceName = null
                } else {
                    _tmpServiceName = _stmt.getText(_columnIndexOfServiceName)
                }
                val _tmpAuthority: String?
                if (_stmt.isNull(_columnIndexOfAuthority)) {
                    _tmpAuthority = null
                } else {
                    _tmpAuthority = _stmt.getText(_columnIndexOfAuthority)
                }
                val _tmpAlpn: String?
                if (_stmt.isNull(_columnIndexOfAlpn)) {
                    _tmpAlpn = null
                } else {
                    _tmpAlpn = _stmt.getText(_columnIndexOfAlpn)
                }
                val _tmpHeaderType: String?
                if (_stmt.isNull(_columnIndexOfHeaderType)) {
                    _tmpHeaderType = null
                } else {
                    _tmpHeaderType = _stmt.getText(_columnIndexOfHeaderType)
                }
                val _tmpXhttpMode: String?
                if (_stmt.isNull(_columnIndexOfXhttpMode)) {
                    _tmpXhttpMode = null
                } else {
                    _tmpXhttpMode = _stmt.getText(_columnIndexOfXhttpMode)
                }
                val _tmpXhttpExtra: String?
                if (_stmt.isNull(_columnIndexOfXhttpExtra)) {
                    _tmpXhttpExtra = null
                } else {
                    _tmpXhttpExtra = _stmt.getText(_columnIndexOfXhttpExtra)
                }
                val _tmpKcpSeed: String?
                if (_stmt.isNull(_columnIndexOfKcpSeed)) {
                    _tmpKcpSeed = null
                } else {
                    _tmpKcpSeed = _stmt.getText(_columnIndexOfKcpSeed)
                }
                val _tmpQuicSecurity: String?
                if (_stmt.isNull(_columnIndexOfQuicSecurity)) {
                    _tmpQuicSecurity = null
                } else {
                    _tmpQuicSecurity = _stmt.getText(_columnIndexOfQuicSecurity)
                }
                val _tmpQuicKey: String?
                if (_stmt.isNull(_columnIndexOfQuicKey)) {
                    _tmpQuicKey = null
                } else {
                    _tmpQuicKey = _stmt.getText(_columnIndexOfQuicKey)
                }
                val _tmpFinalmask: String?
                if (_stmt.isNull(_columnIndexOfFinalmask)) {
                    _tmpFinalmask = null
                } else {
                    _tmpFinalmask = _stmt.getText(_columnIndexOfFinalmask)
                }
                val _tmpPinnedPeerCertSha256: String?
                if (_stmt.isNull(_columnIndexOfPinnedPeerCertSha256)) {
                    _tmpPinnedPeerCertSha256 = null
                } else {
                    _tmpPinnedPeerCertSha256 = _stmt.getText(_columnIndexOfPinnedPeerCertSha256)
                }
                val _tmpVerifyPeerCertByName: String?
                if (_stmt.isNull(_columnIndexOfVerifyPeerCertByName)) {
                    _tmpVerifyPeerCertByName = null
                } else {
                    _tmpVerifyPeerCertByName = _stmt.getText(_columnIndexOfVerifyPeerCertByName)
                }
                val _tmpEchConfigList: String?
                if (_stmt.isNull(_columnIndexOfEchConfigList)) {
                    _tmpEchConfigList = null
                } else {
                    _tmpEchConfigList = _stmt.getText(_columnIndexOfEchConfigList)
                }
                val _tmpMldsa65Verify: String?
                if (_stmt.isNull(_columnIndexOfMldsa65Verify)) {
                    _tmpMldsa65Verify = null
                } else {
                    _tmpMldsa65Verify = _stmt.getText(_columnIndexOfMldsa65Verify)
                }
                val _tmpHy2Obfs: String?
                if (_stmt.isNull(_columnIndexOfHy2Obfs)) {
                    _tmpHy2Obfs = null
                } else {
                    _tmpHy2Obfs = _stmt.getText(_columnIndexOfHy2Obfs)
                }
                val _tmpHy2ObfsPassword: String?
                if (_stmt.isNull(_columnIndexOfHy2ObfsPassword)) {
                    _tmpHy2ObfsPassword = null
                } else {
                    _tmpHy2ObfsPassword = _stmt.getText(_columnIndexOfHy2ObfsPassword)
                }
                val _tmpHy2UpMbps: Int?
                if (_stmt.isNull(_columnIndexOfHy2UpMbps)) {
                    _tmpHy2UpMbps = null
                } else {
                    _tmpHy2UpMbps = _stmt.getLong(_columnIndexOfHy2UpMbps).toInt()
                }
                val _tmpHy2DownMbps: Int?
                if (_stmt.isNull(_columnIndexOfHy2DownMbps)) {
                    _tmpHy2DownMbps = null
                } else {
                    _tmpHy2DownMbps = _stmt.getLong(_columnIndexOfHy2DownMbps).toInt()
                }
                val _tmpPortHopping: String?
                if (_stmt.isNull(_columnIndexOfPortHopping)) {
                    _tmpPortHopping = null
                } else {
                    _tmpPortHopping = _stmt.getText(_columnIndexOfPortHopping)
                }
                val _tmpPortHoppingInterval: String?
                if (_stmt.isNull(_columnIndexOfPortHoppingInterval)) {
                    _tmpPortHoppingInterval = null
                } else {
                    _tmpPortHoppingInterval = _stmt.getText(_columnIndexOfPortHoppingInterval)
                }
                val _tmpWgAddress: String?
                if (_stmt.isNull(_columnIndexOfWgAddress)) {
                    _tmpWgAddress = null
                } else {
                    _tmpWgAddress = _stmt.getText(_columnIndexOfWgAddress)
                }
                val _tmpWgReserved: String?
                if (_stmt.isNull(_columnIndexOfWgReserved)) {
                    _tmpWgReserved = null
                } else {
                    _tmpWgReserved = _stmt.getText(_columnIndexOfWgReserved)
                }
                val _tmpWgMtu: Int?
                if (_stmt.isNull(_columnIndexOfWgMtu)) {
                    _tmpWgMtu = null
                } else {
                    _tmpWgMtu = _stmt.getLong(_columnIndexOfWgMtu).toInt()
                }
                val _tmpWgPresharedKey: String?
                if (_stmt.isNull(_columnIndexOfWgPresharedKey)) {
                    _tmpWgPresharedKey = null
                } else {
                    _tmpWgPresharedKey = _stmt.getText(_columnIndexOfWgPresharedKey)
                }
                val _tmpWgAllowedIPs: String?
                if (_stmt.isNull(_columnIndexOfWgAllowedIPs)) {
                    _tmpWgAllowedIPs = null
                } else {
                    _tmpWgAllowedIPs = _stmt.getText(_columnIndexOfWgAllowedIPs)
                }
                val _tmpWgPersistentKeepalive: Int?
                if (_stmt.isNull(_columnIndexOfWgPersistentKeepalive)) {
                    _tmpWgPersistentKeepalive = null
                } else {
                    _tmpWgPersistentKeepalive = _stmt.getLong(_columnIndexOfWgPersistentKeepalive).toInt()
                }
                val _tmpWgDns: String?
                if (_stmt.isNull(_columnIndexOfWgDns)) {
                    _tmpWgDns = null
                } else {
                    _tmpWgDns = _stmt.getText(_columnIndexOfWgDns)
                }
                val _tmpAmneziaConfText: String?
                if (_stmt.isNull(_columnIndexOfAmneziaConfText)) {
                    _tmpAmneziaConfText = null
                } else {
                    _tmpAmneziaConfText = _stmt.getText(_columnIndexOfAmneziaConfText)
                }
                val _tmpUsername: String?
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                }
                val _tmpSstpSni: String?
                if (_stmt.isNull(_columnIndexOfSstpSni)) {
                    _tmpSstpSni = null
                } else {
                    _tmpSstpSni = _stmt.getText(_columnIndexOfSstpSni)
                }
                val _tmpSstpDns: String?
                if (_stmt.isNull(_columnIndexOfSstpDns)) {
                    _tmpSstpDns = null
                } else {
                    _tmpSstpDns = _stmt.getText(_columnIndexOfSstpDns)
                }
                // A two-state flag, read without isNull, unlike the allowInsecure flag earlier in
                // this row.
                val _tmpSstpAllowInsecure: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfSstpAllowInsecure).toInt()
                _tmpSstpAllowInsecure = _tmp_1 != 0
                val _tmpSstpCaCert: String?
                if (_stmt.isNull(_columnIndexOfSstpCaCert)) {
                    _tmpSstpCaCert = null
                } else {
                    _tmpSstpCaCert = _stmt.getText(_columnIndexOfSstpCaCert)
                }
                val _tmpOcGroup: String?
                if (_stmt.isNull(_columnIndexOfOcGroup)) {
                    _tmpOcGroup = null
                } else {
                    _tmpOcGroup = _stmt.getText(_columnIndexOfOcGroup)
                }
                val _tmpOcSni: String?
                if (_stmt.isNull(_columnIndexOfOcSni)) {
                    _tmpOcSni = null
                } else {
                    _tmpOcSni = _stmt.getText(_columnIndexOfOcSni)
                }
                val _tmpOcAllowInsecure: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfOcAllowInsecure).toInt()
                _tmpOcAllowInsecure = _tmp_2 != 0
                val _tmpOcServerCertSha256: String?
                if (_stmt.isNull(_columnIndexOfOcServerCertSha256)) {
                    _tmpOcServerCertSha256 = null
                } else {
                    _tmpOcServerCertSha256 = _stmt.getText(_columnIndexOfOcServerCertSha256)
                }
                val _tmpOlcrtcCarrier: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcCarrier)) {
                    _tmpOlcrtcCarrier = null
                } else {
                    _tmpOlcrtcCarrier = _stmt.getText(_columnIndexOfOlcrtcCarrier)
                }
                val _tmpOlcrtcRoomId: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcRoomId)) {
                    _tmpOlcrtcRoomId = null
                } else {
                    _tmpOlcrtcRoomId = _stmt.getText(_columnIndexOfOlcrtcRoomId)
                }
                val _tmpOlcrtcClientId: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcClientId)) {
                    _tmpOlcrtcClientId = null
                } else {
                    _tmpOlcrtcClientId = _stmt.getText(_columnIndexOfOlcrtcClientId)
                }
                val _tmpOlcrtcKeyHex: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcKeyHex)) {
                    _tmpOlcrtcKeyHex = null
                } else {
                    _tmpOlcrtcKeyHex = _stmt.getText(_columnIndexOfOlcrtcKeyHex)
                }
                val _tmpOlcrtcTransport: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcTransport)) {
                    _tmpOlcrtcTransport = null
                } else {
                    _tmpOlcrtcTransport = _stmt.getText(_columnIndexOfOlcrtcTransport)
                }
                val _tmpOlcrtcDns: String?
                if (_stmt.isNull(_columnIndexOfOlcrtcDns)) {
                    _tmpOlcrtcDns = null
                } else {
                    _tmpOlcrtcDns = _stmt.getText(_columnIndexOfOlcrtcDns)
                }
                val _tmpNoises: String?
                if (_stmt.isNull(_columnIndexOfNoises)) {
                    _tmpNoises = null
                } else {
                    _tmpNoises = _stmt.getText(_columnIndexOfNoises)
                }
                // isActive is read as an integer, and any nonzero value counts as true.
                val _tmpIsActive: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
                _tmpIsActive = _tmp_3 != 0
                val _tmpCustomDescription: String?
                if (_stmt.isNull(_columnIndexOfCustomDescription)) {
                    _tmpCustomDescription = null
                } else {
                    _tmpCustomDescription = _stmt.getText(_columnIndexOfCustomDescription)
                }
                val _tmpFullConfigJson: String?
                if (_stmt.isNull(_columnIndexOfFullConfigJson)) {
                    _tmpFullConfigJson = null
                } else {
                    _tmpFullConfigJson = _stmt.getText(_columnIndexOfFullConfigJson)
                }
                // Every row here satisfied subscriptionId IS NULL, so isNull is true and the
                // entity receives null.
                val _tmpSubscriptionId: String?
                if (_stmt.isNull(_columnIndexOfSubscriptionId)) {
                    _tmpSubscriptionId = null
                } else {
                    _tmpSubscriptionId = _stmt.getText(_columnIndexOfSubscriptionId)
                }
                // A negative latency on these same standalone rows is exactly what kind 22
                // deletes. NULL here is kept as null.
                val _tmpLatency: Int?
                if (_stmt.isNull(_columnIndexOfLatency)) {
                    _tmpLatency = null
                } else {
                    _tmpLatency = _stmt.getLong(_columnIndexOfLatency).toInt()
                }
                val _tmpLastConnected: Long?
                if (_stmt.isNull(_columnIndexOfLastConnected)) {
                    _tmpLastConnected = null
                } else {
                    _tmpLastConnected = _stmt.getLong(_columnIndexOfLastConnected)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpOrderIndex: Int
                _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                // Uses the same positional argument order as queryAllServers. Both constructor
                // calls must be changed together whenever ServerEntity changes.
                _item = ServerEntity(_tmpId,_tmpName,_tmpAddress,_tmpPort,_tmpProxyProtocol,_tmpUuid,_tmpPassword,_tmpMethod,_tmpFlow,_tmpEncryption,_tmpAlterId,_tmpNetwork,_tmpSecurity,_tmpSni,_tmpAllowInsecure,_tmpFingerprint,_tmpPublicKey,_tmpShortId,_tmpSpiderX,_tmpPath,_tmpHost,_tmpServiceName,_tmpAuthority,_tmpAlpn,_tmpHeaderType,_tmpXhttpMode,_tmpXhttpExtra,_tmpKcpSeed,_tmpQuicSecurity,_tmpQuicKey,_tmpFinalmask,_tmpPinnedPeerCertSha256,_tmpVerifyPeerCertByName,_tmpEchConfigList,_tmpMldsa65Verify,_tmpHy2Obfs,_tmpHy2ObfsPassword,_tmpHy2UpMbps,_tmpHy2DownMbps,_tmpPortHopping,_tmpPortHoppingInterval,_tmpWgAddress,_tmpWgReserved,_tmpWgMtu,_tmpWgPresharedKey,_tmpWgAllowedIPs,_tmpWgPersistentKeepalive,_tmpWgDns,_tmpAmneziaConfText,_tmpUsername,_tmpSstpSni,_tmpSstpDns,_tmpSstpAllowInsecure,_tmpSstpCaCert,_tmpOcGroup,_tmpOcSni,_tmpOcAllowInsecure,_tmpOcServerCertSha256,_tmpOlcrtcCarrier,_tmpOlcrtcRoomId,_tmpOlcrtcClientId,_tmpOlcrtcKeyHex,_tmpOlcrtcTransport,_tmpOlcrtcDns,_tmpNoises,_tmpIsActive,_tmpCustomDescription,_tmpFullConfigJson,_tmpSubscriptionId,_tmpLatency,_tmpLastConnected,_tmpCreatedAt,_tmpOrderIndex)
                _result.add(_item)
            }
            // Returns the fully built list, and the finally block closes the statement afterwards.
            return _result
        } finally {
            // Releases the statement on success and on failure alike.
            _stmt.close()
        }
    }

    /**
     * Loads the subscriptions whose isEnabled column equals 1 and is reached through kind 26. Rows
     * are converted to SubscriptionEntity column by column, with the same null, narrowing and flag
     * rules as the server queries.
     */
    private fun queryEnabledSubscriptions(_connection: SQLiteConnection): List<SubscriptionEntity> {
        // The filter matches the integer 1 exactly. Rows sort by orderIndex ascending, and rows
        // sharing an orderIndex put the larger createdAt first: (0,100), (0,200), (1,50) come back
        // as (0,200), (0,100), (1,50).
        val _sql: String = "SELECT * FROM subscriptions WHERE isEnabled = 1 ORDER BY orderIndex ASC, createdAt DESC"
        // This call owns the statement and releases it in the finally block.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Throws before any row is read if one of these names is missing from the
            // subscriptions result.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
            val _columnIndexOfProfileName: Int = getColumnIndexOrThrow(_stmt, "profileName")
            val _columnIndexOfRoutingProfileName: Int = getColumnIndexOrThrow(_stmt, "routingProfileName")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfHwid: Int = getColumnIndexOrThrow(_stmt, "hwid")
            val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            val _columnIndexOfUpdateInterval: Int = getColumnIndexOrThrow(_stmt, "updateInterval")
            val _columnIndexOfServersCount: Int = getColumnIndexOrThrow(_stmt, "serversCount")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfSupportURL: Int = getColumnIndexOrThrow(_stmt, "supportURL")
            val _columnIndexOfWebPageURL: Int = getColumnIndexOrThrow(_stmt, "webPageURL")
            val _columnIndexOfAnnounceURL: Int = getColumnIndexOrThrow(_stmt, "announceURL")
            val _columnIndexOfAnnounce: Int = getColumnIndexOrThrow(_stmt, "announce")
            val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
            val _columnIndexOfUserInfoUpload: Int = getColumnIndexOrThrow(_stmt, "userInfoUpload")
            val _columnIndexOfUserInfoDownload: Int = getColumnIndexOrThrow(_stmt, "userInfoDownload")
            val _columnIndexOfUserInfoTotal: Int = getColumnIndexOrThrow(_stmt, "userInfoTotal")
            val _columnIndexOfUserInfoExpire: Int = getColumnIndexOrThrow(_stmt, "userInfoExpire")
            val _columnIndexOfShowOnHome: Int = getColumnIndexOrThrow(_stmt, "showOnHome")
            val _columnIndexOfKeepExpanded: Int = getColumnIndexOrThrow(_stmt, "keepExpanded")
            val _columnIndexOfPerAppProxyEnabled: Int = getColumnIndexOrThrow(_stmt, "perAppProxyEnabled")
            val _columnIndexOfPerAppProxyMode: Int = getColumnIndexOrThrow(_stmt, "perAppProxyMode")
            val _columnIndexOfPerAppProxyAppsCsv: Int = getColumnIndexOrThrow(_stmt, "perAppProxyAppsCsv")
            val _columnIndexOfHideUrl: Int = getColumnIndexOrThrow(_stmt, "hideUrl")
            val _columnIndexOfHideCheck: Int = getColumnIndexOrThrow(_stmt, "hideCheck")
            val _columnIndexOfImportedViaCrypt1: Int = getColumnIndexOrThrow(_stmt, "importedViaCrypt1")
            val _columnIndexOfFallbackHostsCsv: Int = getColumnIndexOrThrow(_stmt, "fallbackHostsCsv")
            val _columnIndexOfBannerText: Int = getColumnIndexOrThrow(_stmt, "bannerText")
            val _columnIndexOfBannerButtonText: Int = getColumnIndexOrThrow(_stmt, "bannerButtonText")
            val _columnIndexOfBannerButtonUrl: Int = getColumnIndexOrThrow(_stmt, "bannerButtonUrl")
            val _columnIndexOfBannerBgColor: Int = getColumnIndexOrThrow(_stmt, "bannerBgColor")
            val _columnIndexOfBannerButtonColor: Int = getColumnIndexOrThrow(_stmt, "bannerButtonColor")
            val _columnIndexOfExpiryBannerText: Int = getColumnIndexOrThrow(_stmt, "expiryBannerText")
            val _columnIndexOfExpiryBannerButtonText: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonText")
            val _columnIndexOfExpiryBannerButtonUrl: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonUrl")
            val _columnIndexOfExpiryBannerBgColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerBgColor")
            val _columnIndexOfExpiryBannerButtonColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonColor")
            val _columnIndexOfExpiryBannerTextColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerTextColor")
            val _columnIndexOfExpiryBannerButtonTextColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonTextColor")
            val _columnIndexOfPingDisplayFormat: Int = getColumnIndexOrThrow(_stmt, "pingDisplayFormat")
            val _columnIndexOfPingProtocol: Int = getColumnIndexOrThrow(_stmt, "pingProtocol")
            val _columnIndexOfPingTestUrl: Int = getColumnIndexOrThrow(_stmt, "pingTestUrl")
            val _columnIndexOfServerSortOrder: Int = getColumnIndexOrThrow(_stmt, "serverSortOrder")
            val _columnIndexOfConnectionButtonStyle: Int = getColumnIndexOrThrow(_stmt, "connectionButtonStyle")
            val _columnIndexOfTunnelDns: Int = getColumnIndexOrThrow(_stmt, "tunnelDns")
            val _columnIndexOfTunnelMtu: Int = getColumnIndexOrThrow(_stmt, "tunnelMtu")
            // The list is empty when no enabled subscription exists.
            val _result: MutableList<SubscriptionEntity> = mutableListOf()
            // Each step moves to the next enabled row, and all getters below read that row only.
            while (_stmt.step()) {
                val _item: SubscriptionEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpCustomName: String?
                if (_stmt.isNull(_columnIndexOfCustomName)) {
                    _tmpCustomName = null
                } else {
                    _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                }
                val _tmpProfileName: String?
                if (_stmt.isNull(_columnIndexOfProfileName)) {
                    _tmpProfileName = null
                } else {
                    _tmpProfileName = _stmt.getText(_columnIndexOfProfileName)
                }
                val _tmpRoutingProfileName: String?
                if (_stmt.isNull(_columnIndexOfRoutingProfileName)) {
                    _tmpRoutingProfileName = null
                } else {
                    _tmpRoutingProfileName = _stmt.getText(_columnIndexOfRoutingProfileName)
                }
                // url is non-null and read without a check, unlike the three name columns above
                // it.
                val _tmpUrl: String
                _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                val _tmpHwid: String?
                if (_stmt.isNull(_columnIndexOfHwid)) {
                    _tmpHwid = null
                } else {
                    _tmpHwid = _stmt.getText(_columnIndexOfHwid)
                }
                // isEnabled becomes a Boolean through the nonzero test. Because of the WHERE
                // clause every row here stores 1, so the value is true in this method.
                val _tmpIsEnabled: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                _tmpIsEnabled = _tmp != 0
                // lastUpdated and updateInterval are nullable Longs. A NULL stays null instead of
                // reading as 0, and present values keep their full 64-bit range.
                val _tmpLastUpdated: Long?
                if (_stmt.isNull(_columnIndexOfLastUpdated)) {
                    _tmpLastUpdated = null
                } else {
                    _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
                }
                val _tmpUpdateInterval: Long?
                if (_stmt.isNull(_columnIndexOfUpdateInterval)) {
                    _tmpUpdateInterval = null
                } else {
                    _tmpUpdateInterval = _stmt.getLong(_columnIndexOfUpdateInterval)
                }
                // serversCount is non-null and narrowed from Long to Int with toInt.
                val _tmpServersCount: Int
                _tmpServersCount = _stmt.getLong(_columnIndexOfServersCount).toInt()
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpSupportURL: String?
                if (_stmt.isNull(_columnIndexOfSupportURL)) {
                    _tmpSupportURL = null
                } else {
                    _tmpSupportURL = _stmt.getText(_columnIndexOfSupportURL)
                }
                val _tmpWebPageURL: String?
                if (_stmt.isNull(_columnIndexOfWebPageURL)) {
                    _tmpWebPageURL = null
                } else {
                    _tmpWebPageURL = _stmt.getText(_columnIndexOfWebPageURL)
                }
                val _tmpAnnounceURL: String?
                if (_stmt.isNull(_columnIndexOfAnnounceURL)) {
                    _tmpAnnounceURL = null
                } else {
                    _tmpAnnounceURL = _stmt.getText(_columnIndexOfAnnounceURL)
                }
                val _tmpAnnounce: String?
                if (_stmt.isNull(_columnIndexOfAnnounce)) {
                    _tmpAnnounce = null
                } else {
                    _tmpAnnounce = _stmt.getText(_columnIndexOfAnnounce)
                }
                // orderIndex is the primary sort key of the query and is narrowed to Int like
                // serversCount.
                val _tmpOrderIndex: Int
                _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                // The four userInfo columns are nullable Longs read without narrowing. A value
                // such as 5000000000 stays 5000000000 instead of being cut to 32 bits.
                val _tmpUserInfoUpload: Long?
                if (_stmt.isNull(_columnIndexOfUserInfoUpload)) {
                    _tmpUserInfoUpload = null
                } else {
                    _tmpUserInfoUpload = _stmt.getLong(_columnIndexOfUserInfoUpload)
                }
                val _tmpUserInfoDownload: Long?
                if (_stmt.isNull(_columnIndexOfUserInfoDownload)) {
                    _tmpUserInfoDownload = null
                } else {
                    _tmpUserInfoDownload = _stmt.getLong(_columnIndexOfUserInfoDownload)
                }
                val _tmpUserInfoTotal: Long?
                if (_stmt.isNull(_columnIndexOfUserInfoTotal)) {
                    _tmpUserInfoTotal = null
                } else {
                    _tmpUserInfoTotal = _stmt.getLong(_columnIndexOfUserInfoTotal)
                }
                val _tmpUserInfoExpire: Long?
                if (_stmt.isNull(_columnIndexOfUserInfoExpire)) {
                    _tmpUserInfoExpire = null
                } else {
                    _tmpUserInfoExpire = _stmt.getLong(_columnIndexOfUserInfoExpire)
                }
                // showOnHome has three states: NULL gives null, 0 gives false and any other
                // integer gives true.
                val _tmpShowOnHome: Boolean?
                val _tmp_1: Int?
                if (_stmt.isNull(_columnIndexOfShowOnHome)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfShowOnHome).toInt()
                }
                // let skips the comparison for null, so the entity sees null exactly when the
                // column was NULL.
                _tmpShowOnHome = _tmp_1?.let { it != 0 }
                // keepExpanded follows the same three-state rule and uses its own Int? temporary.
                val _tmpKeepExpanded: Boolean?
                val _tmp_2: Int?
                if (_stmt.isNull(_columnIndexOfKeepExpanded)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfKeepExpanded).toInt()
                }
                _tmpKeepExpanded = _tmp_2?.let { it != 0 }
                // perAppProxyEnabled is non-null and read without isNull, so it can only be true
                // or false.
                val _tmpPerAppProxyEnabled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfPerAppProxyEnabled).toInt()
                _tmpPerAppProxyEnabled = _tmp_3 != 0
                // Both per-app values are non-null text read directly. perAppProxyAppsCsv is
                // passed on as one string and is not split here.
                val _tmpPerAppProxyMode: String
                _tmpPerAppProxyMode = _stmt.getText(_columnIndexOfPerAppProxyMode)
                val _tmpPerAppProxyAppsCsv: String
                _tmpPerAppProxyAppsCsv = _stmt.getText(_columnIndexOfPerAppProxyAppsCsv)
                // hideUrl, hideCheck and importedViaCrypt1 are two-state flags. Each has its own
                // numbered Int temporary before the nonzero test.
                val _tmpHideUrl: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfHideUrl).toInt()
                _tmpHideUrl = _tmp_4 != 0
                val _tmpHideCheck: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfHideCheck).toInt()
                _tmpHideCheck = _tmp_5 != 0
                val _tmpImportedViaCrypt1: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfImportedViaCrypt1).toInt()
                _tmpImportedViaCrypt1 = _tmp_6 != 0
                // fallbackHostsCsv is non-null text and, like the apps list, stays unsplit.
                val _tmpFallbackHostsCsv: String
                _tmpFallbackHostsCsv = _stmt.getText(_columnIndexOfFallbackHostsCsv)
                // From here on, the banner, expiry-banner, ping, sort, button-style and tunnel
                // text columns are all nullable and follow the isNull-then-getText pattern.
                val _tmpBannerText: String?
                if (_stmt.isNull(_columnIndexOfBannerText)) {
                    _tmpBannerText = null
                } else {
                    _tmpBannerText = _stmt.getText(_columnIndexOfBannerText)
                }
                val _tmpBannerButtonText: String?
                if (_stmt.isNull(_columnIndexOfBannerButtonText)) {
                    _tmpBannerButtonText = null
                } else {
                    _tmpBannerButtonText = _stmt.getText(_columnIndexOfBannerButtonText)
                }
                val _tmpBannerButtonUrl: String?
                if (_stmt.isNull(_columnIndexOfBannerButtonUrl)) {
                    _tmpBannerButtonUrl = null
                } else {
                    _tmpBannerButtonUrl = _stmt.getText(_columnIndexOfBannerButtonUrl)
                }
                val _tmpBannerBgColor: String?
                if (_stmt.isNull(_columnIndexOfBannerBgColor)) {
                    _tmpBannerBgColor = null
                } else {
                    _tmpBannerBgColor = _stmt.getText(_columnIndexOfBannerBgColor)
                }
                val _tmpBannerButtonColor: String?
                if (_stmt.isNull(_columnIndexOfBannerButtonColor)) {
                    _tmpBannerButtonColor = null
                } else {
                    _tmpBannerButtonColor = _stmt.getText(_columnIndexOfBannerButtonColor)
                }
                val _tmpExpiryBannerText: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerText)) {
                    _tmpExpiryBannerText = null
                } else {
                    _tmpExpiryBannerText = _stmt.getText(_columnIndexOfExpiryBannerText)
                }
                val _tmpExpiryBannerButtonText: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerButtonText)) {
                    _tmpExpiryBannerButtonText = null
                } else {
                    _tmpExpiryBannerButtonText = _stmt.getText(_columnIndexOfExpiryBannerButtonText)
                }
                val _tmpExpiryBannerButtonUrl: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerButtonUrl)) {
                    _tmpExpiryBannerButtonUrl = null
                } else {
                    _tmpExpiryBannerButtonUrl = _stmt.getText(_columnIndexOfExpiryBannerButtonUrl)
                }
                val _tmpExpiryBannerBgColor: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerBgColor)) {
                    _tmpExpiryBannerBgColor = null
                } else {
                    _tmpExpiryBannerBgColor = _stmt.getText(_columnIndexOfExpiryBannerBgColor)
                }
                val _tmpExpiryBannerButtonColor: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerButtonColor)) {
                    _tmpExpiryBannerButtonColor = null
                } else {
                    _tmpExpiryBannerButtonColor = _stmt.getText(_columnIndexOfExpiryBannerButtonColor)
                }
                val _tmpExpiryBannerTextColor: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerTextColor)) {
                    _tmpExpiryBannerTextColor = null
                } else {
                    _tmpExpiryBannerTextColor = _stmt.getText(_columnIndexOfExpiryBannerTextColor)
                }
                val _tmpExpiryBannerButtonTextColor: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerButtonTextColor)) {
                    _tmpExpiryBannerButtonTextColor = null
                } else {
                    _tmpExpiryBannerButtonTextColor = _stmt.getText(_columnIndexOfExpiryBannerButtonTextColor)
                }
                val _tmpPingDisplayFormat: String?
                if (_stmt.isNull(_columnIndexOfPingDisplayFormat)) {
                    _tmpPingDisplayFormat = null
                } else {
                    _tmpPingDisplayFormat = _stmt.getText(_columnIndexOfPingDisplayFormat)
                }
                val _tmpPingProtocol: String?
                if (_stmt.isNull(_columnIndexOfPingProtocol)) {
                    _tmpPingProtocol = null
                } else {
                    _tmpPingProtocol = _stmt.getText(_columnIndexOfPingProtocol)
                }
                val _tmpPingTestUrl: String?
                if (_stmt.isNull(_columnIndexOfPingTestUrl)) {
                    _tmpPingTestUrl = null
                } else {
                    _tmpPingTestUrl = _stmt.getText(_columnIndexOfPingTestUrl)
                }
                val _tmpServerSortOrder: String?
                if (_stmt.isNull(_columnIndexOfServerSortOrder)) {
                    _tmpServerSortOrder = null
                } else {
                    _tmpServerSortOrder = _stmt.getText(_columnIndexOfServerSortOrder)
                }
                val _tmpConnectionButtonStyle: String?
                if (_stmt.isNull(_columnIndexOfConnectionButtonStyle)) {
                    _tmpConnectionButtonStyle = null
                } else {
                    _tmpConnectionButtonStyle = _stmt.getText(_columnIndexOfConnectionButtonStyle)
                }
                val _tmpTunnelDns: String?
                if (_stmt.isNull(_columnIndexOfTunnelDns)) {
                    _tmpTunnelDns = null
                } else {
                    _tmpTunnelDns = _stmt.getText(_columnIndexOfTunnelDns)
                }
                // tunnelMtu is the only nullable Int among the subscription columns. NULL stays
                // null, and a present value is narrowed with toInt.
                val _tmpTunnelMtu: Int?
                if (_stmt.isNull(_columnIndexOfTunnelMtu)) {
                    _tmpTunnelMtu = null
                } else {
                    _tmpTunnelMtu = _stmt.getLong(_columnIndexOfTunnelMtu).toInt()
                }
                // Positional call with 49 arguments in SubscriptionEntity's parameter order. The
                // same list appears in queryAllSubscriptions and in kind 25, and all three must
                // change together.
                _item = SubscriptionEntity(_tmpId,_tmpName,_tmpCustomName,_tmpProfileName,_tmpRoutingProfileName,_tmpUrl,_tmpHwid,_tmpIsEnabled,_tmpLastUpdated,_tmpUpdateInterval,_tmpServersCount,_tmpCreatedAt,_tmpSupportURL,_tmpWebPageURL,_tmpAnnounceURL,_tmpAnnounce,_tmpOrderIndex,_tmpUserInfoUpload,_tmpUserInfoDownload,_tmpUserInfoTotal,_tmpUserInfoExpire,_tmpShowOnHome,_tmpKeepExpanded,_tmpPerAppProxyEnabled,_tmpPerAppProxyMode,_tmpPerAppProxyAppsCsv,_tmpHideUrl,_tmpHideCheck,_tmpImportedViaCrypt1,_tmpFallbackHostsCsv,_tmpBannerText,_tmpBannerButtonText,_tmpBannerButtonUrl,_tmpBannerBgColor,_tmpBannerButtonColor,_tmpExpiryBannerText,_tmpExpiryBannerButtonText,_tmpExpiryBannerButtonUrl,_tmpExpiryBannerBgColor,_tmpExpiryBannerButtonColor,_tmpExpiryBannerTextColor,_tmpExpiryBannerButtonTextColor,_tmpPingDisplayFormat,_tmpPingProtocol,_tmpPingTestUrl,_tmpServerSortOrder,_tmpConnectionButtonStyle,_tmpTunnelDns,_tmpTunnelMtu)
                // Appended in step order, so the list keeps the SQL ordering.
                _result.add(_item)
            }
            // The finished list is returned; the statement is closed right after by finally.
            return _result
        } finally {
            // Runs on every exit, so a failed lookup or getter still releases the statement.
            _stmt.close()
        }
    }

    /**
     * Loads every subscription, enabled or not, and is reached through kind 28. Ordering and
     * conversion are the same as in queryEnabledSubscriptions.
     */
    private fun queryAllSubscriptions(_connection: SQLiteConnection): List<SubscriptionEntity> {
        // There is no WHERE clause, so disabled rows are included. Among equal orderIndex values
        // the larger createdAt still comes first.
        val _sql: String = "SELECT * FROM subscriptions ORDER BY orderIndex ASC, createdAt DESC"
        // This call owns the statement; it is closed in the finally block below.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // As in the other queries, a missing column throws here before any row is converted.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
            val _columnIndexOfProfileName: Int = getColumnIndexOrThrow(_stmt, "profileName")
            val _columnIndexOfRoutingProfileName: Int = getColumnIndexOrThrow(_stmt, "routingProfileName")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfHwid: Int = getColumnIndexOrThrow(_stmt, "hwid")
            val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            val _columnIndexOfUpdateInterval: Int = getColumnIndexOrThrow(_stmt, "updateInterval")
            val _columnIndexOfServersCount: Int = getColumnIndexOrThrow(_stmt, "serversCount")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfSupportURL: Int = getColumnIndexOrThrow(_stmt, "supportURL")
            val _columnIndexOfWebPageURL: Int = getColumnIndexOrThrow(_stmt, "webPageURL")
            val _columnIndexOfAnnounceURL: Int = getColumnIndexOrThrow(_stmt, "announceURL")
            val _columnIndexOfAnnounce: Int = getColumnIndexOrThrow(_stmt, "announce")
            val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
            val _columnIndexOfUserInfoUpload: Int = getColumnIndexOrThrow(_stmt, "userInfoUpload")
            val _columnIndexOfUserInfoDownload: Int = getColumnIndexOrThrow(_stmt, "userInfoDownload")
            val _columnIndexOfUserInfoTotal: Int = getColumnIndexOrThrow(_stmt, "userInfoTotal")
            val _columnIndexOfUserInfoExpire: Int = getColumnIndexOrThrow(_stmt, "userInfoExpire")
            val _columnIndexOfShowOnHome: Int = getColumnIndexOrThrow(_stmt, "showOnHome")
            val _columnIndexOfKeepExpanded: Int = getColumnIndexOrThrow(_stmt, "keepExpanded")
            val _columnIndexOfPerAppProxyEnabled: Int = getColumnIndexOrThrow(_stmt, "perAppProxyEnabled")
            val _columnIndexOfPerAppProxyMode: Int = getColumnIndexOrThrow(_stmt, "perAppProxyMode")
            val _columnIndexOfPerAppProxyAppsCsv: Int = getColumnIndexOrThrow(_stmt, "perAppProxyAppsCsv")
            val _columnIndexOfHideUrl: Int = getColumnIndexOrThrow(_stmt, "hideUrl")
            val _columnIndexOfHideCheck: Int = getColumnIndexOrThrow(_stmt, "hideCheck")
            val _columnIndexOfImportedViaCrypt1: Int = getColumnIndexOrThrow(_stmt, "importedViaCrypt1")
            val _columnIndexOfFallbackHostsCsv: Int = getColumnIndexOrThrow(_stmt, "fallbackHostsCsv")
            val _columnIndexOfBannerText: Int = getColumnIndexOrThrow(_stmt, "bannerText")
            val _columnIndexOfBannerButtonText: Int = getColumnIndexOrThrow(_stmt, "bannerButtonText")
            val _columnIndexOfBannerButtonUrl: Int = getColumnIndexOrThrow(_stmt, "bannerButtonUrl")
            val _columnIndexOfBannerBgColor: Int = getColumnIndexOrThrow(_stmt, "bannerBgColor")
            val _columnIndexOfBannerButtonColor: Int = getColumnIndexOrThrow(_stmt, "bannerButtonColor")
            val _columnIndexOfExpiryBannerText: Int = getColumnIndexOrThrow(_stmt, "expiryBannerText")
            val _columnIndexOfExpiryBannerButtonText: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonText")
            val _columnIndexOfExpiryBannerButtonUrl: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonUrl")
            val _columnIndexOfExpiryBannerBgColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerBgColor")
            val _columnIndexOfExpiryBannerButtonColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonColor")
            val _columnIndexOfExpiryBannerTextColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerTextColor")
            val _columnIndexOfExpiryBannerButtonTextColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonTextColor")
            val _columnIndexOfPingDisplayFormat: Int = getColumnIndexOrThrow(_stmt, "pingDisplayFormat")
            val _columnIndexOfPingProtocol: Int = getColumnIndexOrThrow(_stmt, "pingProtocol")
            val _columnIndexOfPingTestUrl: Int = getColumnIndexOrThrow(_stmt, "pingTestUrl")
            val _columnIndexOfServerSortOrder: Int = getColumnIndexOrThrow(_stmt, "serverSortOrder")
            val _columnIndexOfConnectionButtonStyle: Int = getColumnIndexOrThrow(_stmt, "connectionButtonStyle")
            val _columnIndexOfTunnelDns: Int = getColumnIndexOrThrow(_stmt, "tunnelDns")
            val _columnIndexOfTunnelMtu: Int = getColumnIndexOrThrow(_stmt, "tunnelMtu")
            // The list is empty when the table is empty.
            val _result: MutableList<SubscriptionEntity> = mutableListOf()
            // One entity is built per stepped row, in ORDER BY order.
            while (_stmt.step()) {
                val _item: SubscriptionEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpCustomName: String?
                if (_stmt.isNull(_columnIndexOfCustomName)) {
                    _tmpCustomName = null
                } else {
                    _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                }
                val _tmpProfileName: String?
                if (_stmt.isNull(_columnIndexOfProfileName)) {
                    _tmpProfileName = null
                } else {
                    _tmpProfileName = _stmt.getText(_columnIndexOfProfileName)
                }
                val _tmpRoutingProfileName: String?
                if (_stmt.isNull(_columnIndexOfRoutingProfileName)) {
                    _tmpRoutingProfileName = null
                } else {
                    _tmpRoutingProfileName = _stmt.getText(_columnIndexOfRoutingProfileName)
                }
                val _tmpUrl: String
                _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                val _tmpHwid: String?
                if (_stmt.isNull(_columnIndexOfHwid)) {
                    _tmpHwid = null
                } else {
                    _tmpHwid = _stmt.getText(_columnIndexOfHwid)
                }
                // isEnabled can be false here, since no filter restricts the rows: 0 gives false
                // and any nonzero value gives true.
                val _tmpIsEnabled: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                _tmpIsEnabled = _tmp != 0
                val _tmpLastUpdated: Long?
                if (_stmt.isNull(_columnIndexOfLastUpdated)) {
                    _tmpLastUpdated = null
                } else {
                    _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
                }
                val _tmpUpdateInterval: Long?
                if (_stmt.isNull(_columnIndexOfUpdateInterval)) {
                    _tmpUpdateInterval = null
                } else {
                    _tmpUpdateInterval = _stmt.getLong(_columnIndexOfUpdateInterval)
                }
                // Narrowed from Long with toInt, the same as in the enabled-only query.
                val _tmpServersCount: Int
                _tmpServersCount = _stmt.getLong(_columnIndexOfServersCount).toInt()
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpSupportURL: String?
                if (_stmt.isNull(_columnIndexOfSupportURL)) {
                    _tmpSupportURL = null
                } else {
                    _tmpSupportURL = _stmt.getText(_columnIndexOfSupportURL)
                }
                val _tmpWebPageURL: String?
                if (_stmt.isNull(_columnIndexOfWebPageURL)) {
                    _tmpWebPageURL = null
                } else {
                    _tmpWebPageURL = _stmt.getText(_columnIndexOfWebPageURL)
                }
                val _tmpAnnounceURL: String?
                if (_stmt.isNull(_columnIndexOfAnnounceURL)) {
                    _tmpAnnounceURL = null
                } else {
                    _tmpAnnounceURL = _stmt.getText(_columnIndexOfAnnounceURL)
                }
                val _tmpAnnounce: String?
                if (_stmt.isNull(_columnIndexOfAnnounce)) {
                    _tmpAnnounce = null
                } else {
                    _tmpAnnounce = _stmt.getText(_columnIndexOfAnnounce)
                }
                val _tmpOrderIndex: Int
                _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                val _tmpUserInfoUpload: Long?
                if (_stmt.isNull(_columnIndexOfUserInfoUpload)) {
                    _tmpUserInfoUpload = null
                } else {
                    _tmpUserInfoUpload = _stmt.getLong(_columnIndexOfUserInfoUpload)
                }
                val _tmpUserInfoDownload: Long?
                if (_stmt.isNull(_columnIndexOfUserInfoDownload)) {
                    _tmpUserInfoDownload = null
                } else {
                    _tmpUserInfoDownload = _stmt.getLong(_columnIndexOfUserInfoDownload)
                }
                val _tmpUserInfoTotal: Long?
                if (_stmt.isNull(_columnIndexOfUserInfoTotal)) {
                    _tmpUserInfoTotal = null
                } else {
                    _tmpUserInfoTotal = _stmt.getLong(_columnIndexOfUserInfoTotal)
                }
                val _tmpUserInfoExpire: Long?
                if (_stmt.isNull(_columnIndexOfUserInfoExpire)) {
                    _tmpUserInfoExpire = null
                } else {
                    _tmpUserInfoExpire = _stmt.getLong(_columnIndexOfUserInfoExpire)
                }
                // The same three-state conversion: NULL stays null, 0 is false, anything else is
                // true.
                val _tmpShowOnHome: Boolean?
                val _tmp_1: Int?
                if (_stmt.isNull(_columnIndexOfShowOnHome)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfShowOnHome).toInt()
                }
                _tmpShowOnHome = _tmp_1?.let { it != 0 }
                // keepExpanded keeps NULL apart from false in the same way.
                val _tmpKeepExpanded: Boolean?
                val _tmp_2: Int?
                if (_stmt.isNull(_columnIndexOfKeepExpanded)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfKeepExpanded).toInt()
                }
                _tmpKeepExpanded = _tmp_2?.let { it != 0 }
                // A two-state flag read without an isNull check.
                val _tmpPerAppProxyEnabled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfPerAppProxyEnabled).toInt()
                _tmpPerAppProxyEnabled = _tmp_3 != 0
                // Non-null text read directly, with no splitting of the CSV values that follow.
                val _tmpPerAppProxyMode: String
                _tmpPerAppProxyMode = _stmt.getText(_columnIndexOfPerAppProxyMode)
                val _tmpPerAppProxyAppsCsv: String
                _tmpPerAppProxyAppsCsv = _stmt.getText(_columnIndexOfPerAppProxyAppsCsv)
                val _tmpHideUrl: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfHideUrl).toInt()
                _tmpHideUrl = _tmp_4 != 0
                val _tmpHideCheck: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfHideCheck).toInt()
                _tmpHideCheck = _tmp_5 != 0
                val _tmpImportedViaCrypt1: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfImportedViaCrypt1).toInt()
                _tmpImportedViaCrypt1 = _tmp_6 != 0
                // fallbackHostsCsv is non-null and handed to the entity as a single string.
                val _tmpFallbackHostsCsv: String
                _tmpFallbackHostsCsv = _stmt.getText(_columnIndexOfFallbackHostsCsv)
                val _tmpBannerText: String?
                if (_stmt.isNull(_columnIndexOfBannerText)) {
                    _tmpBannerText = null
                } else {
                    _tmpBannerText = _stmt.getText(_columnIndexOfBannerText)
                }
                val _tmpBannerButtonText: String?
                if (_stmt.isNull(_columnIndexOfBannerButtonText)) {
                    _tmpBannerButtonText = null
                } else {
                    _tmpBannerButtonText = _stmt.getText(_columnIndexOfBannerButtonText)
                }
                val _tmpBannerButtonUrl: String?
                if (_stmt.isNull(_columnIndexOfBannerButtonUrl)) {
                    _tmpBannerButtonUrl = null
                } else {
                    _tmpBannerButtonUrl = _stmt.getText(_columnIndexOfBannerButtonUrl)
                }
                val _tmpBannerBgColor: String?
                if (_stmt.isNull(_columnIndexOfBannerBgColor)) {
                    _tmpBannerBgColor = null
                } else {
                    _tmpBannerBgColor = _stmt.getText(_columnIndexOfBannerBgColor)
                }
                val _tmpBannerButtonColor: String?
                if (_stmt.isNull(_columnIndexOfBannerButtonColor)) {
                    _tmpBannerButtonColor = null
                } else {
                    _tmpBannerButtonColor = _stmt.getText(_columnIndexOfBannerButtonColor)
                }
                val _tmpExpiryBannerText: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerText)) {
                    _tmpExpiryBannerText = null
                } else {
                    _tmpExpiryBannerText = _stmt.getText(_columnIndexOfExpiryBannerText)
                }
                val _tmpExpiryBannerButtonText: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerButtonText)) {
                    _tmpExpiryBannerButtonText = null
                } else {
                    _tmpExpiryBannerButtonText = _stmt.getText(_columnIndexOfExpiryBannerButtonText)
                }
                val _tmpExpiryBannerButtonUrl: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerButtonUrl)) {
                    _tmpExpiryBannerButtonUrl = null
                } else {
                    _tmpExpiryBannerButtonUrl = _stmt.getText(_columnIndexOfExpiryBannerButtonUrl)
                }
                val _tmpExpiryBannerBgColor: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerBgColor)) {
                    _tmpExpiryBannerBgColor = null
                } else {
                    _tmpExpiryBannerBgColor = _stmt.getText(_columnIndexOfExpiryBannerBgColor)
                }
                val _tmpExpiryBannerButtonColor: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerButtonColor)) {
                    _tmpExpiryBannerButtonColor = null
                } else {
                    _tmpExpiryBannerButtonColor = _stmt.getText(_columnIndexOfExpiryBannerButtonColor)
                }
                val _tmpExpiryBannerTextColor: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerTextColor)) {
                    _tmpExpiryBannerTextColor = null
                } else {
                    _tmpExpiryBannerTextColor = _stmt.getText(_columnIndexOfExpiryBannerTextColor)
                }
                val _tmpExpiryBannerButtonTextColor: String?
                if (_stmt.isNull(_columnIndexOfExpiryBannerButtonTextColor)) {
                    _tmpExpiryBannerButtonTextColor = null
                } else {
                    _tmpExpiryBannerButtonTextColor = _stmt.getText(_columnIndexOfExpiryBannerButtonTextColor)
                }
                val _tmpPingDisplayFormat: String?
                if (_stmt.isNull(_columnIndexOfPingDisplayFormat)) {
                    _tmpPingDisplayFormat = null
                } else {
                    _tmpPingDisplayFormat = _stmt.getText(_columnIndexOfPingDisplayFormat)
                }
                val _tmpPingProtocol: String?
                if (_stmt.isNull(_columnIndexOfPingProtocol)) {
                    _tmpPingProtocol = null
                } else {
                    _tmpPingProtocol = _stmt.getText(_columnIndexOfPingProtocol)
                }
                val _tmpPingTestUrl: String?
                if (_stmt.isNull(_columnIndexOfPingTestUrl)) {
                    _tmpPingTestUrl = null
                } else {
                    _tmpPingTestUrl = _stmt.getText(_columnIndexOfPingTestUrl)
                }
                val _tmpServerSortOrder: String?
                if (_stmt.isNull(_columnIndexOfServerSortOrder)) {
                    _tmpServerSortOrder = null
                } else {
                    _tmpServerSortOrder = _stmt.getText(_columnIndexOfServerSortOrder)
                }
                val _tmpConnectionButtonStyle: String?
                if (_stmt.isNull(_columnIndexOfConnectionButtonStyle)) {
                    _tmpConnectionButtonStyle = null
                } else {
                    _tmpConnectionButtonStyle = _stmt.getText(_columnIndexOfConnectionButtonStyle)
                }
                val _tmpTunnelDns: String?
                if (_stmt.isNull(_columnIndexOfTunnelDns)) {
                    _tmpTunnelDns = null
                } else {
                    _tmpTunnelDns = _stmt.getText(_columnIndexOfTunnelDns)
                }
                // The last column. NULL becomes null, and a present value is narrowed to Int.
                val _tmpTunnelMtu: Int?
                if (_stmt.isNull(_columnIndexOfTunnelMtu)) {
                    _tmpTunnelMtu = null
                } else {
                    _tmpTunnelMtu = _stmt.getLong(_columnIndexOfTunnelMtu).toInt()
                }
                // Must match SubscriptionEntity's constructor order exactly, as in
                // queryEnabledSubscriptions and kind 25.
                _item = SubscriptionEntity(_tmpId,_tmpName,_tmpCustomName,_tmpProfileName,_tmpRoutingProfileName,_tmpUrl,_tmpHwid,_tmpIsEnabled,_tmpLastUpdated,_tmpUpdateInterval,_tmpServersCount,_tmpCreatedAt,_tmpSupportURL,_tmpWebPageURL,_tmpAnnounceURL,_tmpAnnounce,_tmpOrderIndex,_tmpUserInfoUpload,_tmpUserInfoDownload,_tmpUserInfoTotal,_tmpUserInfoExpire,_tmpShowOnHome,_tmpKeepExpanded,_tmpPerAppProxyEnabled,_tmpPerAppProxyMode,_tmpPerAppProxyAppsCsv,_tmpHideUrl,_tmpHideCheck,_tmpImportedViaCrypt1,_tmpFallbackHostsCsv,_tmpBannerText,_tmpBannerButtonText,_tmpBannerButtonUrl,_tmpBannerBgColor,_tmpBannerButtonColor,_tmpExpiryBannerText,_tmpExpiryBannerButtonText,_tmpExpiryBannerButtonUrl,_tmpExpiryBannerBgColor,_tmpExpiryBannerButtonColor,_tmpExpiryBannerTextColor,_tmpExpiryBannerButtonTextColor,_tmpPingDisplayFormat,_tmpPingProtocol,_tmpPingTestUrl,_tmpServerSortOrder,_tmpConnectionButtonStyle,_tmpTunnelDns,_tmpTunnelMtu)
                // Appended in query order.
                _result.add(_item)
            }
            // The list is returned before finally closes the statement.
            return _result
        } finally {
            // Releases the statement on success and on failure.
            _stmt.close()
        }
    }

    /**
     * Dispatches on kind and returns the chosen result as Any?, which callers cast back. Each
     * branch casts arg with as, which throws if arg is null or of another type. The caller must
     * pair each kind with the right argument: a CorruptionException for 14, a ServerEntity for 18
     * to 20, and an SQLiteConnection for 21 to 28.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The when is used as an expression, so each branch's last expression is the return value.
        // Only 14 and 18 through 28 have bodies. Any other kind, such as 0 or 15, reaches the else
        // branch and throws IllegalArgumentException naming that kind.
        return when (kind) {
            // Logs the failure and returns an empty Preferences, so the caller continues with no
            // stored values instead of the corrupted ones. The exception is not rethrown.
            14 -> {
                // Anything other than a CorruptionException makes this cast throw before anything
                // is logged.
                val exception = arg as CorruptionException
                // Logged at error level with the exception attached, so its stack trace reaches
                // the log.
                Log.e("PreferencesManager", "DataStore corrupted, resetting to defaults", exception)
                // An empty Preferences holds no keys, so a lookup of any key finds nothing.
                emptyPreferences()
            }
            // Yields fullConfigJson when the entity has one and the name otherwise. A server with
            // fullConfigJson null and name "A" yields "A"; a server with non-null config text
            // yields that text.
            18 -> {
                val entity = arg as ServerEntity
                entity.fullConfigJson ?: entity.name
            }
            // Builds a pipe-joined key from protocol, address, port, network and security.
            // proxyProtocol "x", address "h", port 443, network "n" and security "s" give
            // "x|h|443|n|s". Two servers that differ only in other fields, such as name or uuid,
            // produce the same key.
            19 -> {
                val entity = arg as ServerEntity
                // port is an Int and becomes decimal text through string concatenation. The
                // separators are literal pipes, with no escaping of the joined values.
                entity.proxyProtocol + "|" + entity.address + "|" + entity.port + "|" +
                    entity.network + "|" + entity.security
            }
            // Returns the entity's id unchanged. This key is based on identity, whereas kind 19
            // builds its key from connection parameters.
            20 -> {
                val entity = arg as ServerEntity
                entity.id
            }
            // Deletes every row of servers, standalone and subscription-owned alike, and returns
            // Unit.
            21 -> {
                val _connection = arg as SQLiteConnection
                // An unconditional DELETE. No transaction is opened here, so whether it is atomic
                // with other writes depends on how the caller runs it on the connection.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM servers")
                try {
                    // A DELETE yields no rows, so one step executes it completely, and the Boolean
                    // it returns is not needed.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit is written out so the branch value is fixed regardless of what the try
                // block evaluates to.
                Unit
            }
            // Deletes standalone servers that have a recorded negative latency and returns the
            // changed-row count.
            22 -> {
                val _connection = arg as SQLiteConnection
                // All three conditions must hold: no subscription, latency present, latency below
                // zero. Rows written as (subscriptionId, latency) = (null, -1) are deleted. (null,
                // NULL), (null, 120) and ("a", -1) stay, the last because it belongs to a
                // subscription. The IS NOT NULL test states explicitly what latency < 0 already
                // implies in SQL.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM servers WHERE subscriptionId IS NULL AND latency IS NOT NULL AND latency < 0")
                try {
                    _stmt.step()
                    // Room's helper is called right after the delete and before close, and as the
                    // last expression of try it becomes the branch value. The caller therefore
                    // receives the changed-row count as an Int.
                    getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            // Returns a List<ServerEntity> with standalone servers first, in the order set by
            // queryAllServers.
            23 -> queryAllServers(arg as SQLiteConnection)
            // Returns only the servers without a subscription, ordered by orderIndex and then
            // createdAt.
            24 -> queryStandaloneServers(arg as SQLiteConnection)
            // Runs the same SELECT and conversion as queryAllSubscriptions, inline. The result is
            // a List<SubscriptionEntity> in the same order kind 28 produces.
            25 -> {
                val _connection = arg as SQLiteConnection
                // The SQL text is identical to queryAllSubscriptions. A change to that query's
                // filter or ordering has to be made here too for kinds 25 and 28 to keep returning
                // equal lists.
                val _sql: String = "SELECT * FROM subscriptions ORDER BY orderIndex ASC, createdAt DESC"
                // This branch prepares and owns its statement, which the finally block below
                // closes.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // try is an expression here: the list built inside becomes the branch value, and
                // finally closes the statement without changing that value.
                try {
                    // Column lookups throw on a missing name, exactly as in the helper methods,
                    // before any row is stepped.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
                    val _columnIndexOfProfileName: Int = getColumnIndexOrThrow(_stmt, "profileName")
                    val _columnIndexOfRoutingProfileName: Int = getColumnIndexOrThrow(_stmt, "routingProfileName")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfHwid: Int = getColumnIndexOrThrow(_stmt, "hwid")
                    val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                    val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
                    val _columnIndexOfUpdateInterval: Int = getColumnIndexOrThrow(_stmt, "updateInterval")
                    val _columnIndexOfServersCount: Int = getColumnIndexOrThrow(_stmt, "serversCount")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfSupportURL: Int = getColumnIndexOrThrow(_stmt, "supportURL")
                    val _columnIndexOfWebPageURL: Int = getColumnIndexOrThrow(_stmt, "webPageURL")
                    val _columnIndexOfAnnounceURL: Int = getColumnIndexOrThrow(_stmt, "announceURL")
                    val _columnIndexOfAnnounce: Int = getColumnIndexOrThrow(_stmt, "announce")
                    val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                    val _columnIndexOfUserInfoUpload: Int = getColumnIndexOrThrow(_stmt, "userInfoUpload")
                    val _columnIndexOfUserInfoDownload: Int = getColumnIndexOrThrow(_stmt, "userInfoDownload")
                    val _columnIndexOfUserInfoTotal: Int = getColumnIndexOrThrow(_stmt, "userInfoTotal")
                    val _columnIndexOfUserInfoExpire: Int = getColumnIndexOrThrow(_stmt, "userInfoExpire")
                    val _columnIndexOfShowOnHome: Int = getColumnIndexOrThrow(_stmt, "showOnHome")
                    val _columnIndexOfKeepExpanded: Int = getColumnIndexOrThrow(_stmt, "keepExpanded")
                    val _columnIndexOfPerAppProxyEnabled: Int = getColumnIndexOrThrow(_stmt, "perAppProxyEnabled")
                    val _columnIndexOfPerAppProxyMode: Int = getColumnIndexOrThrow(_stmt, "perAppProxyMode")
                    val _columnIndexOfPerAppProxyAppsCsv: Int = getColumnIndexOrThrow(_stmt, "perAppProxyAppsCsv")
                    val _columnIndexOfHideUrl: Int = getColumnIndexOrThrow(_stmt, "hideUrl")
                    val _columnIndexOfHideCheck: Int = getColumnIndexOrThrow(_stmt, "hideCheck")
                    val _columnIndexOfImportedViaCrypt1: Int = getColumnIndexOrThrow(_stmt, "importedViaCrypt1")
                    val _columnIndexOfFallbackHostsCsv: Int = getColumnIndexOrThrow(_stmt, "fallbackHostsCsv")
                    val _columnIndexOfBannerText: Int = getColumnIndexOrThrow(_stmt, "bannerText")
                    val _columnIndexOfBannerButtonText: Int = getColumnIndexOrThrow(_stmt, "bannerButtonText")
                    val _columnIndexOfBannerButtonUrl: Int = getColumnIndexOrThrow(_stmt, "bannerButtonUrl")
                    val _columnIndexOfBannerBgColor: Int = getColumnIndexOrThrow(_stmt, "bannerBgColor")
                    val _columnIndexOfBannerButtonColor: Int = getColumnIndexOrThrow(_stmt, "bannerButtonColor")
                    val _columnIndexOfExpiryBannerText: Int = getColumnIndexOrThrow(_stmt, "expiryBannerText")
                    val _columnIndexOfExpiryBannerButtonText: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonText")
                    val _columnIndexOfExpiryBannerButtonUrl: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonUrl")
                    val _columnIndexOfExpiryBannerBgColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerBgColor")
                    val _columnIndexOfExpiryBannerButtonColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonColor")
                    val _columnIndexOfExpiryBannerTextColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerTextColor")
                    val _columnIndexOfExpiryBannerButtonTextColor: Int = getColumnIndexOrThrow(_stmt, "expiryBannerButtonTextColor")
                    val _columnIndexOfPingDisplayFormat: Int = getColumnIndexOrThrow(_stmt, "pingDisplayFormat")
                    val _columnIndexOfPingProtocol: Int = getColumnIndexOrThrow(_stmt, "pingProtocol")
                    val _columnIndexOfPingTestUrl: Int = getColumnIndexOrThrow(_stmt, "pingTestUrl")
                    val _columnIndexOfServerSortOrder: Int = getColumnIndexOrThrow(_stmt, "serverSortOrder")
                    val _columnIndexOfConnectionButtonStyle: Int = getColumnIndexOrThrow(_stmt, "connectionButtonStyle")
                    val _columnIndexOfTunnelDns: Int = getColumnIndexOrThrow(_stmt, "tunnelDns")
                    val _columnIndexOfTunnelMtu: Int = getColumnIndexOrThrow(_stmt, "tunnelMtu")
                    // Empty when the subscriptions table has no rows.
                    val _result: MutableList<SubscriptionEntity> = mutableListOf()
                    // One entity per row, in ORDER BY order.
                    while (_stmt.step()) {
                        val _item: SubscriptionEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpCustomName: String?
                        if (_stmt.isNull(_columnIndexOfCustomName)) {
                            _tmpCustomName = null
                        } else {
                            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                        }
                        val _tmpProfileName: String?
                        if (_stmt.isNull(_columnIndexOfProfileName)) {
                            _tmpProfileName = null
                        } else {
                            _tmpProfileName = _stmt.getText(_columnIndexOfProfileName)
                        }
                        val _tmpRoutingProfileName: String?
                        if (_stmt.isNull(_columnIndexOfRoutingProfileName)) {
                            _tmpRoutingProfileName = null
                        } else {
                            _tmpRoutingProfileName = _stmt.getText(_columnIndexOfRoutingProfileName)
                        }
                        // url is non-null and read directly.
                        val _tmpUrl: String
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        val _tmpHwid: String?
                        if (_stmt.isNull(_columnIndexOfHwid)) {
                            _tmpHwid = null
                        } else {
                            _tmpHwid = _stmt.getText(_columnIndexOfHwid)
                        }
                        // No filter applies here, so a stored 0 gives false and any nonzero value
                        // gives true.
                        val _tmpIsEnabled: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                        _tmpIsEnabled = _tmp != 0
                        val _tmpLastUpdated: Long?
                        if (_stmt.isNull(_columnIndexOfLastUpdated)) {
                            _tmpLastUpdated = null
                        } else {
                            _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
                        }
                        val _tmpUpdateInterval: Long?
                        if (_stmt.isNull(_columnIndexOfUpdateInterval)) {
                            _tmpUpdateInterval = null
                        } else {
                            _tmpUpdateInterval = _stmt.getLong(_columnIndexOfUpdateInterval)
                        }
                        // serversCount and the orderIndex further down are narrowed to Int, so
                        // only the low 32 bits of the stored value survive.
                        val _tmpServersCount: Int
                        _tmpServersCount = _stmt.getLong(_columnIndexOfServersCount).toInt()
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpSupportURL: String?
                        if (_stmt.isNull(_columnIndexOfSupportURL)) {
                            _tmpSupportURL = null
                        } else {
                            _tmpSupportURL = _stmt.getText(_columnIndexOfSupportURL)
                        }
                        val _tmpWebPageURL: String?
                        if (_stmt.isNull(_columnIndexOfWebPageURL)) {
                            _tmpWebPageURL = null
                        } else {
                            _tmpWebPageURL = _stmt.getText(_columnIndexOfWebPageURL)
                        }
                        val _tmpAnnounceURL: String?
                        if (_stmt.isNull(_columnIndexOfAnnounceURL)) {
                            _tmpAnnounceURL = null
                        } else {
                            _tmpAnnounceURL = _stmt.getText(_columnIndexOfAnnounceURL)
                        }
                        val _tmpAnnounce: String?
                        if (_stmt.isNull(_columnIndexOfAnnounce)) {
                            _tmpAnnounce = null
                        } else {
                            _tmpAnnounce = _stmt.getText(_columnIndexOfAnnounce)
                        }
                        val _tmpOrderIndex: Int
                        _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                        // The userInfo columns stay nullable Longs with no narrowing.
                        val _tmpUserInfoUpload: Long?
                        if (_stmt.isNull(_columnIndexOfUserInfoUpload)) {
                            _tmpUserInfoUpload = null
                        } else {
                            _tmpUserInfoUpload = _stmt.getLong(_columnIndexOfUserInfoUpload)
                        }
                        val _tmpUserInfoDownload: Long?
                        if (_stmt.isNull(_columnIndexOfUserInfoDownload)) {
                            _tmpUserInfoDownload = null
                        } else {
                            _tmpUserInfoDownload = _stmt.getLong(_columnIndexOfUserInfoDownload)
                        }
                        val _tmpUserInfoTotal: Long?
                        if (_stmt.isNull(_columnIndexOfUserInfoTotal)) {
                            _tmpUserInfoTotal = null
                        } else {
                            _tmpUserInfoTotal = _stmt.getLong(_columnIndexOfUserInfoTotal)
                        }
                        val _tmpUserInfoExpire: Long?
                        if (_stmt.isNull(_columnIndexOfUserInfoExpire)) {
                            _tmpUserInfoExpire = null
                        } else {
                            _tmpUserInfoExpire = _stmt.getLong(_columnIndexOfUserInfoExpire)
                        }
                        // showOnHome keeps three states: null, false for 0, true for any other
                        // integer.
                        val _tmpShowOnHome: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfShowOnHome)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfShowOnHome).toInt()
                        }
                        // let leaves NULL as null and compares present values with zero.
                        _tmpShowOnHome = _tmp_1?.let { it != 0 }
                        val _tmpKeepExpanded: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfKeepExpanded)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfKeepExpanded).toInt()
                        }
                        _tmpKeepExpanded = _tmp_2?.let { it != 0 }
                        // A two-state flag read without isNull, like hideUrl, hideCheck and
                        // importedViaCrypt1 below.
                        val _tmpPerAppProxyEnabled: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfPerAppProxyEnabled).toInt()
                        _tmpPerAppProxyEnabled = _tmp_3 != 0
                        val _tmpPerAppProxyMode: String
                        _tmpPerAppProxyMode = _stmt.getText(_columnIndexOfPerAppProxyMode)
                        val _tmpPerAppProxyAppsCsv: String
                        _tmpPerAppProxyAppsCsv = _stmt.getText(_columnIndexOfPerAppProxyAppsCsv)
                        val _tmpHideUrl: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfHideUrl).toInt()
                        _tmpHideUrl = _tmp_4 != 0
                        val _tmpHideCheck: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfHideCheck).toInt()
                        _tmpHideCheck = _tmp_5 != 0
                        val _tmpImportedViaCrypt1: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfImportedViaCrypt1).toInt()
                        _tmpImportedViaCrypt1 = _tmp_6 != 0
                        // fallbackHostsCsv is non-null and kept as one unsplit string.
                        val _tmpFallbackHostsCsv: String
                        _tmpFallbackHostsCsv = _stmt.getText(_columnIndexOfFallbackHostsCsv)
                        val _tmpBannerText: String?
                        if (_stmt.isNull(_columnIndexOfBannerText)) {
                            _tmpBannerText = null
                        } else {
                            _tmpBannerText = _stmt.getText(_columnIndexOfBannerText)
                        }
                        val _tmpBannerButtonText: String?
                        if (_stmt.isNull(_columnIndexOfBannerButtonText)) {
                            _tmpBannerButtonText = null
                        } else {
                            _tmpBannerButtonText = _stmt.getText(_columnIndexOfBannerButtonText)
                        }
                        val _tmpBannerButtonUrl: String?
                        if (_stmt.isNull(_columnIndexOfBannerButtonUrl)) {
                            _tmpBannerButtonUrl = null
                        } else {
                            _tmpBannerButtonUrl = _stmt.getText(_columnIndexOfBannerButtonUrl)
                        }
                        val _tmpBannerBgColor: String?
                        if (_stmt.isNull(_columnIndexOfBannerBgColor)) {
                            _tmpBannerBgColor = null
                        } else {
                            _tmpBannerBgColor = _stmt.getText(_columnIndexOfBannerBgColor)
                        }
                        val _tmpBannerButtonColor: String?
                        if (_stmt.isNull(_columnIndexOfBannerButtonColor)) {
                            _tmpBannerButtonColor = null
                        } else {
                            _tmpBannerButtonColor = _stmt.getText(_columnIndexOfBannerButtonColor)
                        }
                        val _tmpExpiryBannerText: String?
                        if (_stmt.isNull(_columnIndexOfExpiryBannerText)) {
                            _tmpExpiryBannerText = null
                        } else {
                            _tmpExpiryBannerText = _stmt.getText(_columnIndexOfExpiryBannerText)
                        }
                        val _tmpExpiryBannerButtonText: String?
                        if (_stmt.isNull(_columnIndexOfExpiryBannerButtonText)) {
                            _tmpExpiryBannerButtonText = null
                        } else {
                            _tmpExpiryBannerButtonText = _stmt.getText(_columnIndexOfExpiryBannerButtonText)
                        }
                        val _tmpExpiryBannerButtonUrl: String?
                        if (_stmt.isNull(_columnIndexOfExpiryBannerButtonUrl)) {
                            _tmpExpiryBannerButtonUrl = null
                        } else {
                            _tmpExpiryBannerButtonUrl = _stmt.getText(_columnIndexOfExpiryBannerButtonUrl)
                        }
                        val _tmpExpiryBannerBgColor: String?
                        if (_stmt.isNull(_columnIndexOfExpiryBannerBgColor)) {
                            _tmpExpiryBannerBgColor = null
                        } else {
                            _tmpExpiryBannerBgColor = _stmt.getText(_columnIndexOfExpiryBannerBgColor)
                        }
                        val _tmpExpiryBannerButtonColor: String?
                        if (_stmt.isNull(_columnIndexOfExpiryBannerButtonColor)) {
                            _tmpExpiryBannerButtonColor = null
                        } else {
                            _tmpExpiryBannerButtonColor = _stmt.getText(_columnIndexOfExpiryBannerButtonColor)
                        }
                        val _tmpExpiryBannerTextColor: String?
                        if (_stmt.isNull(_columnIndexOfExpiryBannerTextColor)) {
                            _tmpExpiryBannerTextColor = null
                        } else {
                            _tmpExpiryBannerTextColor = _stmt.getText(_columnIndexOfExpiryBannerTextColor)
                        }
                        val _tmpExpiryBannerButtonTextColor: String?
                        if (_stmt.isNull(_columnIndexOfExpiryBannerButtonTextColor)) {
                            _tmpExpiryBannerButtonTextColor = null
                        } else {
                            _tmpExpiryBannerButtonTextColor = _stmt.getText(_columnIndexOfExpiryBannerButtonTextColor)
                        }
                        val _tmpPingDisplayFormat: String?
                        if (_stmt.isNull(_columnIndexOfPingDisplayFormat)) {
                            _tmpPingDisplayFormat = null
                        } else {
                            _tmpPingDisplayFormat = _stmt.getText(_columnIndexOfPingDisplayFormat)
                        }
                        val _tmpPingProtocol: String?
                        if (_stmt.isNull(_columnIndexOfPingProtocol)) {
                            _tmpPingProtocol = null
                        } else {
                            _tmpPingProtocol = _stmt.getText(_columnIndexOfPingProtocol)
                        }
                        val _tmpPingTestUrl: String?
                        if (_stmt.isNull(_columnIndexOfPingTestUrl)) {
                            _tmpPingTestUrl = null
                        } else {
                            _tmpPingTestUrl = _stmt.getText(_columnIndexOfPingTestUrl)
                        }
                        val _tmpServerSortOrder: String?
                        if (_stmt.isNull(_columnIndexOfServerSortOrder)) {
                            _tmpServerSortOrder = null
                        } else {
                            _tmpServerSortOrder = _stmt.getText(_columnIndexOfServerSortOrder)
                        }
                        val _tmpConnectionButtonStyle: String?
                        if (_stmt.isNull(_columnIndexOfConnectionButtonStyle)) {
                            _tmpConnectionButtonStyle = null
                        } else {
                            _tmpConnectionButtonStyle = _stmt.getText(_columnIndexOfConnectionButtonStyle)
                        }
                        val _tmpTunnelDns: String?
                        if (_stmt.isNull(_columnIndexOfTunnelDns)) {
                            _tmpTunnelDns = null
                        } else {
                            _tmpTunnelDns = _stmt.getText(_columnIndexOfTunnelDns)
                        }
                        // tunnelMtu is the one nullable Int; NULL stays null.
                        val _tmpTunnelMtu: Int?
                        if (_stmt.isNull(_columnIndexOfTunnelMtu)) {
                            _tmpTunnelMtu = null
                        } else {
                            _tmpTunnelMtu = _stmt.getLong(_columnIndexOfTunnelMtu).toInt()
                        }
                        // Uses the same 49-argument positional order as the two subscription
                        // helpers and must change along with them.
                        _item = SubscriptionEntity(_tmpId,_tmpName,_tmpCustomName,_tmpProfileName,_tmpRoutingProfileName,_tmpUrl,_tmpHwid,_tmpIsEnabled,_tmpLastUpdated,_tmpUpdateInterval,_tmpServersCount,_tmpCreatedAt,_tmpSupportURL,_tmpWebPageURL,_tmpAnnounceURL,_tmpAnnounce,_tmpOrderIndex,_tmpUserInfoUpload,_tmpUserInfoDownload,_tmpUserInfoTotal,_tmpUserInfoExpire,_tmpShowOnHome,_tmpKeepExpanded,_tmpPerAppProxyEnabled,_tmpPerAppProxyMode,_tmpPerAppProxyAppsCsv,_tmpHideUrl,_tmpHideCheck,_tmpImportedViaCrypt1,_tmpFallbackHostsCsv,_tmpBannerText,_tmpBannerButtonText,_tmpBannerButtonUrl,_tmpBannerBgColor,_tmpBannerButtonColor,_tmpExpiryBannerText,_tmpExpiryBannerButtonText,_tmpExpiryBannerButtonUrl,_tmpExpiryBannerBgColor,_tmpExpiryBannerButtonColor,_tmpExpiryBannerTextColor,_tmpExpiryBannerButtonTextColor,_tmpPingDisplayFormat,_tmpPingProtocol,_tmpPingTestUrl,_tmpServerSortOrder,_tmpConnectionButtonStyle,_tmpTunnelDns,_tmpTunnelMtu)
                        // Appended in query order.
                        _result.add(_item)
                    }
                    // This list is the try expression's value and so becomes the branch result.
                    _result
                } finally {
                    // Runs after the list is produced, releasing the statement on every path.
                    _stmt.close()
                }
            }
            // Returns only subscriptions stored with isEnabled = 1.
            26 -> queryEnabledSubscriptions(arg as SQLiteConnection)
            // Returns the orderIndex for a newly appended subscription: one more than the current
            // maximum, or 0 when the table is empty.
            27 -> {
                val _connection = arg as SQLiteConnection
                // MAX over no rows is NULL; COALESCE turns it into -1, and adding 1 gives 0. With
                // orderIndex values 0, 3 and 4 the result is 5, and gaps such as 1 and 2 are not
                // reused.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT COALESCE(MAX(orderIndex), -1) + 1 FROM subscriptions")
                try {
                    // An aggregate query without GROUP BY returns one row, so step is expected to
                    // return true; the 0 branch covers a step that returns false. Column 0 is read
                    // as Long and narrowed to Int.
                    if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                } finally {
                    // The statement is closed after the value is read, whichever branch produced
                    // it.
                    _stmt.close()
                }
            }
            // Returns every subscription, enabled or not, in orderIndex order with newer rows
            // first on ties.
            28 -> queryAllSubscriptions(arg as SQLiteConnection)
            else -> throw IllegalArgumentException("DaoQueryFunction has no body for kind " + kind)
        }
    }
}
