/*
 * Concrete database that builds each repository on first request, passing itself in, and tracks
 * changes to the servers and subscriptions tables. Opening is handed to ItemBuilder, which calls
 * back into initInvalidationTracker. No auto-migrations or type converters are declared, and
 * clearing empties both tables.
 */
package llc.itdev.incy.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import data.sync.ServerRepository
import data.sync.ServerRepository as ServerRepository_Impl
import data.sync.SubscriptionRepository
import data.sync.SubscriptionRepository as SubscriptionRepository_Impl
import delegate.ItemBuilder
import kotlin.reflect.KClass

class IncyDatabase_Impl : IncyDatabase() {
  /**
   * Kotlin's default lazy mode locks on first access, so serverDao() builds the repository once,
   * and every later call from any thread returns that same instance.
   */
  private val serverDaoLazy: Lazy<ServerRepository> = lazy { ServerRepository_Impl(this) }

  private val subscriptionDaoLazy: Lazy<SubscriptionRepository> = lazy { SubscriptionRepository_Impl(this) }

  override fun createAutoMigrations(map: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>()

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTables = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // The shadow and view maps are empty, so only these two table names are watched. They must
    // stay in step with the names passed to performClear below.
    return InvalidationTracker(this, shadowTables, viewTables, "servers", "subscriptions")
  }

  override fun createOpenDelegate(): RoomOpenDelegate = ItemBuilder(this)

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  // Neither DAO needs type converters.
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      linkedMapOf<KClass<*>, List<KClass<*>>>(ServerRepository::class
      to emptyList(), SubscriptionRepository::class to emptyList())

  /** Lets the open delegate (delegate.ItemBuilder) start the invalidation tracker on open. */
  fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  override fun clearAllTables() {
    super.performClear(false, "servers", "subscriptions")
  }

  override fun serverDao(): ServerRepository = serverDaoLazy.value

  override fun subscriptionDao(): SubscriptionRepository = subscriptionDaoLazy.value
}
