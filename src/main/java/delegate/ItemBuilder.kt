/*
 * Describes the servers and subscriptions schema to Room's connection manager. The manager calls
 * createAllTables for a new file, dropAllTables for a destructive migration, onPreMigrate and
 * onPostMigrate around migrations, onValidateSchema to accept the result, and onOpen once a
 * connection is ready. The identity string given to the superclass is the one createAllTables
 * writes into room_master_table, and Room compares the stored string with the expected one on
 * open, so the two must change together.
 */
package delegate

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import llc.itdev.incy.data.local.IncyDatabase_Impl

/**
 * Room's open delegate for [IncyDatabase_Impl] at schema version 27: creates the servers and
 * subscriptions tables with the indexes that migration 18 adds, and drops them for a destructive
 * migration. Older files reach version 27 through the migrations of IncyDatabase.
 */
class ItemBuilder(val database: IncyDatabase_Impl) :
    RoomOpenDelegate(27, "incy-servers-subscriptions-27", "incy-servers-subscriptions-27") {

    /**
     * Each statement uses IF NOT EXISTS, so creation also runs on a file where some of these
     * objects already exist. The three indexes follow servers because an index needs its table to
     * exist first.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // subscriptionId has no NOT NULL, so a server that belongs to no subscription stores NULL
        // there; latency and lastConnected may be NULL as well.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `port` INTEGER NOT NULL, `proxyProtocol` TEXT NOT NULL, `uuid` TEXT NOT NULL, `password` TEXT, `method` TEXT, `flow` TEXT, `encryption` TEXT NOT NULL, `alterId` INTEGER, `network` TEXT NOT NULL, `security` TEXT NOT NULL, `sni` TEXT, `allowInsecure` INTEGER, `fingerprint` TEXT, `publicKey` TEXT, `shortId` TEXT, `spiderX` TEXT, `path` TEXT, `host` TEXT, `serviceName` TEXT, `authority` TEXT, `alpn` TEXT, `headerType` TEXT, `xhttpMode` TEXT, `xhttpExtra` TEXT, `kcpSeed` TEXT, `quicSecurity` TEXT, `quicKey` TEXT, `finalmask` TEXT, `pinnedPeerCertSha256` TEXT, `verifyPeerCertByName` TEXT, `echConfigList` TEXT, `mldsa65Verify` TEXT, `hy2Obfs` TEXT, `hy2ObfsPassword` TEXT, `hy2UpMbps` INTEGER, `hy2DownMbps` INTEGER, `portHopping` TEXT, `portHoppingInterval` TEXT, `wgAddress` TEXT, `wgReserved` TEXT, `wgMtu` INTEGER, `wgPresharedKey` TEXT, `wgAllowedIPs` TEXT, `wgPersistentKeepalive` INTEGER, `wgDns` TEXT, `amneziaConfText` TEXT, `username` TEXT, `sstpSni` TEXT, `sstpDns` TEXT, `sstpAllowInsecure` INTEGER NOT NULL, `sstpCaCert` TEXT, `ocGroup` TEXT, `ocSni` TEXT, `ocAllowInsecure` INTEGER NOT NULL, `ocServerCertSha256` TEXT, `olcrtcCarrier` TEXT, `olcrtcRoomId` TEXT, `olcrtcClientId` TEXT, `olcrtcKeyHex` TEXT, `olcrtcTransport` TEXT, `olcrtcDns` TEXT, `noises` TEXT, `isActive` INTEGER NOT NULL, `customDescription` TEXT, `fullConfigJson` TEXT, `subscriptionId` TEXT, `latency` INTEGER, `lastConnected` INTEGER, `createdAt` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS index_servers_subscriptionId ON servers(subscriptionId)")
        // This is a composite index. SQLite can use it for lookups on address alone or on address
        // together with port, but not on port alone.
        connection.execSQL("CREATE INDEX IF NOT EXISTS index_servers_address_port ON servers(address, port)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS index_servers_orderIndex ON servers(orderIndex)")
        // No FOREIGN KEY ties servers.subscriptionId to this table's id, so SQLite neither checks
        // nor cascades anything between the two tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `customName` TEXT, `profileName` TEXT, `routingProfileName` TEXT, `url` TEXT NOT NULL, `hwid` TEXT, `isEnabled` INTEGER NOT NULL, `lastUpdated` INTEGER, `updateInterval` INTEGER, `serversCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `supportURL` TEXT, `webPageURL` TEXT, `announceURL` TEXT, `announce` TEXT, `orderIndex` INTEGER NOT NULL, `userInfoUpload` INTEGER, `userInfoDownload` INTEGER, `userInfoTotal` INTEGER, `userInfoExpire` INTEGER, `showOnHome` INTEGER, `keepExpanded` INTEGER, `perAppProxyEnabled` INTEGER NOT NULL, `perAppProxyMode` TEXT NOT NULL, `perAppProxyAppsCsv` TEXT NOT NULL, `hideUrl` INTEGER NOT NULL, `hideCheck` INTEGER NOT NULL, `importedViaCrypt1` INTEGER NOT NULL, `fallbackHostsCsv` TEXT NOT NULL, `bannerText` TEXT, `bannerButtonText` TEXT, `bannerButtonUrl` TEXT, `bannerBgColor` TEXT, `bannerButtonColor` TEXT, `expiryBannerText` TEXT, `expiryBannerButtonText` TEXT, `expiryBannerButtonUrl` TEXT, `expiryBannerBgColor` TEXT, `expiryBannerButtonColor` TEXT, `expiryBannerTextColor` TEXT, `expiryBannerButtonTextColor` TEXT, `pingDisplayFormat` TEXT, `pingProtocol` TEXT, `pingTestUrl` TEXT, `serverSortOrder` TEXT, `connectionButtonStyle` TEXT, `tunnelDns` TEXT, `tunnelMtu` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps a single identity row. Running creation again,
        // as after a destructive drop, overwrites that row rather than adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'incy-servers-subscriptions-27')")
    }

    /**
     * room_master_table is not dropped here; the createAllTables that follows a destructive drop
     * replaces its row.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `servers`")
        connection.execSQL("DROP TABLE IF EXISTS `subscriptions`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // The invalidation tracker needs the open connection to install its triggers, which tell
        // Room's observed queries when servers or subscriptions change.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears Room's FTS content sync triggers before the migrations change the schema.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /** Both tables must exist after creation or migration. */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for (table in listOf("servers", "subscriptions")) {
            val statement = connection.prepare("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?")
            try {
                statement.bindText(1, table)
                // count(*) returns one row even when nothing matches, so a count of zero is what
                // fails validation. Only the table name is checked, not its columns. Example: if
                // servers exists and subscriptions does not, the second pass returns false with
                // "table subscriptions is missing".
                if (!statement.step() || statement.getLong(0) == 0L) {
                    return ValidationResult(false, "table " + table + " is missing")
                }
            } finally {
                // This runs on the early return too, so each prepared statement is closed before
                // the next one is prepared.
                statement.close()
            }
        }
        return ValidationResult(true, null)
    }
}
