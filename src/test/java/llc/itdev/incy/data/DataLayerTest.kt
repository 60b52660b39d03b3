/*
 * Tests the storage layer without the rest of the app. SettingsRepository is read through its
 * flows, after writes made by its own setter, by plain DataStore edits and by the numbered edit
 * lambdas. The Room database is opened two ways: in memory, and from a file built by hand at
 * schema version 2 and taken up through the whole migration chain. Both databases then pass the
 * same checkDaos round trip, so the DAO checks hold on a fresh schema and on a migrated one.
 */
package llc.itdev.incy.data

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.settings2.BooleanPrefWriter
import app.settings2.FlagSetterLambda
import app.settings2.SettingWriter
import app.settings2.SettingsRepository
import app.vpn2.ProtocolType
import data.sync.SubscriptionSaveAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.data.local.IncyDatabase
import llc.itdev.incy.data.local.entity.ServerEntity
import llc.itdev.incy.data.local.entity.SubscriptionEntity
import llc.itdev.incy.domain.model.NoiseConfig
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The storage layer on its own: the settings store (SettingsRepository over its DataStore), and the
 * Room database with its DAOs, fresh and migrated from schema version 2. The app opens the database
 * through DatabaseFactory, whose key and file names are hidden strings; here Room opens it directly.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * A fixed VLESS server with one noise entry, so checkDaos can see that noises survive the
     * round trip. A null subscriptionId makes it a manually added server.
     */
    private fun server(name: String, subscriptionId: String?) = ServerEntity.fromDomain(
        VLESSConfig(
            name = name, address = "203.0.113.7", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000001", subscriptionId = subscriptionId,
            noises = listOf(NoiseConfig("rand", "10-20", "10-16")),
        ),
    )

    private fun subscription(url: String) = Subscription(name = "Provider", url = url, serversCount = 1)

    @Test
    fun settingWrittenThroughTheRepositoryIsReadBack() = runBlocking {
        val settings = SettingsRepository(context)
        // Defaults of settings never written.
        assertEquals(3, settings.pingTimeoutFlow.first())
        assertEquals("TUN_PROXY", settings.tunnelModeFlow.first())
        assertTrue(settings.hapticFeedbackEnabledFlow.first())
        // A repository writer and a plain edit, each read back from its flow.
        settings.setBooleanFlag(true)
        assertTrue(settings.autoConnectFlow.first())
        settings.dataStore.edit { it[settings.socksPortKey] = 20808 }
        assertEquals(20808, settings.socksPortFlow.first())
        // The Java edit lambdas: kind 15 writes the haptic feedback flag.
        @Suppress("UNCHECKED_CAST")
        settings.dataStore.edit(FlagSetterLambda(settings, false, null, 15) as suspend (MutablePreferences) -> Unit)
        assertFalse(settings.hapticFeedbackEnabledFlow.first())
        // Kind 12 of BooleanPrefWriter is the was-connected flag; kind 22 of SettingWriter the preferred IP type.
        @Suppress("UNCHECKED_CAST")
        settings.dataStore.edit(BooleanPrefWriter(settings, true, null, 12) as suspend (MutablePreferences) -> Unit)
        assertTrue(settings.wasConnectedFlow.first())
        settings.dataStore.edit(SettingWriter(settings, "ipv6", null, 22))
        assertEquals("ipv6", settings.preferredIpTypeFlow.first())
        // SettingWriter takes its value first here, unlike the call above. Writing null for kind
        // 25 reads back as no selected server.
        settings.dataStore.edit(SettingWriter(null as String?, settings, null, 25))
        assertEquals(null, settings.selectedServerIdFlow.first())
    }

    @Test
    fun serversAndSubscriptionsWrittenThroughTheDaosAreReadBack() = runBlocking {
        // The in-memory database is gone once closed. The finally block closes it even when a
        // check fails.
        val db = Room.inMemoryDatabaseBuilder(context, IncyDatabase::class.java).build()
        try {
            checkDaos(db)
        } finally {
            db.close()
        }
    }

    @Test
    fun migrationChainRunsFromVersion2() = runBlocking {
        val file = context.getDatabasePath("incy-v2-test.db")
        file.parentFile?.mkdirs()
        // The file is removed first, so a leftover from an earlier run cannot start at a later
        // schema.
        file.delete()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `servers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `port` INTEGER NOT NULL, `proxyProtocol` TEXT NOT NULL, `uuid` TEXT NOT NULL, `password` TEXT, `method` TEXT, `flow` TEXT, `encryption` TEXT NOT NULL, `alterId` INTEGER, `network` TEXT NOT NULL, `security` TEXT NOT NULL, `sni` TEXT, `fingerprint` TEXT, `publicKey` TEXT, `shortId` TEXT, `spiderX` TEXT, `path` TEXT, `host` TEXT, `serviceName` TEXT, `authority` TEXT, `alpn` TEXT, `headerType` TEXT, `xhttpMode` TEXT, `xhttpExtra` TEXT, `kcpSeed` TEXT, `quicSecurity` TEXT, `quicKey` TEXT, `isActive` INTEGER NOT NULL, `subscriptionId` TEXT, `latency` INTEGER, `lastConnected` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `subscriptions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `customName` TEXT, `profileName` TEXT, `url` TEXT NOT NULL, `hwid` TEXT, `isEnabled` INTEGER NOT NULL, `lastUpdated` INTEGER, `updateInterval` INTEGER, `serversCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `supportURL` TEXT, `webPageURL` TEXT, `announceURL` TEXT, `announce` TEXT, `userInfoUpload` INTEGER, `userInfoDownload` INTEGER, `userInfoTotal` INTEGER, `userInfoExpire` INTEGER, PRIMARY KEY(`id`))")
            // One subscription row with createdAt 5, used to see that data outlives the
            // migrations.
            old.execSQL("INSERT INTO subscriptions (id, name, customName, profileName, url, hwid, isEnabled, lastUpdated, updateInterval, serversCount, createdAt, supportURL, webPageURL, announceURL, announce, userInfoUpload, userInfoDownload, userInfoTotal, userInfoExpire) VALUES (?, ?, NULL, NULL, ?, NULL, 1, NULL, NULL, 0, ?, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL)", arrayOf<Any>("old-sub", "Old", "https://sub.example/old", 5L))
            // This sets the SQLite user_version, which Room reads as the schema version to migrate
            // from.
            old.version = 2
        }
        // The migrations must run in unbroken steps up from 2. If one step is missing, Room has no
        // path to the current version and fails to open the file.
        val migrations = with(IncyDatabase) {
            arrayOf(MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15,
                MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21,
                MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27)
        }
        // The migrations run when the database is first used, here at the DAO call below.
        val db = Room.databaseBuilder(context, IncyDatabase::class.java, file.absolutePath).addMigrations(*migrations).build()
        try {
            val migrated = db.subscriptionDao().findSubscriptionById("old-sub")
            assertEquals("https://sub.example/old", migrated?.url)
            // The migrated row has no per-app mode of its own, so it holds the value the
            // migrations give: "bypass".
            assertEquals("bypass", migrated?.perAppProxyMode)
            // Runs the same DAO round trip as the in-memory test, now on the migrated schema.
            checkDaos(db)
        } finally {
            db.close()
        }
    }

    private suspend fun checkDaos(db: IncyDatabase) {
        val subscriptions = db.subscriptionDao()
        val sub = subscription("https://sub.example/list")
        // SubscriptionSaveAction is called as a function on the domain model. Its subscriptionId
        // then serves as the row id for the lookups below.
        SubscriptionSaveAction(subscriptions)(sub)
        assertTrue(subscriptions.containsUrl(sub.url))
        val stored = subscriptions.findSubscriptionById(sub.subscriptionId)!!.toDomain()
        assertEquals(sub.url, stored.url)
        assertEquals(sub.displayName, stored.displayName)
        assertTrue(subscriptions.observeSubscriptions().first().any { it.id == sub.subscriptionId })
        // Sets lastUpdated to 1234 and the server count to 2 for that id.
        subscriptions.updateSubscriptionStats(sub.subscriptionId, 1234L, 2)
        assertEquals(1234L, subscriptions.findSubscriptionById(sub.subscriptionId)!!.lastUpdated)

        val servers = db.serverDao()
        val manual = server("Manual", null)
        servers.saveServers(listOf(manual))
        // Replaces this subscription's servers with A and B, matched by the key lambda (the name).
        // The manual server has no subscription and stays, so three names are stored.
        val synced = servers.refreshServers(sub.subscriptionId, listOf(server("A", sub.subscriptionId), server("B", sub.subscriptionId))) { it.name }
        assertEquals(2, synced.size)
        @Suppress("UNCHECKED_CAST")
        val all = servers.getAllServers().first() as List<ServerEntity>
        assertEquals(listOf("Manual", "A", "B").sorted(), all.map { it.name }.sorted())
        assertEquals(1, all.first { it.name == "Manual" }.toDomain().noises?.size)
        @Suppress("UNCHECKED_CAST")
        val group = servers.observeServersByGroup(sub.subscriptionId).first() as List<ServerEntity>
        assertEquals(2, group.size)
        // A second refresh keeps the stored id of a server that is still there.
        val again = servers.refreshServers(sub.subscriptionId, listOf(server("A", sub.subscriptionId))) { it.name }
        assertEquals(synced.first { it.name == "A" }.id, again.single().id)
        servers.deleteServersByIds(listOf(manual.id))
        @Suppress("UNCHECKED_CAST")
        val left = servers.getAllServers().first() as List<ServerEntity>
        assertEquals(listOf("A"), left.map { it.name })
        assertNull(left.firstOrNull { it.id == manual.id })
        // A second subscription is inserted and then deleted by id, to check that
        // deleteSubscription removes the row.
        val other = SubscriptionEntity.fromDomain(subscription("https://sub.example/other"))
        subscriptions.insertSubscription(other)
        subscriptions.deleteSubscription(other.id)
        assertNull(subscriptions.findSubscriptionById(other.id))
    }
}
