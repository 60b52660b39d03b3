/*
 * Maps an upstream value to emissions on a FlowCollector, with the behaviour picked by caseIndex
 * and the receiver or function passed as target. Cases 0 and 2 turn a nullable key into an inner
 * flow and forward all of it with emitAll. Cases 3 and 4 call a suspend function from target and
 * emit its single result. Any other index throws IllegalArgumentException.
 */
package app.subscription

import androidx.room.coroutines.createFlow
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.text.StoreQueryFunction
import app.vpn2.VpnSettings
import app.work.FlowCollectAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.Continuation
import llc.itdev.incy.domain.model.Subscription

@Suppress("UNCHECKED_CAST")
internal class FlowTransformLambda(
  private val caseIndex: Int,
  private val target: Any?,
) : suspend (Any?, Any?) -> Unit {

  /**
   * Takes target before caseIndex, the reverse of the primary constructor; completion is ignored.
   */
  constructor(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, target: Any?, caseIndex: Int) : this(caseIndex, target)

  override suspend fun invoke(p0: Any?, p1: Any?): Unit {
    return when (caseIndex) {
      0 -> {
        val collector = p0 as FlowCollector<Any?>
        val id = p1 as String?
        val flow: Flow<Any?> = if (id != null) {
          (target as VpnViewModel).subscriptionRepository.observeSubscription(id)
        } else {
          // A null id gives one null emission instead of a repository flow.
          flowOf(null)
        }
        collector.emitAll(flow)
        Unit
      }

      2 -> {
        val collector = p0 as FlowCollector<Any?>
        val query = p1 as String?
        val flow: Flow<Any?> = if (query == null) {
          flowOf(null)
        } else {
          // Room's createFlow re-runs the query whenever the "servers" table is invalidated.
          val createQuery = (target as ServerManager).serverRepository.database
            .let { createFlow(it, false, arrayOf("servers"), StoreQueryFunction(query, 5)) }
          FlowCollectAdapter(createQuery, 2)
        }
        collector.emitAll(flow)
        Unit
      }

      3 -> {
        val collector = p0 as FlowCollector<Any?>
        val error = (target as (suspend (Any?) -> Any?)).invoke(p1)
        collector.emit(error)
        Unit
      }

      4 -> {
        val collector = p0 as FlowCollector<Any?>
        // Only the first two elements are read, so the array must hold at least two.
        val values = p1 as Array<Any?>
        val combined = (target as (suspend (Any?, Any?) -> Any?)).invoke(values[0], values[1])
        collector.emit(combined)
        Unit
      }

      else -> throw IllegalArgumentException("kind $caseIndex")
    }
  }
}
