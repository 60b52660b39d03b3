/*
 * Rewrites an existing server or subscription row in place from an entity. createQuery returns an
 * UPDATE that sets every column and selects the row by id, and bind fills the SET placeholders and
 * then the WHERE placeholder. Room's EntityDeleteOrUpdateAdapter prepares the query and calls bind
 * once for each entity. The kind fixed at construction chooses both the SQL and the entity class
 * that the cast expects. The private bind methods use the same index layout as InsertAdapter's, so
 * adding a column means changing the SQL text and the bind code in both adapters.
 */
package adapters

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import llc.itdev.incy.data.local.entity.ServerEntity
import llc.itdev.incy.data.local.entity.SubscriptionEntity

/**
 * Room update adapters of the DAOs, one per [kind]: 1 rewrites a [ServerEntity] row, 2 a
 * [SubscriptionEntity] row, both matched by id. A missing row changes nothing.
 */
class UpdateAdapter(val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * Only 1 selects the servers statement. Any other kind, including 2, gets the subscriptions
     * statement.
     */
    override fun createQuery(): String = when (kind) {
        // SET lists the 73 columns at placeholders 1 to 73, and the WHERE id is placeholder 74. OR
        // ABORT tells SQLite to stop this statement on a constraint failure, undo its changes and
        // report the error, rather than replace or skip a row.
        1 -> "UPDATE OR ABORT `servers` SET `id` = ?,`name` = ?,`address` = ?,`port` = ?,`proxyProtocol` = ?,`uuid` = ?,`password` = ?,`method` = ?,`flow` = ?,`encryption` = ?,`alterId` = ?,`network` = ?,`security` = ?,`sni` = ?,`allowInsecure` = ?,`fingerprint` = ?,`publicKey` = ?,`shortId` = ?,`spiderX` = ?,`path` = ?,`host` = ?,`serviceName` = ?,`authority` = ?,`alpn` = ?,`headerType` = ?,`xhttpMode` = ?,`xhttpExtra` = ?,`kcpSeed` = ?,`quicSecurity` = ?,`quicKey` = ?,`finalmask` = ?,`pinnedPeerCertSha256` = ?,`verifyPeerCertByName` = ?,`echConfigList` = ?,`mldsa65Verify` = ?,`hy2Obfs` = ?,`hy2ObfsPassword` = ?,`hy2UpMbps` = ?,`hy2DownMbps` = ?,`portHopping` = ?,`portHoppingInterval` = ?,`wgAddress` = ?,`wgReserved` = ?,`wgMtu` = ?,`wgPresharedKey` = ?,`wgAllowedIPs` = ?,`wgPersistentKeepalive` = ?,`wgDns` = ?,`amneziaConfText` = ?,`username` = ?,`sstpSni` = ?,`sstpDns` = ?,`sstpAllowInsecure` = ?,`sstpCaCert` = ?,`ocGroup` = ?,`ocSni` = ?,`ocAllowInsecure` = ?,`ocServerCertSha256` = ?,`olcrtcCarrier` = ?,`olcrtcRoomId` = ?,`olcrtcClientId` = ?,`olcrtcKeyHex` = ?,`olcrtcTransport` = ?,`olcrtcDns` = ?,`noises` = ?,`isActive` = ?,`customDescription` = ?,`fullConfigJson` = ?,`subscriptionId` = ?,`latency` = ?,`lastConnected` = ?,`createdAt` = ?,`orderIndex` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `subscriptions` SET `id` = ?,`name` = ?,`customName` = ?,`profileName` = ?,`routingProfileName` = ?,`url` = ?,`hwid` = ?,`isEnabled` = ?,`lastUpdated` = ?,`updateInterval` = ?,`serversCount` = ?,`createdAt` = ?,`supportURL` = ?,`webPageURL` = ?,`announceURL` = ?,`announce` = ?,`orderIndex` = ?,`userInfoUpload` = ?,`userInfoDownload` = ?,`userInfoTotal` = ?,`userInfoExpire` = ?,`showOnHome` = ?,`keepExpanded` = ?,`perAppProxyEnabled` = ?,`perAppProxyMode` = ?,`perAppProxyAppsCsv` = ?,`hideUrl` = ?,`hideCheck` = ?,`importedViaCrypt1` = ?,`fallbackHostsCsv` = ?,`bannerText` = ?,`bannerButtonText` = ?,`bannerButtonUrl` = ?,`bannerBgColor` = ?,`bannerButtonColor` = ?,`expiryBannerText` = ?,`expiryBannerButtonText` = ?,`expiryBannerButtonUrl` = ?,`expiryBannerBgColor` = ?,`expiryBannerButtonColor` = ?,`expiryBannerTextColor` = ?,`expiryBannerButtonTextColor` = ?,`pingDisplayFormat` = ?,`pingProtocol` = ?,`pingTestUrl` = ?,`serverSortOrder` = ?,`connectionButtonStyle` = ?,`tunnelDns` = ?,`tunnelMtu` = ? WHERE `id` = ?"
    }

    /**
     * SQLite matches values to placeholders by index, not by the order of bind calls. The WHERE
     * key is bound last here only because its index follows all the SET indexes.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            1 -> {
                // The cast throws ClassCastException when the entity does not match the kind,
                // before any placeholder is bound.
                val server = entity as ServerEntity
                bindServer(statement, server)
                // Index 74 is the WHERE id. It takes the same id bound at SET index 1, so the
                // statement finds the row by the entity's id and writes that id back unchanged.
                // For an id of "a1", both index 1 and index 74 hold "a1".
                statement.bindText(74, server.id)
            }
            else -> {
                // The same cast rule applies: a ServerEntity passed to a non-1 adapter fails here.
                val subscription = entity as SubscriptionEntity
                bindSubscription(statement, subscription)
                // Index 50 is the subscription's WHERE id and equals the value bound at index 1,
                // so the id column is rewritten with its own value.
                statement.bindText(50, subscription.id)
            }
        }
    }

    /**
     * Fills SET placeholders 1 to 73 exactly as InsertAdapter fills its VALUES. It leaves index 74
     * alone; bind sets that afterwards. Because every column is set, this is never a partial
     * update: each column takes the entity's current value.
     */
    private fun bindServer(statement: SQLiteStatement, entity: ServerEntity) {
        // id goes to SET index 1. It must equal the WHERE value at 74, which bind takes from the
        // same entity.
        entity.id.let { v -> statement.bindText(1, v) }
        entity.name.let { v -> statement.bindText(2, v) }
        entity.address.let { v -> statement.bindText(3, v) }
        // A port of 8443 is bound as 8443L at index 4.
        entity.port.let { v -> statement.bindLong(4, v.toLong()) }
        entity.proxyProtocol.let { v -> statement.bindText(5, v) }
        entity.uuid.let { v -> statement.bindText(6, v) }
        // A nullable field that is null in the entity overwrites whatever the row held with NULL,
        // so an update clears a previously stored password.
        entity.password.let { v -> if (v == null) statement.bindNull(7) else statement.bindText(7, v) }
        entity.method.let { v -> if (v == null) statement.bindNull(8) else statement.bindText(8, v) }
        entity.flow.let { v -> if (v == null) statement.bindNull(9) else statement.bindText(9, v) }
        entity.encryption.let { v -> statement.bindText(10, v) }
        // alterId null clears the column, and 64 stores 64L.
        entity.alterId.let { v -> if (v == null) statement.bindNull(11) else statement.bindLong(11, v.toLong()) }
        entity.network.let { v -> statement.bindText(12, v) }
        entity.security.let { v -> statement.bindText(13, v) }
        entity.sni.let { v -> if (v == null) statement.bindNull(14) else statement.bindText(14, v) }
        // allowInsecure keeps three states: null stores NULL, true stores 1 and false stores 0.
        entity.allowInsecure.let { v -> if (v == null) statement.bindNull(15) else statement.bindLong(15, if (v) 1L else 0L) }
        entity.fingerprint.let { v -> if (v == null) statement.bindNull(16) else statement.bindText(16, v) }
        entity.publicKey.let { v -> if (v == null) statement.bindNull(17) else statement.bindText(17, v) }
        entity.shortId.let { v -> if (v == null) statement.bindNull(18) else statement.bindText(18, v) }
        entity.spiderX.let { v -> if (v == null) statement.bindNull(19) else statement.bindText(19, v) }
        entity.path.let { v -> if (v == null) statement.bindNull(20) else statement.bindText(20, v) }
        entity.host.let { v -> if (v == null) statement.bindNull(21) else statement.bindText(21, v) }
        entity.serviceName.let { v -> if (v == null) statement.bindNull(22) else statement.bindText(22, v) }
        entity.authority.let { v -> if (v == null) statement.bindNull(23) else statement.bindText(23, v) }
        entity.alpn.let { v -> if (v == null) statement.bindNull(24) else statement.bindText(24, v) }
        entity.headerType.let { v -> if (v == null) statement.bindNull(25) else statement.bindText(25, v) }
        entity.xhttpMode.let { v -> if (v == null) statement.bindNull(26) else statement.bindText(26, v) }
        entity.xhttpExtra.let { v -> if (v == null) statement.bindNull(27) else statement.bindText(27, v) }
        entity.kcpSeed.let { v -> if (v == null) statement.bindNull(28) else statement.bindText(28, v) }
        entity.quicSecurity.let { v -> if (v == null) statement.bindNull(29) else statement.bindText(29, v) }
        entity.quicKey.let { v -> if (v == null) statement.bindNull(30) else statement.bindText(30, v) }
        entity.finalmask.let { v -> if (v == null) statement.bindNull(31) else statement.bindText(31, v) }
        entity.pinnedPeerCertSha256.let { v -> if (v == null) statement.bindNull(32) else statement.bindText(32, v) }
        entity.verifyPeerCertByName.let { v -> if (v == null) statement.bindNull(33) else statement.bindText(33, v) }
        entity.echConfigList.let { v -> if (v == null) statement.bindNull(34) else statement.bindText(34, v) }
        entity.mldsa65Verify.let { v -> if (v == null) statement.bindNull(35) else statement.bindText(35, v) }
        entity.hy2Obfs.let { v -> if (v == null) statement.bindNull(36) else statement.bindText(36, v) }
        entity.hy2ObfsPassword.let { v -> if (v == null) statement.bindNull(37) else statement.bindText(37, v) }
        // Upload and download figures are widened with toLong, and null clears them.
        entity.hy2UpMbps.let { v -> if (v == null) statement.bindNull(38) else statement.bindLong(38, v.toLong()) }
        entity.hy2DownMbps.let { v -> if (v == null) statement.bindNull(39) else statement.bindLong(39, v.toLong()) }
        entity.portHopping.let { v -> if (v == null) statement.bindNull(40) else statement.bindText(40, v) }
        entity.portHoppingInterval.let { v -> if (v == null) statement.bindNull(41) else statement.bindText(41, v) }
        entity.wgAddress.let { v -> if (v == null) statement.bindNull(42) else statement.bindText(42, v) }
        entity.wgReserved.let { v -> if (v == null) statement.bindNull(43) else statement.bindText(43, v) }
        entity.wgMtu.let { v -> if (v == null) statement.bindNull(44) else statement.bindLong(44, v.toLong()) }
        entity.wgPresharedKey.let { v -> if (v == null) statement.bindNull(45) else statement.bindText(45, v) }
        entity.wgAllowedIPs.let { v -> if (v == null) statement.bindNull(46) else statement.bindText(46, v) }
        entity.wgPersistentKeepalive.let { v -> if (v == null) statement.bindNull(47) else statement.bindLong(47, v.toLong()) }
        entity.wgDns.let { v -> if (v == null) statement.bindNull(48) else statement.bindText(48, v) }
        entity.amneziaConfText.let { v -> if (v == null) statement.bindNull(49) else statement.bindText(49, v) }
        entity.username.let { v -> if (v == null) statement.bindNull(50) else statement.bindText(50, v) }
        entity.sstpSni.let { v -> if (v == null) statement.bindNull(51) else statement.bindText(51, v) }
        entity.sstpDns.let { v -> if (v == null) statement.bindNull(52) else statement.bindText(52, v) }
        // sstpAllowInsecure, and ocAllowInsecure at index 57, are bound without a null check, so
        // an update always leaves 1 or 0 there.
        entity.sstpAllowInsecure.let { v -> statement.bindLong(53, if (v) 1L else 0L) }
        entity.sstpCaCert.let { v -> if (v == null) statement.bindNull(54) else statement.bindText(54, v) }
        entity.ocGroup.let { v -> if (v == null) statement.bindNull(55) else statement.bindText(55, v) }
        entity.ocSni.let { v -> if (v == null) statement.bindNull(56) else statement.bindText(56, v) }
        entity.ocAllowInsecure.let { v -> statement.bindLong(57, if (v) 1L else 0L) }
        entity.ocServerCertSha256.let { v -> if (v == null) statement.bindNull(58) else statement.bindText(58, v) }
        entity.olcrtcCarrier.let { v -> if (v == null) statement.bindNull(59) else statement.bindText(59, v) }
        entity.olcrtcRoomId.let { v -> if (v == null) statement.bindNull(60) else statement.bindText(60, v) }
        entity.olcrtcClientId.let { v -> if (v == null) statement.bindNull(61) else statement.bindText(61, v) }
        entity.olcrtcKeyHex.let { v -> if (v == null) statement.bindNull(62) else statement.bindText(62, v) }
        entity.olcrtcTransport.let { v -> if (v == null) statement.bindNull(63) else statement.bindText(63, v) }
        entity.olcrtcDns.let { v -> if (v == null) statement.bindNull(64) else statement.bindText(64, v) }
        entity.noises.let { v -> if (v == null) statement.bindNull(65) else statement.bindText(65, v) }
        // isActive is written as 1 or 0 on every update.
        entity.isActive.let { v -> statement.bindLong(66, if (v) 1L else 0L) }
        entity.customDescription.let { v -> if (v == null) statement.bindNull(67) else statement.bindText(67, v) }
        entity.fullConfigJson.let { v -> if (v == null) statement.bindNull(68) else statement.bindText(68, v) }
        entity.subscriptionId.let { v -> if (v == null) statement.bindNull(69) else statement.bindText(69, v) }
        // latency and lastConnected are written from the entity like every other column. A null
        // clears them, and a latency of 120 stores 120L.
        entity.latency.let { v -> if (v == null) statement.bindNull(70) else statement.bindLong(70, v.toLong()) }
        entity.lastConnected.let { v -> if (v == null) statement.bindNull(71) else statement.bindLong(71, v.toLong()) }
        // createdAt is rewritten from the entity too, so the row's creation time becomes whatever
        // the entity carries.
        entity.createdAt.let { v -> statement.bindLong(72, v.toLong()) }
        // orderIndex is the last SET placeholder, 73, directly before the WHERE id at 74. Adding a
        // column shifts the WHERE index, so the literal 74 in bind must change with it.
        entity.orderIndex.let { v -> statement.bindLong(73, v.toLong()) }
    }

    /**
     * Fills SET placeholders 1 to 49 under the same rules as bindServer. bind adds the WHERE id at
     * 50 afterwards.
     */
    private fun bindSubscription(statement: SQLiteStatement, entity: SubscriptionEntity) {
        entity.id.let { v -> statement.bindText(1, v) }
        entity.name.let { v -> statement.bindText(2, v) }
        entity.customName.let { v -> if (v == null) statement.bindNull(3) else statement.bindText(3, v) }
        entity.profileName.let { v -> if (v == null) statement.bindNull(4) else statement.bindText(4, v) }
        entity.routingProfileName.let { v -> if (v == null) statement.bindNull(5) else statement.bindText(5, v) }
        entity.url.let { v -> statement.bindText(6, v) }
        entity.hwid.let { v -> if (v == null) statement.bindNull(7) else statement.bindText(7, v) }
        // isEnabled has no null check and always stores 1 or 0.
        entity.isEnabled.let { v -> statement.bindLong(8, if (v) 1L else 0L) }
        // lastUpdated and updateInterval are cleared to NULL when the entity holds null.
        entity.lastUpdated.let { v -> if (v == null) statement.bindNull(9) else statement.bindLong(9, v.toLong()) }
        entity.updateInterval.let { v -> if (v == null) statement.bindNull(10) else statement.bindLong(10, v.toLong()) }
        entity.serversCount.let { v -> statement.bindLong(11, v.toLong()) }
        entity.createdAt.let { v -> statement.bindLong(12, v.toLong()) }
        entity.supportURL.let { v -> if (v == null) statement.bindNull(13) else statement.bindText(13, v) }
        entity.webPageURL.let { v -> if (v == null) statement.bindNull(14) else statement.bindText(14, v) }
        entity.announceURL.let { v -> if (v == null) statement.bindNull(15) else statement.bindText(15, v) }
        entity.announce.let { v -> if (v == null) statement.bindNull(16) else statement.bindText(16, v) }
        entity.orderIndex.let { v -> statement.bindLong(17, v.toLong()) }
        // Each userInfo number that is null in the entity replaces the stored value with NULL.
        entity.userInfoUpload.let { v -> if (v == null) statement.bindNull(18) else statement.bindLong(18, v.toLong()) }
        entity.userInfoDownload.let { v -> if (v == null) statement.bindNull(19) else statement.bindLong(19, v.toLong()) }
        entity.userInfoTotal.let { v -> if (v == null) statement.bindNull(20) else statement.bindLong(20, v.toLong()) }
        entity.userInfoExpire.let { v -> if (v == null) statement.bindNull(21) else statement.bindLong(21, v.toLong()) }
        // showOnHome and keepExpanded are three-state flags: NULL, 1 or 0.
        entity.showOnHome.let { v -> if (v == null) statement.bindNull(22) else statement.bindLong(22, if (v) 1L else 0L) }
        entity.keepExpanded.let { v -> if (v == null) statement.bindNull(23) else statement.bindLong(23, if (v) 1L else 0L) }
        // perAppProxyEnabled, hideUrl, hideCheck and importedViaCrypt1 are bound without a null
        // check, so they always store 1 or 0.
        entity.perAppProxyEnabled.let { v -> statement.bindLong(24, if (v) 1L else 0L) }
        // perAppProxyMode, perAppProxyAppsCsv and fallbackHostsCsv take text with no null check,
        // so an update never sets them to NULL.
        entity.perAppProxyMode.let { v -> statement.bindText(25, v) }
        entity.perAppProxyAppsCsv.let { v -> statement.bindText(26, v) }
        entity.hideUrl.let { v -> statement.bindLong(27, if (v) 1L else 0L) }
        entity.hideCheck.let { v -> statement.bindLong(28, if (v) 1L else 0L) }
        entity.importedViaCrypt1.let { v -> statement.bindLong(29, if (v) 1L else 0L) }
        entity.fallbackHostsCsv.let { v -> statement.bindText(30, v) }
        // The banner and expiry banner texts, URLs and colours are optional text, and null clears
        // each one.
        entity.bannerText.let { v -> if (v == null) statement.bindNull(31) else statement.bindText(31, v) }
        entity.bannerButtonText.let { v -> if (v == null) statement.bindNull(32) else statement.bindText(32, v) }
        entity.bannerButtonUrl.let { v -> if (v == null) statement.bindNull(33) else statement.bindText(33, v) }
        entity.bannerBgColor.let { v -> if (v == null) statement.bindNull(34) else statement.bindText(34, v) }
        entity.bannerButtonColor.let { v -> if (v == null) statement.bindNull(35) else statement.bindText(35, v) }
        entity.expiryBannerText.let { v -> if (v == null) statement.bindNull(36) else statement.bindText(36, v) }
        entity.expiryBannerButtonText.let { v -> if (v == null) statement.bindNull(37) else statement.bindText(37, v) }
        entity.expiryBannerButtonUrl.let { v -> if (v == null) statement.bindNull(38) else statement.bindText(38, v) }
        entity.expiryBannerBgColor.let { v -> if (v == null) statement.bindNull(39) else statement.bindText(39, v) }
        entity.expiryBannerButtonColor.let { v -> if (v == null) statement.bindNull(40) else statement.bindText(40, v) }
        entity.expiryBannerTextColor.let { v -> if (v == null) statement.bindNull(41) else statement.bindText(41, v) }
        entity.expiryBannerButtonTextColor.let { v -> if (v == null) statement.bindNull(42) else statement.bindText(42, v) }
        // The ping, sort, button style and tunnel DNS settings are optional text, and a null value
        // clears the stored setting.
        entity.pingDisplayFormat.let { v -> if (v == null) statement.bindNull(43) else statement.bindText(43, v) }
        entity.pingProtocol.let { v -> if (v == null) statement.bindNull(44) else statement.bindText(44, v) }
        entity.pingTestUrl.let { v -> if (v == null) statement.bindNull(45) else statement.bindText(45, v) }
        entity.serverSortOrder.let { v -> if (v == null) statement.bindNull(46) else statement.bindText(46, v) }
        entity.connectionButtonStyle.let { v -> if (v == null) statement.bindNull(47) else statement.bindText(47, v) }
        entity.tunnelDns.let { v -> if (v == null) statement.bindNull(48) else statement.bindText(48, v) }
        // tunnelMtu is SET placeholder 49, directly before the WHERE id at 50. A value of 1500 is
        // bound as 1500L. Adding a column after it requires changing the 50 in bind.
        entity.tunnelMtu.let { v -> if (v == null) statement.bindNull(49) else statement.bindLong(49, v.toLong()) }
    }
}
