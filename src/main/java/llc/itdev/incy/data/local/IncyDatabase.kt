/*
 * Declares the Room database type with two data-access getters and a companion holding a chain of
 * schema steps from version 2 to 27. The getters return ServerRepository and
 * SubscriptionRepository, and a concrete subclass supplies them. Each step is a VersionMigration
 * value built from a source version, a target version and an id, and each is exposed as a static
 * field for Java callers.
 */
package llc.itdev.incy.data.local

import androidx.room.RoomDatabase
import data.sync.ServerRepository
import data.sync.SubscriptionRepository
import app.settings2.versionMigration as VersionMigration

abstract class IncyDatabase : RoomDatabase() {
    abstract fun serverDao(): ServerRepository
    abstract fun subscriptionDao(): SubscriptionRepository

    /**
     * The 25 steps form an unbroken chain: each nextVersion equals the version of the entry after
     * it, so no version from 2 up to 27 is skipped.
     */
    companion object {
        @JvmField
        val MIGRATION_2_3 = VersionMigration(version = 2, nextVersion = 3, id = 17)
        @JvmField
        val MIGRATION_3_4 = VersionMigration(version = 3, nextVersion = 4, id = 18)
        @JvmField
        val MIGRATION_4_5 = VersionMigration(version = 4, nextVersion = 5, id = 19)
        @JvmField
        val MIGRATION_5_6 = VersionMigration(version = 5, nextVersion = 6, id = 20)
        @JvmField
        val MIGRATION_6_7 = VersionMigration(version = 6, nextVersion = 7, id = 21)
        @JvmField
        val MIGRATION_7_8 = VersionMigration(version = 7, nextVersion = 8, id = 22)
        @JvmField
        val MIGRATION_8_9 = VersionMigration(version = 8, nextVersion = 9, id = 23)
        @JvmField
        val MIGRATION_9_10 = VersionMigration(version = 9, nextVersion = 10, id = 24)
        /**
         * Ids do not follow version order: steps 10→11 through 26→27 take 0 through 16, while the
         * earlier steps 2→3 through 9→10 take 17 through 24, so every id from 0 to 24 is used
         * exactly once.
         */
        @JvmField
        val MIGRATION_10_11 = VersionMigration(version = 10, nextVersion = 11, id = 0)
        @JvmField
        val MIGRATION_11_12 = VersionMigration(version = 11, nextVersion = 12, id = 1)
        @JvmField
        val MIGRATION_12_13 = VersionMigration(version = 12, nextVersion = 13, id = 2)
        @JvmField
        val MIGRATION_13_14 = VersionMigration(version = 13, nextVersion = 14, id = 3)
        @JvmField
        val MIGRATION_14_15 = VersionMigration(version = 14, nextVersion = 15, id = 4)
        @JvmField
        val MIGRATION_15_16 = VersionMigration(version = 15, nextVersion = 16, id = 5)
        @JvmField
        val MIGRATION_16_17 = VersionMigration(version = 16, nextVersion = 17, id = 6)
        @JvmField
        val MIGRATION_17_18 = VersionMigration(version = 17, nextVersion = 18, id = 7)
        @JvmField
        val MIGRATION_18_19 = VersionMigration(version = 18, nextVersion = 19, id = 8)
        @JvmField
        val MIGRATION_19_20 = VersionMigration(version = 19, nextVersion = 20, id = 9)
        @JvmField
        val MIGRATION_20_21 = VersionMigration(version = 20, nextVersion = 21, id = 10)
        @JvmField
        val MIGRATION_21_22 = VersionMigration(version = 21, nextVersion = 22, id = 11)
        @JvmField
        val MIGRATION_22_23 = VersionMigration(version = 22, nextVersion = 23, id = 12)
        @JvmField
        val MIGRATION_23_24 = VersionMigration(version = 23, nextVersion = 24, id = 13)
        @JvmField
        val MIGRATION_24_25 = VersionMigration(version = 24, nextVersion = 25, id = 14)
        @JvmField
        val MIGRATION_25_26 = VersionMigration(version = 25, nextVersion = 26, id = 15)
        @JvmField
        val MIGRATION_26_27 = VersionMigration(version = 26, nextVersion = 27, id = 16)
    }
}
