/*
 * Applies one step of schema change to a Room SQLite database. The start and end versions go to
 * Migration, and migrationId picks which block of statements migrate runs. Most blocks add
 * nullable or defaulted columns to the servers or subscriptions tables; one adds indexes, and one
 * also backfills a new column from existing rows. Room runs migrate when upgrading across this
 * instance's version range, so each id must be paired with the right versions.
 */
package app.settings2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class VersionMigration extends Migration {

    /**
     * Chooses the switch branch: ids 0 to 23 each have their own block, and any other value runs
     * the default block.
     */
    public final int migrationId;

    /**
     * The id and the version pair are set separately, and the caller keeps them consistent.
     */
    public VersionMigration(int startVersion, int endVersion, int migrationId) {
        super(startVersion, endVersion);
        this.migrationId = migrationId;
    }

    /**
     * Statements in a block run in order. In SQLite an ADD COLUMN fails if the column already
     * exists, so running one block twice on the same database throws at its first statement.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (this.migrationId) {
            case 0:
                // Columns added without NOT NULL read as NULL on every existing row until they are
                // written.
                database.execSQL("ALTER TABLE servers ADD COLUMN portHopping TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN portHoppingInterval TEXT");
                return;
            case 1:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN showOnHome INTEGER");
                return;
            case 2:
                database.execSQL("ALTER TABLE servers ADD COLUMN wgPresharedKey TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN wgAllowedIPs TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN wgPersistentKeepalive INTEGER");
                database.execSQL("ALTER TABLE servers ADD COLUMN wgDns TEXT");
                return;
            case 3:
                // SQLite rejects ADD COLUMN with NOT NULL unless a non-null DEFAULT is given, so
                // each NOT NULL column here carries one and existing rows take that value; for
                // example, perAppProxyMode becomes 'bypass'.
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN perAppProxyEnabled INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN perAppProxyMode TEXT NOT NULL DEFAULT 'bypass'");
                // The empty-string default gives existing rows an empty string rather than NULL.
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN perAppProxyAppsCsv TEXT NOT NULL DEFAULT ''");
                return;
            case 4:
                database.execSQL("ALTER TABLE servers ADD COLUMN allowInsecure INTEGER");
                return;
            case 5:
                // hideUrl, like the other flags added as NOT NULL DEFAULT 0, reads as 0 on rows
                // that existed before this step.
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN hideUrl INTEGER NOT NULL DEFAULT 0");
                return;
            case 6:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN importedViaCrypt1 INTEGER NOT NULL DEFAULT 0");
                return;
            case 7:
                database.execSQL("ALTER TABLE servers ADD COLUMN amneziaConfText TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN olcrtcCarrier TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN olcrtcRoomId TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN olcrtcClientId TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN olcrtcKeyHex TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN olcrtcTransport TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN olcrtcDns TEXT");
                return;
            case 8:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN fallbackHostsCsv TEXT NOT NULL DEFAULT ''");
                return;
            case 9:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN bannerText TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN bannerButtonText TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN bannerButtonUrl TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN bannerBgColor TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN bannerButtonColor TEXT");
                return;
            case 10:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN hideCheck INTEGER NOT NULL DEFAULT 0");
                return;
            case 11:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN pingDisplayFormat TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN pingProtocol TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN pingTestUrl TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN serverSortOrder TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN connectionButtonStyle TEXT");
                return;
            case 12:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN tunnelDns TEXT");
                return;
            case 13:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN tunnelMtu INTEGER");
                return;
            case 14:
                database.execSQL("ALTER TABLE servers ADD COLUMN username TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN sstpSni TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN sstpDns TEXT");
                // Only the two allow-insecure flags in this block are NOT NULL, and they default
                // to 0 for existing servers.
                database.execSQL("ALTER TABLE servers ADD COLUMN sstpAllowInsecure INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE servers ADD COLUMN sstpCaCert TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN ocGroup TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN ocSni TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN ocAllowInsecure INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE servers ADD COLUMN ocServerCertSha256 TEXT");
                return;
            case 15:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN keepExpanded INTEGER");
                return;
            case 16:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN expiryBannerText TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN expiryBannerButtonText TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN expiryBannerButtonUrl TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN expiryBannerBgColor TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN expiryBannerButtonColor TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN expiryBannerTextColor TEXT");
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN expiryBannerButtonTextColor TEXT");
                return;
            case 17:
                // Existing servers all get orderIndex 0, so they tie until something rewrites the
                // column.
                database.execSQL("ALTER TABLE servers ADD COLUMN orderIndex INTEGER NOT NULL DEFAULT 0");
                return;
            case 18:
                // IF NOT EXISTS lets this block run against a database that already has these
                // indexes without failing, unlike the ADD COLUMN blocks.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_servers_subscriptionId ON servers(subscriptionId)");
                // A composite index on address then port serves lookups that filter by address,
                // either alone or together with port.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_servers_address_port ON servers(address, port)");
                database.execSQL("CREATE INDEX IF NOT EXISTS index_servers_orderIndex ON servers(orderIndex)");
                return;
            case 19:
                database.execSQL("ALTER TABLE servers ADD COLUMN finalmask TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN pinnedPeerCertSha256 TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN verifyPeerCertByName TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN echConfigList TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN mldsa65Verify TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN customDescription TEXT");
                return;
            case 20:
                database.execSQL("ALTER TABLE servers ADD COLUMN fullConfigJson TEXT");
                return;
            case 21:
                database.execSQL("ALTER TABLE servers ADD COLUMN hy2Obfs TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN hy2ObfsPassword TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN hy2UpMbps INTEGER");
                database.execSQL("ALTER TABLE servers ADD COLUMN hy2DownMbps INTEGER");
                return;
            case 22:
                // The column must exist before the UPDATE below can set it, so these two
                // statements cannot swap places.
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN orderIndex INTEGER NOT NULL DEFAULT 0");
                // Each subscription gets the count of rows created strictly earlier, so createdAt
                // values 100, 200 and 300 give 0, 1 and 2. Rows with equal createdAt get the same
                // index. A NULL createdAt compares as unknown, so that row counts no others, gets
                // 0, and is never counted for anyone else.
                database.execSQL("\n                    UPDATE subscriptions SET orderIndex = (\n                        SELECT COUNT(*) FROM subscriptions s2 WHERE s2.createdAt < subscriptions.createdAt\n                    )\n                ");
                return;
            case 23:
                database.execSQL("ALTER TABLE servers ADD COLUMN wgAddress TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN wgReserved TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN wgMtu INTEGER");
                return;
            // Any id outside 0 to 23 runs this block, which changes both tables in one step.
            default:
                database.execSQL("ALTER TABLE subscriptions ADD COLUMN routingProfileName TEXT");
                database.execSQL("ALTER TABLE servers ADD COLUMN noises TEXT");
                return;
        }
    }
}
