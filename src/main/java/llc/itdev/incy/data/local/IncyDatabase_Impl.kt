package llc.itdev.incy.data.local

import c7.b0_2
import c7.h_2
import data.sync.ServerRepository
import dao.ServerRepository_Impl
import data.sync.SubscriptionRepository
import dao.SubscriptionRepository_Impl
import delegate.ItemBuilder
import kotlin.reflect.KClass

class IncyDatabase_Impl : IncyDatabase() {
  /**
   * Each DAO is built on first access and the same instance is returned after that.
   */
  private val serverDaoLazy: Lazy<ServerRepository> = lazy { ServerRepository_Impl(this) }

  private val subscriptionDaoLazy: Lazy<SubscriptionRepository> = lazy { SubscriptionRepository_Impl(this) }

  override fun c(map: LinkedHashMap<*, *>): List<*> = mutableListOf<Any>()

  override fun d(): h_2 {
    val shadowTables = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // Only the servers and subscriptions tables are listed, with no shadow tables and no views.
    return h_2(this, shadowTables, viewTables, "servers", "subscriptions")
  }

  override fun e(): b0_2 = ItemBuilder(this)

  override fun i(): Set<*> = mutableSetOf<Any>()

  // Neither DAO needs type converters.
  override fun j(): LinkedHashMap<KClass<*>, List<KClass<*>>> =
      linkedMapOf<KClass<*>, List<KClass<*>>>(ServerRepository::class
      to emptyList(), SubscriptionRepository::class to emptyList())

  /**
   * Repeated calls return the single lazily built instance.
   */
  override fun serverDao(): ServerRepository = serverDaoLazy.value

  override fun subscriptionDao(): SubscriptionRepository = subscriptionDaoLazy.value
}
