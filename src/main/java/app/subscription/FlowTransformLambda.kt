package app.subscription

import app.actions.ConstantFlow
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.state.EmitErrorSource
import app.state.ErrorItem
import app.storage.createQuery
import app.text.StoreQueryFunction
import app.vpn2.VpnSettings
import app.work.FlowCollectAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import llc.itdev.incy.domain.model.Subscription

@Suppress("UNCHECKED_CAST")
internal class FlowTransformLambda(
  private val caseIndex: Int,
  private val target: Any?,
) : suspend (Any?, Any?) -> Any? {

  /**
   * caseIndex picks the branch and fixes the runtime types of target, p0 and p1; a mismatch throws
   * ClassCastException.
   */
  override suspend fun invoke(p0: Any?, p1: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val collector = p0 as FlowCollector<Any?>
        // A null id skips the repository lookup.
        val id = p1 as String?
        val flow: Flow<Any?> = if (id != null) {
          (target as VpnViewModel).subscriptionRepository.observeSubscription(id)
        } else {
          ConstantFlow(null, 2)
        }
        collector.emitAll(flow)
        Unit
      }

      1 -> {
        val before = p0 as Subscription
        val after = p1 as Function1<VpnSettings, Unit>
        // getOrThrow rethrows a failed result; the branch yields true only for a non-null value.
        val changed = (target as SubscriptionRepository).observeIfChanged(before, after).getOrThrow()
        changed != null
      }

      2 -> {
        val collector = p0 as FlowCollector<Any?>
        val query = p1 as String?
        val flow: Flow<Any?> = if (query == null) {
          ConstantFlow(null, 2)
        } else {
          val createQuery = (target as ServerManager).serverRepository.database
            .createQuery(false, arrayOf("servers"), StoreQueryFunction(query, 5))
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
        val values = p1 as Array<Any?>
        // Only the first two elements are read, so the array needs at least two.
        val combined = (target as (suspend (Any?, Any?) -> Any?)).invoke(values[0], values[1])
        collector.emit(combined)
        Unit
      }

      else -> {
        // Any caseIndex outside 0..4 ends here, so p1 must be a Throwable.
        val collector = p0 as FlowCollector<Any?>
        val throwable = p1 as Throwable
        val error = ErrorItem((target as EmitErrorSource).formatter.format(null), null, null)
        throwable.message
        collector.emit(error)
        Unit
      }
    }
  }
}
